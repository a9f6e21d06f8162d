/*
 * Describes one video stream as a flat Gson-mapped record: each JSON key is bound to a public
 * field, and two nested objects, Disposition and Tags, are filled from sub-objects of the same
 * payload. Nothing is computed or checked, since the getters and setters only read and write
 * fields, so any field may be null when its key is absent. Values are split between String and
 * Integer, and that choice decides how strictly Gson parses each key.
 */
package com.my.iptv.player.pojo.seriesdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Video{
    /**
     * Frame rates are kept as text, so whatever form the server sends is not evaluated, and a
     * caller that needs a number has to parse it itself.
     */
    @Expose
    @SerializedName("avg_frame_rate")
    public String avgFrameRate;
    /**
     * The bit rate is a String even though its meaning is numeric. Gson accepts a JSON number here
     * and stores its text, so no overflow can occur while parsing.
     */
    @Expose
    @SerializedName("bit_rate")
    public String bitRate;
    @Expose
    @SerializedName("bits_per_raw_sample")
    public String bitsPerRawSample;
    @Expose
    @SerializedName("chroma_location")
    public String chromaLocation;
    @Expose
    @SerializedName("codec_long_name")
    public String codecLongName;
    @Expose
    @SerializedName("codec_name")
    public String codecName;
    @Expose
    @SerializedName("codec_tag")
    public String codecTag;
    @Expose
    @SerializedName("codec_tag_string")
    public String codecTagString;
    @Expose
    @SerializedName("codec_time_base")
    public String codecTimeBase;
    @Expose
    @SerializedName("codec_type")
    public String codecType;
    /**
     * Integer fields make Gson reject, with a JsonSyntaxException, any value that is not a whole
     * number within the 32-bit int range, such as 1.5 or a string of letters. Numeric strings such
     * as "1080" are still accepted.
     */
    @Expose
    @SerializedName("coded_height")
    public Integer codedHeight;
    @Expose
    @SerializedName("coded_width")
    public Integer codedWidth;
    @Expose
    @SerializedName("color_primaries")
    public String colorPrimaries;
    @Expose
    @SerializedName("color_range")
    public String colorRange;
    @Expose
    @SerializedName("color_space")
    public String colorSpace;
    @Expose
    @SerializedName("color_transfer")
    public String colorTransfer;
    /**
     * Filled from the nested disposition object by Gson's reflective mapping into Disposition, and
     * null when that object is absent.
     */
    @Expose
    @SerializedName("disposition")
    public Disposition disposition;
    /**
     * Duration stays a String while durationTs below is an Integer, so the two are parsed under
     * different rules, and a long stream's tick count must still fit in an int.
     */
    @Expose
    @SerializedName("duration")
    public String duration;
    /**
     * A durationTs above 2147483647 cannot be stored, and it makes parsing the whole object fail,
     * not just this field.
     */
    @Expose
    @SerializedName("duration_ts")
    public Integer durationTs;
    /**
     * Held as an Integer, not a boolean, so a JSON true or false here would make parsing fail.
     */
    @Expose
    @SerializedName("has_b_frames")
    public Integer hasBFrames;
    @Expose
    @SerializedName("height")
    public Integer height;
    @Expose
    @SerializedName("index")
    public Integer index;
    /**
     * Kept as text rather than a boolean, so a caller testing it must match the exact string the
     * server sends.
     */
    @Expose
    @SerializedName("is_avc")
    public String isAvc;
    @Expose
    @SerializedName("level")
    public Integer level;
    @Expose
    @SerializedName("nal_length_size")
    public String nalLengthSize;
    /**
     * Unlike the other counts this one is a String, so no int range limit applies when it is
     * parsed.
     */
    @Expose
    @SerializedName("nb_frames")
    public String nbFrames;
    @Expose
    @SerializedName("pix_fmt")
    public String pixFmt;
    @Expose
    @SerializedName("profile")
    public String profile;
    @Expose
    @SerializedName("r_frame_rate")
    public String rFrameRate;
    @Expose
    @SerializedName("refs")
    public Integer refs;
    /**
     * Because this is an Integer, a negative start value parses, but a value outside the int range
     * does not.
     */
    @Expose
    @SerializedName("start_pts")
    public Integer startPts;
    @Expose
    @SerializedName("start_time")
    public String startTime;
    /**
     * Reuses the Tags class, so the language and handler_name keys inside this stream's tags
     * object are read into it. A missing object leaves the field null.
     */
    @Expose
    @SerializedName("tags")
    public Tags tags;
    @Expose
    @SerializedName("time_base")
    public String timeBase;
    @Expose
    @SerializedName("width")
    public Integer width;

    public String getAvgFrameRate() {
        return avgFrameRate;
    }

    public String getBitRate() {
        return bitRate;
    }

    public String getBitsPerRawSample() {
        return bitsPerRawSample;
    }

    public String getChromaLocation() {
        return chromaLocation;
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

    public Integer getCodedHeight() {
        return codedHeight;
    }

    public Integer getCodedWidth() {
        return codedWidth;
    }

    public String getColorPrimaries() {
        return colorPrimaries;
    }

    public String getColorRange() {
        return colorRange;
    }

    public String getColorSpace() {
        return colorSpace;
    }

    public String getColorTransfer() {
        return colorTransfer;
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

    public Integer getHasBFrames() {
        return hasBFrames;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getIndex() {
        return index;
    }

    public String getIsAvc() {
        return isAvc;
    }

    public Integer getLevel() {
        return level;
    }

    public String getNalLengthSize() {
        return nalLengthSize;
    }

    public String getNbFrames() {
        return nbFrames;
    }

    public String getPixFmt() {
        return pixFmt;
    }

    public String getProfile() {
        return profile;
    }

    public Integer getRefs() {
        return refs;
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

    public Integer getWidth() {
        return width;
    }

    /**
     * The accessors for rFrameRate are named getrFrameRate and setrFrameRate. Gson binds through
     * the field and the r_frame_rate key, so these method names have no effect on parsing.
     */
    public String getrFrameRate() {
        return rFrameRate;
    }

    public void setAvgFrameRate(String avgFrameRate) {
        this.avgFrameRate = avgFrameRate;
    }

    public void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    public void setBitsPerRawSample(String bitsPerRawSample) {
        this.bitsPerRawSample = bitsPerRawSample;
    }

    public void setChromaLocation(String chromaLocation) {
        this.chromaLocation = chromaLocation;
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

    public void setCodedHeight(Integer codedHeight) {
        this.codedHeight = codedHeight;
    }

    public void setCodedWidth(Integer codedWidth) {
        this.codedWidth = codedWidth;
    }

    public void setColorPrimaries(String colorPrimaries) {
        this.colorPrimaries = colorPrimaries;
    }

    public void setColorRange(String colorRange) {
        this.colorRange = colorRange;
    }

    public void setColorSpace(String colorSpace) {
        this.colorSpace = colorSpace;
    }

    public void setColorTransfer(String colorTransfer) {
        this.colorTransfer = colorTransfer;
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

    public void setHasBFrames(Integer hasBFrames) {
        this.hasBFrames = hasBFrames;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setIsAvc(String isAvc) {
        this.isAvc = isAvc;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setNalLengthSize(String nalLengthSize) {
        this.nalLengthSize = nalLengthSize;
    }

    public void setNbFrames(String nbFrames) {
        this.nbFrames = nbFrames;
    }

    public void setPixFmt(String pixFmt) {
        this.pixFmt = pixFmt;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setRefs(Integer refs) {
        this.refs = refs;
    }

    public void setStartPts(Integer startPts) {
        this.startPts = startPts;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Replaces the held reference, and the previous Tags object is left unmodified.
     */
    public void setTags(Tags tags) {
        this.tags = tags;
    }

    public void setTimeBase(String timeBase) {
        this.timeBase = timeBase;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setrFrameRate(String rFrameRate) {
        this.rFrameRate = rFrameRate;
    }
}
