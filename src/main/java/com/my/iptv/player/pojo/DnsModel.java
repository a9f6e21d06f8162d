/*
 * Holds the server addresses for each content kind (main, auth, live, movie, series, EPG,
 * catch-up) plus a display title. Gson fills it from JSON through the SerializedName keys, or it
 * is put together in code with the Builder. The model has getters only, so after it is created its
 * values come only from JSON or from build.
 */
package com.my.iptv.player.pojo;

import com.google.gson.annotations.SerializedName;

public class DnsModel {

    /**
     * The JSON key "url" fills the main address; the Builder sets the same field through
     * withMainDns.
     */
    @SerializedName("url")
    private String mMainDns;
    @SerializedName("auth_dns")
    private String mAuthDns;
    @SerializedName("live_dns")
    private String mLiveDns;
    @SerializedName("movie_dns")
    private String mMovieDns;
    @SerializedName("series_dns")
    private String mSeriesDns;
    @SerializedName("epg_dns")
    private String mEpgDns;
    @SerializedName("catchup_dns")
    private String mCatchupDns;
    @SerializedName("dns_title")
    private String mDnsTitle;

    public String getMainDns() {
        return mMainDns;
    }

    public String getAuthDns() {
        return mAuthDns;
    }

    public String getLiveDns() {
        return mLiveDns;
    }

    public String getMovieDns() {
        return mMovieDns;
    }

    public String getSeriesDns() {
        return mSeriesDns;
    }

    public String getEpgDns() {
        return mEpgDns;
    }

    public String getCatchupDns() {
        return mCatchupDns;
    }

    public String getDnsTitle() {
        return mDnsTitle;
    }

    /**
     * Each with method stores one value and returns the same builder, so calls can be chained
     * before build.
     */
    public static class Builder {

        private String mUrl;
        private String mMainDns;
        private String mAuthDns;
        private String mLiveDns;
        private String mMovieDns;
        private String mSeriesDns;
        private String mEpgDns;
        private String mCatchupDns;
        private String mDnsTitle;

        public Builder() {
        }

        public Builder withMainDns(String mainDns) {
            this.mMainDns = mainDns;
            return this;
        }

        public Builder withAuthDns(String authDns) {
            this.mAuthDns = authDns;
            return this;
        }

        public Builder withLiveDns(String liveDns) {
            this.mLiveDns = liveDns;
            return this;
        }

        public Builder withMovieDns(String movieDns) {
            this.mMovieDns = movieDns;
            return this;
        }

        public Builder withSeriesDns(String seriesDns) {
            this.mSeriesDns = seriesDns;
            return this;
        }

        public Builder withEpgDns(String epgDns) {
            this.mEpgDns = epgDns;
            return this;
        }

        public Builder withCatchupDns(String catchupDns) {
            this.mCatchupDns = catchupDns;
            return this;
        }

        public Builder withDnsTitle(String dnsTitle) {
            this.mDnsTitle = dnsTitle;
            return this;
        }


        /**
         * Copies every value into a new DnsModel; values never set stay null. Each call returns a
         * separate instance, so one builder can produce several models.
         */
        public DnsModel build() {
            DnsModel model = new DnsModel();
            model.mMainDns = mMainDns;
            model.mAuthDns = mAuthDns;
            model.mLiveDns = mLiveDns;
            model.mMovieDns = mMovieDns;
            model.mSeriesDns = mSeriesDns;
            model.mEpgDns = mEpgDns;
            model.mCatchupDns = mCatchupDns;
            model.mDnsTitle = mDnsTitle;
            return model;
        }

    }
}
