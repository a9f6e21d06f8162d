/*
 * Holds a set of S-prefixed values as public fields with plain getters and setters, and nothing is
 * checked or derived. Every field is a boxed type or String, so a fresh instance reads null
 * throughout.
 */
package com.my.iptv.player.pojo.season;

public class Season {
    public String SairDate;
    public String Scover;
    public String ScoverBig;
    public Integer SepisodeCount;
    public Integer Sid;
    public String Sname;
    public String Soverview;
    public Integer SseasonNumber;

    public String getSairDate() {
        return SairDate;
    }

    public String getScover() {
        return Scover;
    }

    public String getScoverBig() {
        return ScoverBig;
    }

    public Integer getSepisodeCount() {
        return SepisodeCount;
    }

    public Integer getSid() {
        return Sid;
    }

    public String getSname() {
        return Sname;
    }

    public String getSoverview() {
        return Soverview;
    }

    public Integer getSseasonNumber() {
        return SseasonNumber;
    }

    /**
     * The setters name their parameters without the S prefix, so the field and parameter never
     * share a name and plain assignment works with no this qualifier.
     */
    public void setSairDate(String airDate) {
        SairDate = airDate;
    }

    public void setScover(String cover) {
        Scover = cover;
    }

    public void setScoverBig(String coverBig) {
        ScoverBig = coverBig;
    }

    public void setSepisodeCount(Integer episodeCount) {
        SepisodeCount = episodeCount;
    }

    public void setSid(Integer id) {
        Sid = id;
    }

    public void setSname(String name) {
        Sname = name;
    }

    public void setSoverview(String overview) {
        Soverview = overview;
    }

    public void setSseasonNumber(Integer seasonNumber) {
        SseasonNumber = seasonNumber;
    }
}
