/*
 * Holds one season entry that Gson reads from JSON, with each field bound to the JSON key named in
 * its annotation. Every value is a nullable String or Integer, so a key missing from the payload
 * leaves null rather than zero. The getters and setters only read and write the public fields, and
 * toString renders all of them for logging.
 */
package com.my.iptv.player.pojo.seriesdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Season{

    @Expose
    @SerializedName("air_date")
    public String airDate;
    @Expose
    @SerializedName("episode_count")
    public Integer episodeCount;
    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("overview")
    public String overview;
    @Expose
    @SerializedName("season_number")
    public Integer seasonNumber;
    @Expose
    @SerializedName("cover")
    public String cover;
    @Expose
    @SerializedName("cover_big")
    public String coverBig;

    public String getAirDate() {
        return airDate;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverBig() {
        return coverBig;
    }

    public Integer getEpisodeCount() {
        return episodeCount;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public void setAirDate(String airDate) {
        this.airDate = airDate;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverBig(String coverBig) {
        this.coverBig = coverBig;
    }

    public void setEpisodeCount(Integer episodeCount) {
        this.episodeCount = episodeCount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, and the quoted ones appear as 'null', for example
        // name='null' when the key was absent.
        return "Season{" +
                "airDate='" + airDate + '\'' +
                ", episodeCount=" + episodeCount +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", overview='" + overview + '\'' +
                ", seasonNumber=" + seasonNumber +
                ", cover='" + cover + '\'' +
                ", coverBig='" + coverBig + '\'' +
                '}';
    }
}
