/*
 * Groups integer identifiers by kind in public nested classes: attributes, booleans, colors,
 * dimensions, drawables, ids, integers, interpolators, layouts, strings, styles, and one styleable
 * array with its index fields. There are no methods. Callers read the static fields directly. The
 * only link between groups is that Styleable.attrs repeats three Attr values as literals. Each of
 * the ten classes before Styleable keeps its values in its own numeric band, and the bands rise in
 * declaration order, from Attr at 2130969175 up to Style at 2132018550. So no value in one of
 * those classes equals a value in another.
 */
package app.resources;

/**
 * The nested classes named Integer and String shadow java.lang.Integer and java.lang.String
 * anywhere inside this outer class. Any code added within AppResources that needs the standard
 * types must write them fully qualified, or calls such as parseInt or length will not resolve.
 */
public final class AppResources {

   /**
    * Every field in these nested classes is static but not final, so none is a constant
    * expression. They cannot serve as switch case labels or annotation values. Callers read the
    * current value at run time instead of having it inlined. Any assignment to a field changes
    * what every later reader sees.
    */
   public static final class Attr {
      /**
       * This value is repeated as a literal at Styleable.attrs[2], so changing it here does not
       * change the array.
       */
      public static int attr_a = 2130969175;
      /**
       * This value is repeated as a literal at Styleable.attrs[3].
       */
      public static int attr_b = 2130969176;
      /**
       * Consecutive names do not mean consecutive values: attr_b is 2130969176 and attr_c is
       * 2130969638, a jump of 462. From attr_c through attr_r the values then climb by one per
       * field.
       */
      public static int attr_c = 2130969638;
      public static int attr_d = 2130969639;
      public static int attr_e = 2130969640;
      /**
       * This value is repeated as a literal at Styleable.attrs[4], the last element of that array.
       */
      public static int attr_f = 2130969641;
      public static int attr_g = 2130969642;
      public static int attr_h = 2130969643;
      public static int attr_i = 2130969644;
      public static int attr_j = 2130969645;
      public static int attr_k = 2130969646;
      public static int attr_l = 2130969647;
      public static int attr_m = 2130969648;
      public static int attr_n = 2130969649;
      public static int attr_o = 2130969650;
      public static int attr_p = 2130969651;
      public static int attr_q = 2130969652;
      public static int attr_r = 2130969653;
   }

   /**
    * Holds a single value, the only member of its band.
    */
   public static final class Bool {
      public static int bool_a = 2131034118;
   }

   /**
    * The 17 fields color_a through color_q take consecutive values from 2131100502 to 2131100518
    * in name order, with no gaps.
    */
   public static final class Color2 {
      public static int color_a = 2131100502;
      public static int color_b = 2131100503;
      public static int color_c = 2131100504;
      public static int color_d = 2131100505;
      public static int color_e = 2131100506;
      public static int color_f = 2131100507;
      public static int color_g = 2131100508;
      public static int color_h = 2131100509;
      public static int color_i = 2131100510;
      public static int color_j = 2131100511;
      public static int color_k = 2131100512;
      public static int color_l = 2131100513;
      public static int color_m = 2131100514;
      public static int color_n = 2131100515;
      public static int color_o = 2131100516;
      public static int color_p = 2131100517;
      public static int color_q = 2131100518;
   }

   /**
    * The 19 fields dimen_a through dimen_s run without gaps from 2131166163 to 2131166181 in name
    * order.
    */
   public static final class Dimen {
      public static int dimen_a = 2131166163;
      public static int dimen_b = 2131166164;
      public static int dimen_c = 2131166165;
      public static int dimen_d = 2131166166;
      public static int dimen_e = 2131166167;
      public static int dimen_f = 2131166168;
      public static int dimen_g = 2131166169;
      public static int dimen_h = 2131166170;
      public static int dimen_i = 2131166171;
      public static int dimen_j = 2131166172;
      public static int dimen_k = 2131166173;
      public static int dimen_l = 2131166174;
      public static int dimen_m = 2131166175;
      public static int dimen_n = 2131166176;
      public static int dimen_o = 2131166177;
      public static int dimen_p = 2131166178;
      public static int dimen_q = 2131166179;
      public static int dimen_r = 2131166180;
      public static int dimen_s = 2131166181;
   }

   /**
    * Fields are listed by letter, but values rise by suffix group. Single lowercase names run from
    * drawable_a at 2131231134 to drawable_z at 2131231217. Single uppercase names continue from
    * drawable_A at 2131231218, with jumps at L and R. The groups with suffix 0 and suffix 1 each
    * put lowercase before uppercase. For example, drawable_z0 is 2131231303 and drawable_A0 is
    * 2131231304.
    */
   public static final class Drawable2 {
      public static int drawable_A = 2131231218;
      public static int drawable_A0 = 2131231304;
      public static int drawable_A1 = 2131231356;
      public static int drawable_A2 = 2131231566;
      public static int drawable_B = 2131231219;
      public static int drawable_B0 = 2131231305;
      public static int drawable_B1 = 2131231357;
      public static int drawable_B2 = 2131231567;
      public static int drawable_C = 2131231220;
      public static int drawable_C0 = 2131231306;
      public static int drawable_C1 = 2131231358;
      public static int drawable_C2 = 2131231568;
      public static int drawable_D = 2131231221;
      public static int drawable_D0 = 2131231307;
      public static int drawable_D1 = 2131231359;
      public static int drawable_D2 = 2131231569;
      public static int drawable_E = 2131231222;
      public static int drawable_E0 = 2131231308;
      public static int drawable_E1 = 2131231360;
      public static int drawable_E2 = 2131231570;
      public static int drawable_F = 2131231223;
      public static int drawable_F0 = 2131231309;
      public static int drawable_F1 = 2131231361;
      public static int drawable_F2 = 2131231571;
      public static int drawable_G = 2131231224;
      public static int drawable_G0 = 2131231310;
      public static int drawable_G1 = 2131231362;
      public static int drawable_G2 = 2131231572;
      public static int drawable_H = 2131231225;
      public static int drawable_H0 = 2131231311;
      public static int drawable_H1 = 2131231363;
      public static int drawable_H2 = 2131231573;
      public static int drawable_I = 2131231226;
      public static int drawable_I0 = 2131231312;
      public static int drawable_I1 = 2131231364;
      public static int drawable_I2 = 2131231574;
      public static int drawable_J = 2131231227;
      public static int drawable_J0 = 2131231313;
      public static int drawable_J1 = 2131231365;
      public static int drawable_J2 = 2131231575;
      public static int drawable_K = 2131231228;
      public static int drawable_K0 = 2131231314;
      public static int drawable_K1 = 2131231366;
      public static int drawable_K2 = 2131231576;
      public static int drawable_L = 2131231260;
      public static int drawable_L0 = 2131231315;
      public static int drawable_L1 = 2131231367;
      public static int drawable_L2 = 2131231577;
      public static int drawable_M = 2131231261;
      public static int drawable_M0 = 2131231316;
      public static int drawable_M1 = 2131231368;
      public static int drawable_M2 = 2131231578;
      public static int drawable_N = 2131231262;
      public static int drawable_N0 = 2131231317;
      public static int drawable_N1 = 2131231369;
      public static int drawable_N2 = 2131231579;
      public static int drawable_O = 2131231263;
      public static int drawable_O0 = 2131231318;
      public static int drawable_O1 = 2131231370;
      public static int drawable_O2 = 2131231580;
      public static int drawable_P = 2131231264;
      public static int drawable_P0 = 2131231319;
      public static int drawable_P1 = 2131231371;
      public static int drawable_P2 = 2131231581;
      public static int drawable_Q = 2131231265;
      public static int drawable_Q0 = 2131231320;
      public static int drawable_Q1 = 2131231372;
      public static int drawable_Q2 = 2131231582;
      public static int drawable_R = 2131231269;
      public static int drawable_R0 = 2131231321;
      public static int drawable_R1 = 2131231373;
      public static int drawable_R2 = 2131231583;
      public static int drawable_S = 2131231270;
      public static int drawable_S0 = 2131231322;
      public static int drawable_S1 = 2131231374;
      public static int drawable_S2 = 2131231584;
      public static int drawable_T = 2131231271;
      public static int drawable_T0 = 2131231323;
      public static int drawable_T1 = 2131231375;
      public static int drawable_T2 = 2131231585;
      public static int drawable_U = 2131231272;
      public static int drawable_U0 = 2131231324;
      public static int drawable_U1 = 2131231376;
      public static int drawable_U2 = 2131231586;
      public static int drawable_V = 2131231273;
      public static int drawable_V0 = 2131231325;
      public static int drawable_V1 = 2131231377;
      public static int drawable_V2 = 2131231587;
      public static int drawable_W = 2131231274;
      public static int drawable_W0 = 2131231326;
      public static int drawable_W1 = 2131231378;
      public static int drawable_W2 = 2131231588;
      public static int drawable_X = 2131231275;
      public static int drawable_X0 = 2131231327;
      public static int drawable_X1 = 2131231379;
      public static int drawable_X2 = 2131231589;
      public static int drawable_Y = 2131231276;
      public static int drawable_Y0 = 2131231328;
      public static int drawable_Y1 = 2131231380;
      public static int drawable_Y2 = 2131231590;
      public static int drawable_Z = 2131231277;
      public static int drawable_Z0 = 2131231329;
      public static int drawable_Z1 = 2131231381;
      public static int drawable_Z2 = 2131231591;
      /**
       * drawable_a3 is the only name with suffix 3. Its value 2131231592 is one above drawable_Z2
       * at 2131231591 and is the highest in this class.
       */
      public static int drawable_a = 2131231134;
      public static int drawable_a0 = 2131231278;
      public static int drawable_a1 = 2131231330;
      public static int drawable_a2 = 2131231382;
      public static int drawable_a3 = 2131231592;
      public static int drawable_b = 2131231135;
      public static int drawable_b0 = 2131231279;
      public static int drawable_b1 = 2131231331;
      public static int drawable_b2 = 2131231383;
      public static int drawable_c = 2131231144;
      public static int drawable_c0 = 2131231280;
      public static int drawable_c1 = 2131231332;
      public static int drawable_c2 = 2131231384;
      public static int drawable_d = 2131231165;
      public static int drawable_d0 = 2131231281;
      public static int drawable_d1 = 2131231333;
      public static int drawable_d2 = 2131231385;
      public static int drawable_e = 2131231166;
      public static int drawable_e0 = 2131231282;
      public static int drawable_e1 = 2131231334;
      public static int drawable_e2 = 2131231386;
      public static int drawable_f = 2131231197;
      public static int drawable_f0 = 2131231283;
      public static int drawable_f1 = 2131231335;
      public static int drawable_f2 = 2131231387;
      public static int drawable_g = 2131231198;
      public static int drawable_g0 = 2131231284;
      public static int drawable_g1 = 2131231336;
      public static int drawable_g2 = 2131231388;
      public static int drawable_h = 2131231199;
      public static int drawable_h0 = 2131231285;
      public static int drawable_h1 = 2131231337;
      public static int drawable_h2 = 2131231389;
      public static int drawable_i = 2131231200;
      public static int drawable_i0 = 2131231286;
      public static int drawable_i1 = 2131231338;
      public static int drawable_i2 = 2131231390;
      public static int drawable_j = 2131231201;
      public static int drawable_j0 = 2131231287;
      public static int drawable_j1 = 2131231339;
      public static int drawable_j2 = 2131231391;
      public static int drawable_k = 2131231202;
      public static int drawable_k0 = 2131231288;
      public static int drawable_k1 = 2131231340;
      public static int drawable_k2 = 2131231392;
      public static int drawable_l = 2131231203;
      public static int drawable_l0 = 2131231289;
      public static int drawable_l1 = 2131231341;
      public static int drawable_l2 = 2131231393;
      public static int drawable_m = 2131231204;
      public static int drawable_m0 = 2131231290;
      public static int drawable_m1 = 2131231342;
      public static int drawable_m2 = 2131231394;
      public static int drawable_n = 2131231205;
      public static int drawable_n0 = 2131231291;
      public static int drawable_n1 = 2131231343;
      public static int drawable_n2 = 2131231395;
      public static int drawable_o = 2131231206;
      public static int drawable_o0 = 2131231292;
      public static int drawable_o1 = 2131231344;
      public static int drawable_o2 = 2131231396;
      public static int drawable_p = 2131231207;
      public static int drawable_p0 = 2131231293;
      public static int drawable_p1 = 2131231345;
      public static int drawable_p2 = 2131231397;
      public static int drawable_q = 2131231208;
      public static int drawable_q0 = 2131231294;
      public static int drawable_q1 = 2131231346;
      /**
       * The lowercase suffix-2 group breaks here. drawable_p2 is 2131231397 but drawable_q2 is
       * 2131231461, and drawable_z2 jumps again to 2131231565, one below drawable_A2.
       */
      public static int drawable_q2 = 2131231461;
      public static int drawable_r = 2131231209;
      public static int drawable_r0 = 2131231295;
      public static int drawable_r1 = 2131231347;
      public static int drawable_r2 = 2131231465;
      public static int drawable_s = 2131231210;
      public static int drawable_s0 = 2131231296;
      public static int drawable_s1 = 2131231348;
      public static int drawable_s2 = 2131231466;
      public static int drawable_t = 2131231211;
      public static int drawable_t0 = 2131231297;
      public static int drawable_t1 = 2131231349;
      public static int drawable_t2 = 2131231467;
      public static int drawable_u = 2131231212;
      public static int drawable_u0 = 2131231298;
      public static int drawable_u1 = 2131231350;
      public static int drawable_u2 = 2131231468;
      public static int drawable_v = 2131231213;
      public static int drawable_v0 = 2131231299;
      public static int drawable_v1 = 2131231351;
      public static int drawable_v2 = 2131231469;
      public static int drawable_w = 2131231214;
      public static int drawable_w0 = 2131231300;
      public static int drawable_w1 = 2131231352;
      public static int drawable_w2 = 2131231470;
      public static int drawable_x = 2131231215;
      public static int drawable_x0 = 2131231301;
      public static int drawable_x1 = 2131231353;
      public static int drawable_x2 = 2131231471;
      public static int drawable_y = 2131231216;
      public static int drawable_y0 = 2131231302;
      public static int drawable_y1 = 2131231354;
      public static int drawable_y2 = 2131231472;
      public static int drawable_z = 2131231217;
      public static int drawable_z0 = 2131231303;
      public static int drawable_z1 = 2131231355;
      public static int drawable_z2 = 2131231565;
   }

   /**
    * Lowercase single-letter ids come first in value, id_a through id_z from 2131428538 to
    * 2131428563. Uppercase follows without a gap, id_A through id_Z from 2131428564 to 2131428589,
    * and id_a0 comes right after at 2131428590.
    */
   public static final class Id {
      public static int id_A = 2131428564;
      public static int id_B = 2131428565;
      public static int id_C = 2131428566;
      public static int id_D = 2131428567;
      public static int id_E = 2131428568;
      public static int id_F = 2131428569;
      public static int id_G = 2131428570;
      public static int id_H = 2131428571;
      public static int id_I = 2131428572;
      public static int id_J = 2131428573;
      public static int id_K = 2131428574;
      public static int id_L = 2131428575;
      public static int id_M = 2131428576;
      public static int id_N = 2131428577;
      public static int id_O = 2131428578;
      public static int id_P = 2131428579;
      public static int id_Q = 2131428580;
      public static int id_R = 2131428581;
      public static int id_S = 2131428582;
      public static int id_T = 2131428583;
      public static int id_U = 2131428584;
      public static int id_V = 2131428585;
      public static int id_W = 2131428586;
      public static int id_X = 2131428587;
      public static int id_Y = 2131428588;
      public static int id_Z = 2131428589;
      public static int id_a = 2131428538;
      public static int id_a0 = 2131428590;
      public static int id_b = 2131428539;
      /**
       * id_b0 breaks the run. At 2131429408 it sits 818 above id_a0, so the values in this class
       * are not contiguous.
       */
      public static int id_b0 = 2131429408;
      public static int id_c = 2131428540;
      public static int id_d = 2131428541;
      public static int id_e = 2131428542;
      public static int id_f = 2131428543;
      public static int id_g = 2131428544;
      public static int id_h = 2131428545;
      public static int id_i = 2131428546;
      public static int id_j = 2131428547;
      public static int id_k = 2131428548;
      public static int id_l = 2131428549;
      public static int id_m = 2131428550;
      public static int id_n = 2131428551;
      public static int id_o = 2131428552;
      public static int id_p = 2131428553;
      public static int id_q = 2131428554;
      public static int id_r = 2131428555;
      public static int id_s = 2131428556;
      public static int id_t = 2131428557;
      public static int id_u = 2131428558;
      public static int id_v = 2131428559;
      public static int id_w = 2131428560;
      public static int id_x = 2131428561;
      public static int id_y = 2131428562;
      public static int id_z = 2131428563;
   }

   /**
    * This class shadows java.lang.Integer within AppResources. Its five fields hold consecutive
    * values from 2131492956 to 2131492960.
    */
   public static final class Integer {
      public static int integer_a = 2131492956;
      public static int integer_b = 2131492957;
      public static int integer_c = 2131492958;
      public static int integer_d = 2131492959;
      public static int integer_e = 2131492960;
   }

   /**
    * The two fields hold adjacent values, 2131558414 and 2131558415.
    */
   public static final class Interpolator2 {
      public static int interpolator_a = 2131558414;
      public static int interpolator_b = 2131558415;
   }

   /**
    * The 15 fields layout_a through layout_o run without gaps from 2131624197 to 2131624211.
    */
   public static final class Layout {
      public static int layout_a = 2131624197;
      public static int layout_b = 2131624198;
      public static int layout_c = 2131624199;
      public static int layout_d = 2131624200;
      public static int layout_e = 2131624201;
      public static int layout_f = 2131624202;
      public static int layout_g = 2131624203;
      public static int layout_h = 2131624204;
      public static int layout_i = 2131624205;
      public static int layout_j = 2131624206;
      public static int layout_k = 2131624207;
      public static int layout_l = 2131624208;
      public static int layout_m = 2131624209;
      public static int layout_n = 2131624210;
      public static int layout_o = 2131624211;
   }

   /**
    * This class shadows java.lang.String within AppResources. The 25 fields string_a through
    * string_y hold consecutive values from 2131952186 to 2131952210.
    */
   public static final class String {
      public static int string_a = 2131952186;
      public static int string_b = 2131952187;
      public static int string_c = 2131952188;
      public static int string_d = 2131952189;
      public static int string_e = 2131952190;
      public static int string_f = 2131952191;
      public static int string_g = 2131952192;
      public static int string_h = 2131952193;
      public static int string_i = 2131952194;
      public static int string_j = 2131952195;
      public static int string_k = 2131952196;
      public static int string_l = 2131952197;
      public static int string_m = 2131952198;
      public static int string_n = 2131952199;
      public static int string_o = 2131952200;
      public static int string_p = 2131952201;
      public static int string_q = 2131952202;
      public static int string_r = 2131952203;
      public static int string_s = 2131952204;
      public static int string_t = 2131952205;
      public static int string_u = 2131952206;
      public static int string_v = 2131952207;
      public static int string_w = 2131952208;
      public static int string_x = 2131952209;
      public static int string_y = 2131952210;
   }

   /**
    * Values here do not follow name order, so code must not infer one field from another by
    * offset. style_a through style_i run from 2132017817 to 2132017825. style_j and style_k jump
    * to 2132018084 and 2132018085. style_l drops back to 2132017960. style_p and style_q reach
    * 2132018549 and 2132018550.
    */
   public static final class Style {
      public static int style_a = 2132017817;
      public static int style_b = 2132017818;
      public static int style_c = 2132017819;
      public static int style_d = 2132017820;
      public static int style_e = 2132017821;
      public static int style_f = 2132017822;
      public static int style_g = 2132017823;
      public static int style_h = 2132017824;
      public static int style_i = 2132017825;
      public static int style_j = 2132018084;
      public static int style_k = 2132018085;
      public static int style_l = 2132017960;
      public static int style_m = 2132017961;
      /**
       * style_n is 2132017963, one above style_o at 2132017962, the reverse of their name order.
       */
      public static int style_n = 2132017963;
      public static int style_o = 2132017962;
      public static int style_p = 2132018549;
      public static int style_q = 2132018550;
   }

   /**
    * Pairs an attribute array with position fields: index0 through index4 hold 0 through 4, one
    * for each of the five elements of attrs. attrs[index2] reads 2130969175, and attrs[index4]
    * reads 2130969641. Adding or removing an element without updating the index fields would make
    * them point at the wrong value or past the end.
    */
   public static final class Styleable {
      /**
       * There is no initializer, so Java gives this field the default int value 0, matching the
       * first array position.
       */
      public static int index0;
      public static int index1 = 1;
      public static int index2 = 2;
      public static int index3 = 3;
      public static int index4 = 4;
      /**
       * The elements are in ascending order, and the last three equal the current values of
       * Attr.attr_a, Attr.attr_b and Attr.attr_f. They are literals, not reads of those fields:
       * reassigning Attr.attr_a leaves attrs[2] at 2130969175. The array reference is neither
       * final nor copied on access, so a write to any element is seen by every other reader.
       */
      public static int[] attrs = new int[]{16843071, 16843072, 2130969175, 2130969176, 2130969641};
   }
}
