package com.dorvobex.purplesdk.sdkmodels;

import java.util.ArrayList;

/**
 * The app config JSON that PSConfigRequest downloads. Gson fills the public fields by name; the
 * getters serve callers that read a field as getX().
 */
public class ConfigModel {
    /** Login screen to show: "Xstream", "Xsream", "OneStream", "M3U", "MacKey", "CodeLogin", "Activate"; anything else is universal. */
    public String app_mode = "";
    public boolean server_selection;
    public boolean multi_profile;
    /** Hosts of the Purple user cloud, the MediaM cloud and the recording cloud. */
    public String login = "";
    public String cloud;
    public String cloud_rec;
    /** Urls of the login and activation server. */
    public String onlineLogin = "";
    public String onlineRegister = "";
    public String verifyDevice = "";
    public String playlist = "";
    public String mackey = "";
    /** Prefix of the login-with-code url; the code is appended. */
    public String app_api_endpoint = "";
    public String token;
    public ArrayList<DnsModel> dnsArray = new ArrayList<>();
    public ArrayList<AppAnnounceModel> announceArray = new ArrayList<>();
    public String legal_msg;
    public String splash_image = "";
    public String back_image = "";
    public String app_logo = "";
    public boolean app_img;
    public String theme_default_layout;
    public String web_terms_and_condition = "";
    public String web_privacy_policy = "";
    public boolean show_intro_video;
    public String background_orverlay_color_code;
    public boolean background_mannual_change;
    public boolean is_vpn_on;
    /** Instructions shown on the QR, activation and MAC key login screens. */
    public String qr_step;
    public String activation_step;
    public String mackey_step;
    /** The QR login's page url and code, kept here when the QR register call answers. */
    public String qrData;
    public String qrUrl = "";
    public String qrCode = "";

    public String getApp_mode() { return app_mode; }
    public boolean getServer_selection() { return server_selection; }
    public boolean getMulti_profile() { return multi_profile; }
    public boolean getApp_img() { return app_img; }
    public ArrayList<AppAnnounceModel> getAnnounceArray() { return announceArray; }
}
