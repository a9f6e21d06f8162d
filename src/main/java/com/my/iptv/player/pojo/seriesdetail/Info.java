/*
 * Maps one JSON object onto public fields through Gson, one field per key, with getters and
 * setters that only read and assign. Absent keys leave fields null.
 */
package com.my.iptv.player.pojo.seriesdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Info {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("cover")
    @Expose
    public String cover;
    @SerializedName("plot")
    @Expose
    public String plot;
    @SerializedName("cast")
    @Expose
    public String cast;
    @SerializedName("director")
    @Expose
    public String director;
    @SerializedName("genre")
    @Expose
    public String genre;
    @SerializedName("releaseDate")
    @Expose
    public String releaseDate;
    @SerializedName("last_modified")
    @Expose
    public String lastModified;
    /**
     * rating is a String while rating5based is a Double, so the two are read differently. A JSON
     * number under rating arrives as its text, for example 7.5 as "7.5", and needs parsing before
     * arithmetic.
     */
    @SerializedName("rating")
    @Expose
    public String rating;
    @SerializedName("rating_5based")
    @Expose
    public Double rating5based;
    /**
     * Explicitly null, not an empty list, so when the JSON lacks backdrop_path the getter returns
     * null and iterating it without a check throws NullPointerException. A JSON array of strings
     * becomes a List<String>.
     */
    @SerializedName("backdrop_path")
    @Expose
    public List<String> backdropPath = null;
    @SerializedName("youtube_trailer")
    @Expose
    public String youtubeTrailer;
    @SerializedName("episode_run_time")
    @Expose
    public String episodeRunTime;
    /**
     * A String here, the same type SeasonInfo and SeasonEpisodeModel use for categoryId, so it can
     * be assigned across directly.
     */
    @SerializedName("category_id")
    @Expose
    public String categoryId;

    public List<String> getBackdropPath() {
        return backdropPath;
    }

    public String getCast() {
        return cast;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCover() {
        return cover;
    }

    public String getDirector() {
        return director;
    }

    public String getEpisodeRunTime() {
        return episodeRunTime;
    }

    public String getGenre() {
        return genre;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getName() {
        return name;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    public Double getRating5based() {
        return rating5based;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getBackdropPath.
     */
    public void setBackdropPath(List<String> backdropPath) {
        this.backdropPath = backdropPath;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setEpisodeRunTime(String episodeRunTime) {
        this.episodeRunTime = episodeRunTime;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRating5based(Double rating5based) {
        this.rating5based = rating5based;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }
}
