/*
 * Gathers into one flat object the E-prefixed fields that Episode also declares, the S-prefixed
 * fields that Season declares and the unprefixed fields that SeasonInfo declares, each as a public
 * field with a getter and setter. No method here copies from those types, so a caller filling this
 * model must assign each field itself. Not every field carries over: Episode's Eplot, Erating and
 * iswatch have no counterpart here, so values set there are lost when only this model is kept.
 */
package com.my.iptv.player.pojo.season;

public class SeasonEpisodeModel {
    public String Eid;
    public Integer EepisodeNum;
    public String Etitle;
    /**
     * Eseason and SseasonNumber are separate fields with no link between them. Setting one leaves
     * the other unchanged, so a caller that wants both must set each.
     */
    public Integer Eseason;
    public String EcontainerExtension;
    public String EmovieImage;
    public String cast;
    public String categoryId;
    public String cover;
    public String director;
    public String genre;
    public String plot;
    public String releaseDate;
    /**
     * rating is a String here while SeasonInfo keeps rating as a primitive float, so copying from
     * SeasonInfo needs a conversion, for example String.valueOf(7.5f) giving 7.5. A SeasonInfo
     * whose rating was never set carries over as 0.0 rather than null.
     */
    public String rating;
    /**
     * Integer here, the same type as SeasonInfo's rating5based, so it can be assigned directly and
     * stays null when never set.
     */
    public Integer rating5based;
    public String name;
    public String SairDate;
    public String Scover;
    public String ScoverBig;
    public Integer SepisodeCount;
    public Integer Sid;
    public String Sname;
    public String Soverview;
    public Integer SseasonNumber;
    public String lastModified;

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

    public String getEcontainerExtension() {
        return EcontainerExtension;
    }

    public Integer getEepisodeNum() {
        return EepisodeNum;
    }

    public String getEid() {
        return Eid;
    }

    public String getEmovieImage() {
        return EmovieImage;
    }

    public Integer getEseason() {
        return Eseason;
    }

    public String getEtitle() {
        return Etitle;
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

    public Integer getRating5based() {
        return rating5based;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getSairDate() {
        return SairDate;
    }

    public String getScover() {
        return Scover;
    }

    public String getScoverBig() {
        return ScoverBig;
    }

    public Integer getSepisodeCount() {
        return SepisodeCount;
    }

    public Integer getSid() {
        return Sid;
    }

    public String getSname() {
        return Sname;
    }

    public String getSoverview() {
        return Soverview;
    }

    public Integer getSseasonNumber() {
        return SseasonNumber;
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

    public void setEcontainerExtension(String econtainerExtension) {
        EcontainerExtension = econtainerExtension;
    }

    /**
     * Most setters name their parameter after the field with its first letter lowered, as
     * sepisodeCount for SepisodeCount. setEepisodeNum instead takes episodeNum. The differing case
     * is what lets these assignments omit this.
     */
    public void setEepisodeNum(Integer episodeNum) {
        EepisodeNum = episodeNum;
    }

    public void setEid(String eid) {
        Eid = eid;
    }

    public void setEmovieImage(String emovieImage) {
        EmovieImage = emovieImage;
    }

    public void setEseason(Integer eseason) {
        Eseason = eseason;
    }

    public void setEtitle(String etitle) {
        Etitle = etitle;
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

    public void setRating5based(Integer rating5based) {
        this.rating5based = rating5based;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setSairDate(String sairDate) {
        SairDate = sairDate;
    }

    public void setScover(String scover) {
        Scover = scover;
    }

    public void setScoverBig(String scoverBig) {
        ScoverBig = scoverBig;
    }

    public void setSepisodeCount(Integer sepisodeCount) {
        SepisodeCount = sepisodeCount;
    }

    public void setSid(Integer sid) {
        Sid = sid;
    }

    public void setSname(String sname) {
        Sname = sname;
    }

    public void setSoverview(String soverview) {
        Soverview = soverview;
    }

    public void setSseasonNumber(Integer sseasonNumber) {
        SseasonNumber = sseasonNumber;
    }
}
