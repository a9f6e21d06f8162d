/*
 * Two optional text labels that Gson reads from the language and handler_name keys, read or
 * replaced through plain accessors. Absent keys stay null.
 */
package com.my.iptv.player.pojo.seriesdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tags{
    @Expose
    @SerializedName("language")
    public String language;
    @Expose
    @SerializedName("handler_name")
    public String handlerName;

    public String getHandlerName() {
        return handlerName;
    }

    public String getLanguage() {
        return language;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
