/*
 * Records whether one episode of a series has been watched, keyed by series id and episode id,
 * with its season and title. The player activity creates it and passes it to the database, and it
 * can be sent through a Parcel. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.my.iptv.player.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class EpisodesWatchModel implements Parcelable {
    /**
     * Integer so it can be null; the parcel format keeps null apart from any number.
     */
    private Integer _id;

    private String series_id;
    private String episode_id;
    private String seasons;
    private String title;
    private boolean isWatch;

    public EpisodesWatchModel() {
    }

    public EpisodesWatchModel(Parcel in) {
        // A 0 flag byte means writeToParcel saw a null _id and wrote no int after it.
        if (in.readByte() == 0) {
            _id = null;
        } else {
            _id = in.readInt();
        }
        series_id = in.readString();
        seasons = in.readString();
        episode_id = in.readString();
        title = in.readString();
        // Any nonzero byte reads as watched, matching the 1 or 0 that writeToParcel writes.
        isWatch = in.readByte() != 0;
    }

    public static final Creator<EpisodesWatchModel> CREATOR = new Creator<EpisodesWatchModel>() {
        @Override
        public EpisodesWatchModel createFromParcel(Parcel in) {
            return new EpisodesWatchModel(in);
        }

        @Override
        public EpisodesWatchModel[] newArray(int size) {
            return new EpisodesWatchModel[size];
        }
    };

    public Integer get_id() {
        return _id;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getEpisode_id() {
        return episode_id;
    }

    public void setEpisode_id(String episode_id) {
        this.episode_id = episode_id;
    }

    public String getSeasons() {
        return seasons;
    }

    public void setSeasons(String sessions) {
        this.seasons = sessions;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public boolean isWatch() {
        return isWatch;
    }

    public void setWatch(boolean watch) {
        isWatch = watch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: flag byte and optional int for _id, then series_id, seasons, episode_id, title, then
     * isWatch as a byte. For example, _id 7 writes byte 1 then int 7, while null writes only byte
     * 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(_id);
        }
        dest.writeString(series_id);
        dest.writeString(seasons);
        dest.writeString(episode_id);
        dest.writeString(title);
        dest.writeByte((byte) (isWatch ? 1 : 0));
    }
}
