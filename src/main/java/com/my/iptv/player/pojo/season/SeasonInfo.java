/*
 * Holds a set of descriptive values as public fields with plain getters and setters, and nothing
 * is parsed, validated or derived.
 */
package com.my.iptv.player.pojo.season;

public class SeasonInfo {
    public String name;
    public String cover;
    public String plot;
    public String cast;
    public String director;
    public String genre;
    /**
     * releaseDate and lastModified are kept as raw Strings with no format enforced, so any
     * comparison or sorting by them is by text unless a caller parses them first.
     */
    public String releaseDate;
    public String lastModified;
    /**
     * rating is a primitive float, so an instance whose rating was never set reads 0.0 and cannot
     * be told apart from a real zero. rating5based is boxed and reads null when unset.
     */
    public float rating;
    public Integer rating5based;
    public String categoryId;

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

    public float getRating() {
        return rating;
    }

    public Integer getRating5based() {
        return rating5based;
    }

    public String getReleaseDate() {
        return releaseDate;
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

    /**
     * Takes a float, so a double value must be cast first, for example setRating((float) 7.25).
     */
    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setRating5based(Integer rating5based) {
        this.rating5based = rating5based;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }
}
