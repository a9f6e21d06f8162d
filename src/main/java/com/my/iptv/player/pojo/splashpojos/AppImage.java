/*
 * Holds the text values of five image-related keys from a JSON payload, each bound by Gson to a
 * snake_case key. The getters and setters simply read and replace the public fields.
 */
package com.my.iptv.player.pojo.splashpojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppImage {

    /**
     * Every field is stored exactly as received and is null when its key is absent, so a caller
     * loading an image must handle a missing value before using it.
     */
    @SerializedName("app_img")
    @Expose
    public String appImg;
    @SerializedName("app_logo")
    @Expose
    public String appLogo;
    @SerializedName("back_image")
    @Expose
    public String backImage;
    @SerializedName("back_overlay")
    @Expose
    public String backOverlay;
    @SerializedName("splash_image")
    @Expose
    public String splashImage;

    public String getAppImg() {
        return appImg;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public String getBackOverlay() {
        return backOverlay;
    }

    public void setBackOverlay(String backOverlay) {
        this.backOverlay = backOverlay;
    }

    public String getSplashImage() {
        return splashImage;
    }

    public void setSplashImage(String splashImage) {
        this.splashImage = splashImage;
    }

}
