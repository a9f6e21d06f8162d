/*
 * Binds the details layout to typed fields: bind looks up twelve child views by id under the given
 * root and passes them, with the root, to the constructor, and the two inflate methods create the
 * layout first and then call bind. Lookups run in a fixed order and stop at the first view not
 * found, whose resource name goes into the thrown exception. Two extra fields hold the same
 * shimmer and group objects as shimmerLayout and loadingGroup, so either name reaches the same
 * view. The class keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.AppResources;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BindingUtils implements ViewBinding {

   /**
    * The view given to bind, cast to ConstraintLayout; getRoot returns it.
    */
   @NonNull
    public final ConstraintLayout rootView;
   
   @NonNull
    public final TextView titleText;
   
   @NonNull
    public final TextView subtitleText;
   
   @NonNull
    public final Group contentGroup;
   
   /**
    * Filled from detailsLoadingGroup; groupShimmerView holds the same object.
    */
   @NonNull
    public final Group loadingGroup;
   
   /**
    * Filled from detailsShimmerLayout; shimmerView holds the same object.
    */
   @NonNull
    public final ShimmerFrameLayout shimmerLayout;
   
   @NonNull
    public final TextView labelFirst;
   
   @NonNull
    public final TextView labelSecond;
   
   @NonNull
    public final TextView valueFirst;
   
   @NonNull
    public final TextView valueSecond;
   
   @NonNull
    public final TextView valueThird;
   
   @NonNull
    public final TextView valueFourth;
   
   @NonNull
    public final TextView valueFifth;

    /** The shimmer and its group under the names the show-detail screen gives its loading panel. */
    @NonNull
    public final ShimmerFrameLayout shimmerView;

    /**
     * Same object as loadingGroup, set from the same constructor argument.
     */
    @NonNull
    public final Group groupShimmerView;

    /**
     * Stores each argument once in order, then writes the sixth and fifth arguments a second time
     * into shimmerView and groupShimmerView, so those fields can never differ from shimmerLayout
     * and loadingGroup.
     */
    public BindingUtils(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull Group group, @NonNull Group group2, @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9) {
        this.rootView = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.contentGroup = group;
        this.loadingGroup = group2;
        this.shimmerLayout = shimmerFrameLayout;
        this.labelFirst = textView3;
        this.labelSecond = textView4;
        this.valueFirst = textView5;
        this.valueSecond = textView6;
        this.valueThird = textView7;
        this.valueFourth = textView8;
        this.valueFifth = textView9;
        this.shimmerView = shimmerFrameLayout;
        this.groupShimmerView = group2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each step stores the id in i before searching, then tests the result; the first null falls
     * out of every deeper if with i still naming that view. For example, if the title and subtitle
     * are found but detailsContentGroup is not, i equals detailsContentGroup and the message names
     * that resource. The root is cast to ConstraintLayout only after all twelve lookups succeed,
     * so a root of another type gives a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static BindingUtils bind(@NonNull View view) {
        String str;
        int i = AppResources.ViewIds.detailsTitleText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = AppResources.ViewIds.detailsSubtitleText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = AppResources.ViewIds.detailsContentGroup;
                Group group = (Group) ViewBindings.findChildViewById(view, i);
                if (group != null) {
                    i = AppResources.ViewIds.detailsLoadingGroup;
                    Group group2 = (Group) ViewBindings.findChildViewById(view, i);
                    if (group2 != null) {
                        i = AppResources.ViewIds.detailsShimmerLayout;
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, i);
                        if (shimmerFrameLayout != null) {
                            i = AppResources.ViewIds.detailsFirstLabel;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = AppResources.ViewIds.detailsSecondLabel;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    i = AppResources.ViewIds.detailsFirstValue;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView5 != null) {
                                        i = AppResources.ViewIds.detailsSecondValue;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView6 != null) {
                                            i = AppResources.ViewIds.detailsThirdValue;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView7 != null) {
                                                i = AppResources.ViewIds.detailsFourthValue;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView8 != null) {
                                                    i = AppResources.ViewIds.detailsFifthValue;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView9 != null) {
                                                        return new BindingUtils((ConstraintLayout) view, textView, textView2, group, group2, shimmerFrameLayout, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id left in i into its resource name for the message; getResourceName throws
        // its own NotFoundException if the id is unknown to the resources.
        str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no parent layout params.
     */
    @NonNull
    public static BindingUtils inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithGroup(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so a given parent still supplies layout params, adds the
     * view to the parent only when z is true, then binds it; z true needs a non-null viewGroup.
     */
    @NonNull
    public static BindingUtils inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(AppResources.LayoutIds.details, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
