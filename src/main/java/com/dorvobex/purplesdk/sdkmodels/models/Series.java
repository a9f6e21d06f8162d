package com.dorvobex.purplesdk.sdkmodels.models;

import com.dorvobex.purplesdk.sdkmodels.BaseModel;

/** A series row (SeriesModel columns) with the profile's flags; as a category row it carries categoryId, categoryName and channelCountPerGroup. */
public class Series extends BaseModel {
    private long uid;
    private long connectionId;
    private long num;
    private String name;
    private String seriesId;
    private String cover;
    private String plot;
    private String cast;
    private String director;
    private String genre;
    private String releaseDate;
    private String rating;
    private String backdrop;
    private String youtubeTrailer;
    private String episodeRunTime;
    private long lastModified;
    private String categoryId;
    private String categoryName;
    private int defaultCategoryIndex;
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
    public String getSeriesId() { return seriesId; }
    public void setSeriesId(String seriesId) { this.seriesId = seriesId; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getPlot() { return plot; }
    public void setPlot(String plot) { this.plot = plot; }
    public String getCast() { return cast; }
    public void setCast(String cast) { this.cast = cast; }
    public String getDirector() { return director; }
    public void setDirector(String director) { this.director = director; }
    public String getGenre() { return genre; }
    public void setGenre(String genre) { this.genre = genre; }
    public String getReleaseDate() { return releaseDate; }
    public void setReleaseDate(String releaseDate) { this.releaseDate = releaseDate; }
    public String getRating() { return rating; }
    public void setRating(String rating) { this.rating = rating; }
    public String getBackdrop() { return backdrop; }
    public void setBackdrop(String backdrop) { this.backdrop = backdrop; }
    public String getYoutubeTrailer() { return youtubeTrailer; }
    public void setYoutubeTrailer(String youtubeTrailer) { this.youtubeTrailer = youtubeTrailer; }
    public String getEpisodeRunTime() { return episodeRunTime; }
    public void setEpisodeRunTime(String episodeRunTime) { this.episodeRunTime = episodeRunTime; }
    public long getLastModified() { return lastModified; }
    public void setLastModified(long lastModified) { this.lastModified = lastModified; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public int getDefaultCategoryIndex() { return defaultCategoryIndex; }
    public void setDefaultCategoryIndex(int defaultCategoryIndex) { this.defaultCategoryIndex = defaultCategoryIndex; }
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
