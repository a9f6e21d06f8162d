/*
 * Holds the account details of LoginModel.UserInfo in flat String fields, plus a nullable _id and
 * a baseUrl that the response object does not have. Every field has a plain getter and setter with
 * no checks, so any value, including null, is stored as given.
 */
package com.my.iptv.player.pojo;

public class User_info {
    private Integer _id;
    /**
     * A String, while LoginModel.UserInfo reads auth as an Integer, so copying between them needs
     * a conversion.
     */
    private String auth;
    private String username;
    private String message;
    private String status;
    /**
     * A single String, while the response gives a list of formats, so the list must be joined into
     * one value before it is stored here.
     */
    private String allowed_output_formats;
    private String exp_date;
    private String is_trial;
    private String active_cons;
    private String created_at;
    private String max_connections;
    private String password;
    /**
     * Not in the login response; set only through setBaseUrl.
     */
    private String baseUrl;

    public String getActive_cons() {
        return active_cons;
    }

    public String getAllowed_output_formats() {
        return allowed_output_formats;
    }

    public String getAuth() {
        return auth;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getExp_date() {
        return exp_date;
    }

    public String getIs_trial() {
        return is_trial;
    }

    public String getMax_connections() {
        return max_connections;
    }

    public String getMessage() {
        return message;
    }

    public String getPassword() {
        return password;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

     public void setActive_cons(String active_cons) {
        this.active_cons = active_cons;
    }

    public void setAllowed_output_formats(String allowed_output_formats) {
        this.allowed_output_formats = allowed_output_formats;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

  public void set_id(Integer _id) {
        this._id = _id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setExp_date(String exp_date) {
        this.exp_date = exp_date;
    }

    public void setIs_trial(String is_trial) {
        this.is_trial = is_trial;
    }

    public void setMax_connections(String max_connections) {
        this.max_connections = max_connections;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer get_id() {
        return this._id;
    }

}
