/*
 * Holds the same server details as LoginModel.ServerInfo as flat strings, plus a nullable _id,
 * with a getter and setter for each field. Unlike the Gson model, timestamp_now is a String, so
 * copying from ServerInfo needs a conversion.
 */
package com.my.iptv.player.pojo;

public class Server_info {
    /**
     * Integer so it can be null; it is not part of the server response and is set only through
     * set_id.
     */
    private Integer _id;

    private String https_port;
    private String port;
    private String rtmp_port;
    private String server_protocol;
    private String time_now;
    /**
     * A String here, while LoginModel.ServerInfo reads the same value as an Integer.
     */
    private String timestamp_now;
    private String timezone;
    private String url;

    public String getHttps_port() {
        return https_port;
    }

    public void setHttps_port(String https_port) {
        this.https_port = https_port;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getRtmp_port() {
        return rtmp_port;
    }

    public void setRtmp_port(String rtmp_port) {
        this.rtmp_port = rtmp_port;
    }

    public String getServer_protocol() {
        return server_protocol;
    }

    public void setServer_protocol(String server_protocol) {
        this.server_protocol = server_protocol;
    }

    public String getTime_now() {
        return time_now;
    }

    public void setTime_now(String time_now) {
        this.time_now = time_now;
    }

    public String getTimestamp_now() {
        return timestamp_now;
    }

    public void setTimestamp_now(String timestamp_now) {
        this.timestamp_now = timestamp_now;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getUrl() {
        return url;
    }

   public void set_id(Integer _id) {
        this._id = _id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer get_id() {
        return this._id;
    }
}
