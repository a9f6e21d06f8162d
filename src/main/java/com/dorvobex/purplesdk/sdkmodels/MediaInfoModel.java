package com.dorvobex.purplesdk.sdkmodels;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description of one movie or series, as the detail screens show it. seriesInfoModel is set for a
 * series only. The getters serve callers that read a field as getX().
 */
public class MediaInfoModel implements Serializable {
    public String name;
    public String title;
    public String plot;
    public String casts;
    public String director;
    public String genre;
    public String rating;
    public String release_date;
    public String duration;
    public String backdrop_path;
    public String youtube_trailer;
    public String container_extension;
    public SeriesInfoModel seriesInfoModel;

    public String getPlot() { return plot; }
    public String getGenre() { return genre; }
    public String getRelease_date() { return release_date; }
    public String getDuration() { return duration; }
    public String getBackdrop_path() { return backdrop_path; }

    /** Seasons and episodes of a series; each episode names its season. */
    public static class SeriesInfoModel implements Serializable {
        public ArrayList<Seasons> seasonList;
        public ArrayList<Episodes> episodesList;
    }
}
