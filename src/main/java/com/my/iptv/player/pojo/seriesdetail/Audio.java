/*
 * Maps one JSON object, key by key, onto public fields through Gson: each @SerializedName names
 * the snake_case key a field reads from and writes to. The nested disposition and tags objects are
 * deserialized into Disposition and Tags instances. The getters and setters only read and assign,
 * so the object holds exactly what the JSON held, with absent keys left null.
 */
package com.my.iptv.player.pojo.seriesdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Audio {
    @SerializedName("index")
    @Expose
    public Integer index;
    @SerializedName("codec_name")
    @Expose
    public String codecName;
    @SerializedName("codec_long_name")
    @Expose
    public String codecLongName;
    @SerializedName("profile")
    @Expose
    public String profile;
    @SerializedName("codec_type")
    @Expose
    public String codecType;
    @SerializedName("codec_tag_string")
    @Expose
    public String codecTagString;
    @SerializedName("codec_tag")
    @Expose
    public String codecTag;
    @SerializedName("sample_fmt")
    @Expose
    public String sampleFmt;
    /**
     * Kept as a String, and Gson reads a JSON number into a String field as its text, so 48000
     * arrives as "48000". Any arithmetic needs an explicit parse.
     */
    @SerializedName("sample_rate")
    @Expose
    public String sampleRate;
    /**
     * Integer fields accept a whole JSON number or a numeric string. A value such as 2.5 makes
     * Gson throw JsonSyntaxException for the whole object.
     */
    @SerializedName("channels")
    @Expose
    public Integer channels;
    @SerializedName("channel_layout")
    @Expose
    public String channelLayout;
    @SerializedName("bits_per_sample")
    @Expose
    public Integer bitsPerSample;
    /**
     * The name is one lowercase letter followed by a capital, so its bean accessors are
     * getrFrameRate and setrFrameRate rather than getRFrameRate.
     */
    @SerializedName("r_frame_rate")
    @Expose
    public String rFrameRate;
    @SerializedName("avg_frame_rate")
    @Expose
    public String avgFrameRate;
    @SerializedName("time_base")
    @Expose
    public String timeBase;
    /**
     * startPts and durationTs use Integer, so they are bounded by 2147483647. A larger value in
     * the JSON fails deserialization rather than wrapping around.
     */
    @SerializedName("start_pts")
    @Expose
    public Integer startPts;
    @SerializedName("start_time")
    @Expose
    public String startTime;
    @SerializedName("duration_ts")
    @Expose
    public Integer durationTs;
    @SerializedName("duration")
    @Expose
    public String duration;
    @SerializedName("bit_rate")
    @Expose
    public String bitRate;
    @SerializedName("max_bit_rate")
    @Expose
    public String maxBitRate;
    @SerializedName("nb_frames")
    @Expose
    public String nbFrames;
    @SerializedName("codec_time_base")
    @Expose
    public String codecTimeBase;
    /**
     * Gson builds a Disposition from the JSON object under this key using that class's own
     * mappings. If the key is absent the field stays null, so callers must check it before reading
     * its values.
     */
    @SerializedName("disposition")
    @Expose
    public Disposition disposition;
    @SerializedName("tags")
    @Expose
    public Tags tags;

    public String getAvgFrameRate() {
        return avgFrameRate;
    }

    public String getBitRate() {
        return bitRate;
    }

    public Integer getBitsPerSample() {
        return bitsPerSample;
    }

    public String getChannelLayout() {
        return channelLayout;
    }

    public Integer getChannels() {
        return channels;
    }

    public String getCodecLongName() {
        return codecLongName;
    }

    public String getCodecName() {
        return codecName;
    }

    public String getCodecTag() {
        return codecTag;
    }

    public String getCodecTagString() {
        return codecTagString;
    }

    public String getCodecTimeBase() {
        return codecTimeBase;
    }

    public String getCodecType() {
        return codecType;
    }

    public Disposition getDisposition() {
        return disposition;
    }

    public String getDuration() {
        return duration;
    }

    public Integer getDurationTs() {
        return durationTs;
    }

    public Integer getIndex() {
        return index;
    }

    public String getMaxBitRate() {
        return maxBitRate;
    }

    public String getNbFrames() {
        return nbFrames;
    }

    public String getProfile() {
        return profile;
    }

    public String getSampleFmt() {
        return sampleFmt;
    }

    public String getSampleRate() {
        return sampleRate;
    }

    public Integer getStartPts() {
        return startPts;
    }

    public String getStartTime() {
        return startTime;
    }

    public Tags getTags() {
        return tags;
    }

    public String getTimeBase() {
        return timeBase;
    }

    public String getrFrameRate() {
        return rFrameRate;
    }

    public void setAvgFrameRate(String avgFrameRate) {
        this.avgFrameRate = avgFrameRate;
    }

    public void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    public void setBitsPerSample(Integer bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    public void setChannelLayout(String channelLayout) {
        this.channelLayout = channelLayout;
    }

    public void setChannels(Integer channels) {
        this.channels = channels;
    }

    public void setCodecLongName(String codecLongName) {
        this.codecLongName = codecLongName;
    }

    public void setCodecName(String codecName) {
        this.codecName = codecName;
    }

    public void setCodecTag(String codecTag) {
        this.codecTag = codecTag;
    }

    public void setCodecTagString(String codecTagString) {
        this.codecTagString = codecTagString;
    }

    public void setCodecTimeBase(String codecTimeBase) {
        this.codecTimeBase = codecTimeBase;
    }

    public void setCodecType(String codecType) {
        this.codecType = codecType;
    }

    public void setDisposition(Disposition disposition) {
        this.disposition = disposition;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationTs(Integer durationTs) {
        this.durationTs = durationTs;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setMaxBitRate(String maxBitRate) {
        this.maxBitRate = maxBitRate;
    }

    public void setNbFrames(String nbFrames) {
        this.nbFrames = nbFrames;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setSampleFmt(String sampleFmt) {
        this.sampleFmt = sampleFmt;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setStartPts(Integer startPts) {
        this.startPts = startPts;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }

    public void setTimeBase(String timeBase) {
        this.timeBase = timeBase;
    }

    public void setrFrameRate(String rFrameRate) {
        this.rFrameRate = rFrameRate;
    }
}
