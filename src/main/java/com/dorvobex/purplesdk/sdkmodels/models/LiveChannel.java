/*
 * Plain bean that mirrors LiveChannelModel's columns under the same field names, plus per-profile
 * flags, so a query result can be filled column by column through its setters. Every field is
 * private and reached only through its getter and setter pair. Nothing here validates or converts
 * a value.
 */
package com.dorvobex.purplesdk.sdkmodels.models;

import com.dorvobex.purplesdk.sdkmodels.BaseModel;

/** A live channel row (LiveChannelModel columns) with the profile's favourite, lock, hidden and archive flags; as a category row it carries categoryId, categoryName and channelCountPerGroup. */
public class LiveChannel extends BaseModel {
    /**
     * The numeric fields are boxed Longs that start at 0L, so their getters return 0 rather than
     * null until a setter stores null.
     */
    private Long uid = 0L;
    private Long connectionId = 0L;
    private Long num = 0L;
    private String name;
    private String streamType;
    private String streamId;
    private String streamIcon;
    private String epgChannelId;
    private Long added = 0L;
    private String categoryId;
    private String categoryName;
    private String customSid;
    /**
     * Unlike LiveChannelModel, which defaults tvArchive to "0", this field starts null, so a row
     * not filled from that column reads null rather than "0".
     */
    private String tvArchive;
    private String tvArchiveDuration;
    private String directSource;
    private String userAgent;
    /**
     * The flags are boxed Booleans that start at false. A setter given null makes the getter
     * return null, and unboxing that value in Java throws NullPointerException.
     */
    private Boolean favourite = false;
    private Boolean lock = false;
    private Boolean hidden = false;
    private Boolean archive = false;
    /**
     * Stays 0 for a channel row. On a category row it holds the number of channels in that
     * category, for example 12 for a group of 12 channels.
     */
    private Long channelCountPerGroup = 0L;

    /**
     * Each accessor returns or assigns the field directly, with no copying, null check or
     * conversion, so values pass through exactly as stored.
     */
    public Long getUid() { return uid; }
    public void setUid(Long uid) { this.uid = uid; }
    public Long getConnectionId() { return connectionId; }
    public void setConnectionId(Long connectionId) { this.connectionId = connectionId; }
    public Long getNum() { return num; }
    public void setNum(Long num) { this.num = num; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getStreamType() { return streamType; }
    public void setStreamType(String streamType) { this.streamType = streamType; }
    public String getStreamId() { return streamId; }
    public void setStreamId(String streamId) { this.streamId = streamId; }
    public String getStreamIcon() { return streamIcon; }
    public void setStreamIcon(String streamIcon) { this.streamIcon = streamIcon; }
    public String getEpgChannelId() { return epgChannelId; }
    public void setEpgChannelId(String epgChannelId) { this.epgChannelId = epgChannelId; }
    public Long getAdded() { return added; }
    public void setAdded(Long added) { this.added = added; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getCustomSid() { return customSid; }
    public void setCustomSid(String customSid) { this.customSid = customSid; }
    public String getTvArchive() { return tvArchive; }
    public void setTvArchive(String tvArchive) { this.tvArchive = tvArchive; }
    public String getTvArchiveDuration() { return tvArchiveDuration; }
    public void setTvArchiveDuration(String tvArchiveDuration) { this.tvArchiveDuration = tvArchiveDuration; }
    public String getDirectSource() { return directSource; }
    public void setDirectSource(String directSource) { this.directSource = directSource; }
    public String getUserAgent() { return userAgent; }
    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
    public Boolean getFavourite() { return favourite; }
    public void setFavourite(Boolean favourite) { this.favourite = favourite; }
    public Boolean getLock() { return lock; }
    public void setLock(Boolean lock) { this.lock = lock; }
    public Boolean getHidden() { return hidden; }
    public void setHidden(Boolean hidden) { this.hidden = hidden; }
    public Boolean getArchive() { return archive; }
    public void setArchive(Boolean archive) { this.archive = archive; }
    public Long getChannelCountPerGroup() { return channelCountPerGroup; }
    public void setChannelCountPerGroup(Long channelCountPerGroup) { this.channelCountPerGroup = channelCountPerGroup; }
}
