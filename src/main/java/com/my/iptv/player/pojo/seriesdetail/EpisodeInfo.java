/*
 * Maps one JSON object onto public fields through Gson, nesting Audio and Video objects under the
 * audio and video keys. The accessors only read and assign, so values arrive as typed in the JSON
 * with absent keys left null.
 */
package com.my.iptv.player.pojo.seriesdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EpisodeInfo {
    @SerializedName("tmdb_id")
    @Expose
    public Integer tmdbId;
    @SerializedName("releasedate")
    @Expose
    public String releasedate;
    @SerializedName("plot")
    @Expose
    public String plot;
    /**
     * durationSecs and duration are filled from separate keys, and nothing derives one from the
     * other. They can disagree, or one can be null while the other is set.
     */
    @SerializedName("duration_secs")
    @Expose
    public Integer durationSecs;
    @SerializedName("duration")
    @Expose
    public String duration;
    @SerializedName("movie_image")
    @Expose
    public String movieImage;
    @SerializedName("audio")
    @Expose
    public Audio audio;
    @SerializedName("bitrate")
    @Expose
    public Integer bitrate;
    /**
     * A boxed Double, so a missing key gives null and a JSON whole number such as 8 is read as
     * 8.0.
     */
    @SerializedName("rating")
    @Expose
    public Double rating;
    /**
     * A String here, whereas Episode.Eseason and Season.SseasonNumber are Integer. Moving this
     * value into them needs Integer.valueOf, which throws NumberFormatException on non-numeric
     * text.
     */
    @SerializedName("season")
    @Expose
    public String season;
    @SerializedName("video")
    @Expose
    public Video video;

    public Audio getAudio() {
        return audio;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public String getDuration() {
        return duration;
    }

    public Integer getDurationSecs() {
        return durationSecs;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public String getPlot() {
        return plot;
    }

    public Double getRating() {
        return rating;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public String getSeason() {
        return season;
    }

    public Integer getTmdbId() {
        return tmdbId;
    }

    public Video getVideo() {
        return video;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationSecs(Integer durationSecs) {
        this.durationSecs = durationSecs;
    }

    public void setMovieImage(String movieImage) {
        this.movieImage = movieImage;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setReleasedate(String releasedate) {
        this.releasedate = releasedate;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setTmdbId(Integer tmdbId) {
        this.tmdbId = tmdbId;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
