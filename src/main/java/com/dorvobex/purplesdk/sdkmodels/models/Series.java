/*
 * Holds one series or series-category record as a plain bean on top of BaseModel, with getters and
 * setters and no other logic. Numeric fields start at 0 and the four Boolean flags at false, so a
 * new instance never returns null from them. Every String field starts null until set. All fields
 * are boxed types, so a setter can still store null, and code that unboxes such a getter
 * afterwards, as in an if on getFavourite(), then throws a NullPointerException.
 */
package com.dorvobex.purplesdk.sdkmodels.models;

import com.dorvobex.purplesdk.sdkmodels.BaseModel;

/** A series row (SeriesModel columns) with the profile's flags; as a category row it carries categoryId, categoryName and channelCountPerGroup. */
public class Series extends BaseModel {
    /**
     * Starts at 0 rather than null, as do connectionId and num below, so comparisons on a new
     * instance need no null check.
     */
    private Long uid = 0L;
    private Long connectionId = 0L;
    private Long num = 0L;
    private String name;
    private String seriesId;
    private String cover;
    private String plot;
    private String cast;
    private String director;
    private String genre;
    /**
     * Kept as text, like rating and episodeRunTime; nothing in this class parses or checks their
     * format.
     */
    private String releaseDate;
    private String rating;
    private String backdrop;
    private String youtubeTrailer;
    private String episodeRunTime;
    /**
     * Held as a number, unlike releaseDate, and 0 until set.
     */
    private Long lastModified = 0L;
    private String categoryId;
    private String categoryName;
    /**
     * Starts at 0; an Integer, unlike the Long counters around it.
     */
    private Integer defaultCategoryIndex = 0;
    private String userAgent;
    /**
     * Favourite, lock, hidden and archive start false, so a record read before any flag is set
     * counts as none of them.
     */
    private Boolean favourite = false;
    private Boolean lock = false;
    private Boolean hidden = false;
    private Boolean archive = false;
    /**
     * Starts at 0 and keeps that value unless a caller sets it.
     */
    private Long channelCountPerGroup = 0L;

    /**
     * Each getter and setter returns or stores the given object as is, with no copying, trimming
     * or validation.
     */
    public Long getUid() { return uid; }
    public void setUid(Long uid) { this.uid = uid; }
    public Long getConnectionId() { return connectionId; }
    public void setConnectionId(Long connectionId) { this.connectionId = connectionId; }
    public Long getNum() { return num; }
    public void setNum(Long num) { this.num = num; }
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
    public Long getLastModified() { return lastModified; }
    public void setLastModified(Long lastModified) { this.lastModified = lastModified; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public Integer getDefaultCategoryIndex() { return defaultCategoryIndex; }
    public void setDefaultCategoryIndex(Integer defaultCategoryIndex) { this.defaultCategoryIndex = defaultCategoryIndex; }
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
