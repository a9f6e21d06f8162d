package com.dorvobex.purplesdk.sdkmodels.models;

import com.dorvobex.purplesdk.sdkmodels.BaseModel;

/** A live channel row (LiveChannelModel columns) with the profile's favourite, lock, hidden and archive flags; as a category row it carries categoryId, categoryName and channelCountPerGroup. */
public class LiveChannel extends BaseModel {
    private long uid;
    private long connectionId;
    private long num;
    private String name;
    private String streamType;
    private String streamId;
    private String streamIcon;
    private String epgChannelId;
    private long added;
    private String categoryId;
    private String categoryName;
    private String customSid;
    private String tvArchive;
    private String tvArchiveDuration;
    private String directSource;
    private String userAgent;
    private boolean favourite;
    private boolean lock;
    private boolean hidden;
    private boolean archive;
    private long channelCountPerGroup;

    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public long getConnectionId() { return connectionId; }
    public void setConnectionId(long connectionId) { this.connectionId = connectionId; }
    public long getNum() { return num; }
    public void setNum(long num) { this.num = num; }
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
    public long getAdded() { return added; }
    public void setAdded(long added) { this.added = added; }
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
    public boolean getFavourite() { return favourite; }
    public void setFavourite(boolean favourite) { this.favourite = favourite; }
    public boolean getLock() { return lock; }
    public void setLock(boolean lock) { this.lock = lock; }
    public boolean getHidden() { return hidden; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }
    public boolean getArchive() { return archive; }
    public void setArchive(boolean archive) { this.archive = archive; }
    public long getChannelCountPerGroup() { return channelCountPerGroup; }
    public void setChannelCountPerGroup(long channelCountPerGroup) { this.channelCountPerGroup = channelCountPerGroup; }
}
