/*
 * Top-level shape of a series detail response: Gson fills the season list, an Info object and an
 * Episodes object from the keys seasons, info and episodes. The accessors return those same
 * references.
 */
package com.my.iptv.player.pojo.seriesdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeriesModel{
    @Expose
    @SerializedName("seasons")
    public List<Season> seasons = null;
    @Expose
    @SerializedName("info")
    public Info info;
    @Expose
    @SerializedName("episodes")
    public Episodes episodes;

    public Episodes getEpisodes() {
        return episodes;
    }

    public Info getInfo() {
        return info;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    public void setEpisodes(Episodes episodes) {
        this.episodes = episodes;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setSeasons(List<Season> seasons) {
        this.seasons = seasons;
    }
}
