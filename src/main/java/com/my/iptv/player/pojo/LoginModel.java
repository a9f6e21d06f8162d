/*
 * Maps a login response with "user_info" and "server_info" objects onto public fields through
 * Gson. Every field is marked with Expose, so it is still filled when Gson is set to include only
 * Expose fields.
 */
package com.my.iptv.player.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModel  {

    @Expose
    @SerializedName("user_info")
    public UserInfo userInfo;
    @Expose
    @SerializedName("server_info")
    public ServerInfo serverInfo;

    public class ServerInfo {

        @Expose
        @SerializedName("url")
        public String url;
        @Expose
        @SerializedName("port")
        public String port;
        @Expose
        @SerializedName("https_port")
        public String httpsPort;
        @Expose
        @SerializedName("server_protocol")
        public String serverProtocol;
        @Expose
        @SerializedName("rtmp_port")
        public String rtmpPort;
        @Expose
        @SerializedName("timezone")
        public String timezone;
        /**
         * Read as a number here, while Server_info keeps the same value as a String.
         */
        @Expose
        @SerializedName("timestamp_now")
        public Integer timestampNow;
        @Expose
        @SerializedName("time_now")
        public String timeNow;

    }

    public class UserInfo {

        @Expose
        @SerializedName("username")
        public String username;
        @Expose
        @SerializedName("password")
        public String password;
        @Expose
        @SerializedName("message")
        public String message;
        /**
         * A number here, while User_info stores auth as a String.
         */
        @Expose
        @SerializedName("auth")
        public Integer auth;
        @Expose
        @SerializedName("status")
        public String status;
        @Expose
        @SerializedName("exp_date")
        public String expDate;
        @Expose
        @SerializedName("is_trial")
        public String isTrial;
        @Expose
        @SerializedName("active_cons")
        public String activeCons;
        @Expose
        @SerializedName("created_at")
        public String createdAt;
        @Expose
        @SerializedName("max_connections")
        public String maxConnections;
        /**
         * Stays null when the response has no "allowed_output_formats" key.
         */
        @Expose
        @SerializedName("allowed_output_formats")
        public List<String> allowedOutputFormats = null;

    }
}
