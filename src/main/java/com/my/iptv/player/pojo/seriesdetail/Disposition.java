/*
 * Maps a JSON object of named integer values onto Integer fields through Gson, one field per key,
 * with getters and setters that only read and assign. Every field is boxed, so a key absent from
 * the JSON leaves null rather than 0. Callers testing a value should compare with something like
 * Objects.equals(dub, 1) instead of unboxing.
 */
package com.my.iptv.player.pojo.seriesdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Disposition {

    @SerializedName("default")
    @Expose
    public Integer _default;
    @SerializedName("dub")
    @Expose
    public Integer dub;
    @SerializedName("original")
    @Expose
    public Integer original;
    @SerializedName("comment")
    @Expose
    public Integer comment;
    @SerializedName("lyrics")
    @Expose
    public Integer lyrics;
    @SerializedName("karaoke")
    @Expose
    public Integer karaoke;
    @SerializedName("forced")
    @Expose
    public Integer forced;
    @SerializedName("hearing_impaired")
    @Expose
    public Integer hearingImpaired;
    @SerializedName("visual_impaired")
    @Expose
    public Integer visualImpaired;
    @SerializedName("clean_effects")
    @Expose
    public Integer cleanEffects;
    @SerializedName("attached_pic")
    @Expose
    public Integer attachedPic;
    /**
     * Nothing here limits values to any range: Gson stores whatever whole number the JSON gives,
     * and a fractional value fails deserialization.
     */
    @SerializedName("timed_thumbnails")
    @Expose
    public Integer timedThumbnails;

    /**
     * Getters return the boxed value as stored. Assigning one straight to an int unboxes it and
     * throws NullPointerException when the key was missing.
     */
    public Integer getAttachedPic() {
        return attachedPic;
    }

    public Integer getCleanEffects() {
        return cleanEffects;
    }

    public Integer getComment() {
        return comment;
    }

    public Integer getDub() {
        return dub;
    }

    public Integer getForced() {
        return forced;
    }

    public Integer getHearingImpaired() {
        return hearingImpaired;
    }

    public Integer getKaraoke() {
        return karaoke;
    }

    public Integer getLyrics() {
        return lyrics;
    }

    public Integer getOriginal() {
        return original;
    }

    public Integer getTimedThumbnails() {
        return timedThumbnails;
    }

    public Integer getVisualImpaired() {
        return visualImpaired;
    }

    public Integer get_default() {
        return _default;
    }

    public void setAttachedPic(Integer attachedPic) {
        this.attachedPic = attachedPic;
    }

    public void setCleanEffects(Integer cleanEffects) {
        this.cleanEffects = cleanEffects;
    }

    public void setComment(Integer comment) {
        this.comment = comment;
    }

    public void setDub(Integer dub) {
        this.dub = dub;
    }

    public void setForced(Integer forced) {
        this.forced = forced;
    }

    public void setHearingImpaired(Integer hearingImpaired) {
        this.hearingImpaired = hearingImpaired;
    }

    public void setKaraoke(Integer karaoke) {
        this.karaoke = karaoke;
    }

    public void setLyrics(Integer lyrics) {
        this.lyrics = lyrics;
    }

    public void setOriginal(Integer original) {
        this.original = original;
    }

    public void setTimedThumbnails(Integer timedThumbnails) {
        this.timedThumbnails = timedThumbnails;
    }

    public void setVisualImpaired(Integer visualImpaired) {
        this.visualImpaired = visualImpaired;
    }

    public void set_default(Integer _default) {
        this._default = _default;
    }
}
