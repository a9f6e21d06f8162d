/*
 * Carries the options of a data fetch between screens as a Parcelable: eight boolean flags and two
 * strings. writeToParcel stores each flag as one byte (1 or 0) and then the strings. The Parcel
 * constructor reads them back in the same order, so both lists must change together when a field
 * is added or moved. A new instance has every flag false and both strings null.
 */
package com.alletec.player.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What FetchDataActivity is to download and where it goes afterwards (extra "FETCH_DATA_MODEL").
 * Callers write the fields and read the flags through the is-getters, so both spellings reach one
 * value.
 */
public class FetchDataModel implements Parcelable {
    public boolean fromMain;
    public boolean fromDashboard;
    public boolean fromSetting;
    public boolean fromPlayList;
    public boolean jumpToDashboard;
    public boolean refreshAll;
    public boolean refreshEpg;
    public boolean m3u;
    public String mediaType;
    public String m3uUrl;

    public FetchDataModel() {
    }

    /**
     * Any byte other than 0 reads as true. Moving a line here without the matching line in
     * writeToParcel shifts every later field.
     */
    protected FetchDataModel(Parcel in) {
        fromMain = in.readByte() != 0;
        fromDashboard = in.readByte() != 0;
        fromSetting = in.readByte() != 0;
        fromPlayList = in.readByte() != 0;
        jumpToDashboard = in.readByte() != 0;
        refreshAll = in.readByte() != 0;
        refreshEpg = in.readByte() != 0;
        m3u = in.readByte() != 0;
        // readString gives back null where null was written, so an unset mediaType or m3uUrl stays
        // null after the trip.
        mediaType = in.readString();
        m3uUrl = in.readString();
    }

    public boolean isFromDashboard() {
        return fromDashboard;
    }

    public boolean isFromSetting() {
        return fromSetting;
    }

    public boolean isJumpToDashboard() {
        return jumpToDashboard;
    }

    public boolean isRefreshAll() {
        return refreshAll;
    }

    public boolean isRefreshEpg() {
        return refreshEpg;
    }

    public boolean isM3u() {
        return m3u;
    }

    public void setM3u(boolean m3u) {
        this.m3u = m3u;
    }

    public void setFromMain(boolean fromMain) {
        this.fromMain = fromMain;
    }

    public void setFromDashboard(boolean fromDashboard) {
        this.fromDashboard = fromDashboard;
    }

    public void setRefreshEpg(boolean refreshEpg) {
        this.refreshEpg = refreshEpg;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setM3uUrl(String m3uUrl) {
        this.m3uUrl = m3uUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (fromMain ? 1 : 0));
        dest.writeByte((byte) (fromDashboard ? 1 : 0));
        dest.writeByte((byte) (fromSetting ? 1 : 0));
        dest.writeByte((byte) (fromPlayList ? 1 : 0));
        dest.writeByte((byte) (jumpToDashboard ? 1 : 0));
        dest.writeByte((byte) (refreshAll ? 1 : 0));
        dest.writeByte((byte) (refreshEpg ? 1 : 0));
        dest.writeByte((byte) (m3u ? 1 : 0));
        dest.writeString(mediaType);
        dest.writeString(m3uUrl);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android's Parcelable contract looks up this static CREATOR to rebuild instances, for example
     * from an Intent extra.
     */
    public static final Creator<FetchDataModel> CREATOR = new Creator<FetchDataModel>() {
        @Override
        public FetchDataModel createFromParcel(Parcel in) {
            return new FetchDataModel(in);
        }

        @Override
        public FetchDataModel[] newArray(int size) {
            return new FetchDataModel[size];
        }
    };
}
