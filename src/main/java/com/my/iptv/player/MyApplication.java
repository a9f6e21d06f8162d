/*
 * Starts the app process by keeping a static handle to itself, opening the Room database named
 * iptv and updating the TLS security provider, then serves as a shared access point for
 * preferences and database queries. Other code reaches it through getInstance and getDatabase,
 * which return null until onCreate has run. The series loaders read rows from the series DAO, sort
 * them by a sort type held in preferences, and can prepend three category rows whose counts come
 * from separate DAO queries.
 */
package com.my.iptv.player;

import android.content.Context;

import androidx.multidex.MultiDexApplication;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.my.iptv.player.network.TlsSupport;
import com.my.iptv.player.prefs.AppPrefs;

import com.google.gson.Gson;
import com.my.iptv.player.pojo.EpisodesWatchModel;
import com.my.iptv.player.pojo.RemoteConfigModel;
import com.my.iptv.player.pojo.VODSERIESTABLE;

import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLContext;

public class MyApplication extends MultiDexApplication {


    /**
     * The order of these names fixes the position and count query of each category row the series
     * loaders insert: index 0 uses the all-count, 1 the recent count, 2 the favourite count.
     */
    public static String[] categoryNames = {"All", "Recent played", "Favourite"};
    public static MyApplication app;
    public static AppDatabase database;
    public AppPrefs prefs;

    public static synchronized MyApplication getInstance() {
        return MyApplication.app;
    }

    public static AppDatabase getDatabase() {
        return MyApplication.database;
    }



    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so getInstance returns this instance from here on; before this line it returns
        // null.
        MyApplication.app = this;
        RoomDatabase.Builder<AppDatabase> databaseBuilder =
                Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "iptv");
        databaseBuilder.a();
        MyApplication.database = (AppDatabase) databaseBuilder.b();
        MyApplication.updateSecurityProvider(this);
    }


    public static void updateSecurityProvider(Context context) {
        // Each step has its own try, so a missing TLS 1.2 algorithm does not stop the provider
        // install; both failures are only printed and startup continues.
        try {
            TlsSupport.initialize();
            final SSLContext instance = SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException ex) {

            ex.printStackTrace();
        }

        try {
            ProviderInstaller.installIfNeeded(context.getApplicationContext());
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException ex2) {

            ex2.printStackTrace();
        }
    }

    /**
     * Parses the remote-config JSON stored in preferences into a RemoteConfigModel, so the result
     * reflects whatever JSON was last saved; Gson returns null for a null input string.
     */
    public static RemoteConfigModel getRemoteConfig() {
        final RemoteConfigModel remoteConfigModel = new Gson().fromJson(MyApplication.getInstance().getPrefs().getRemoteConfigJson(), RemoteConfigModel.class);
        return new Gson().fromJson(MyApplication.getInstance().getPrefs().getRemoteConfigJson(), RemoteConfigModel.class);
    }

    public AppPrefs getPrefs() {
        // Created on first call and kept in the field, so every later call shares one AppPrefs.
        if (null == prefs) {
            prefs = new AppPrefs(this);
        }
        return prefs;
    }

    /**
     * This and the next two methods pass straight through to the episode-watch DAO on the static
     * database, which is set only in onCreate.
     */
    public EpisodesWatchModel findEpisodeWatch(String profileId, String episodeNum) {
        return database.episodeWatchDao().findWatch(profileId, episodeNum);
    }

    public void saveEpisodeWatch(EpisodesWatchModel item) {
        database.episodeWatchDao().insert(item);
    }

    public void markEpisodeWatched(boolean finished, String profileId, String episodeNum) {
        database.episodeWatchDao().updateWatched(finished, profileId, episodeNum);
    }

    public List<VODSERIESTABLE> loadSeriesAll(boolean addCategory) {

        List<VODSERIESTABLE> all = database.vodSeriesDao().getAllSeries();
        // Sorting runs before the category rows are inserted, so the three added rows stay at
        // positions 0 to 2 and are never reordered among the series.
        sortSeries(all, MyApplication.getInstance().getPrefs().getSeriesSortType());
        // Example: with five series and addCategory true the list comes back with eight rows, the
        // three category rows first; an empty result gets no category rows.
        if (addCategory && all.size() > 0) {
            for (int i = 0; i < categoryNames.length; i++) {
                VODSERIESTABLE vodSeriesTable = new VODSERIESTABLE();
                vodSeriesTable.setCategory_name(categoryNames[i]);
                vodSeriesTable.setCategory_id(categoryNames[i]);
                int count;
                if (i == 0) {
                    count = database.vodSeriesDao().countAll();
                    vodSeriesTable.setChannel_count_per_group(count);
                } else if (i == 1) {
                    count = database.vodSeriesDao().countRecent();
                    vodSeriesTable.setChannel_count_per_group(count);
                } else if (i == 2) {
                    count = database.vodSeriesDao().countFavourite(true);
                    vodSeriesTable.setChannel_count_per_group(count);
                }

                all.add(i, vodSeriesTable);
            }
        }
        return all;
    }


    public List<VODSERIESTABLE> loadSeriesFiltered(boolean addCategory, String category) {

        List<VODSERIESTABLE> all = database.vodSeriesDao().getSeriesByCategory(category);
        // Same steps as loadSeriesAll, but the rows come from one category and the sort type and
        // counts use their filtered variants.
        sortSeries(all, MyApplication.getInstance().getPrefs().getFilteredSortType());
        if (addCategory && all.size() > 0) {
            for (int i = 0; i < categoryNames.length; i++) {
                VODSERIESTABLE vodSeriesTable = new VODSERIESTABLE();
                vodSeriesTable.setCategory_name(categoryNames[i]);
                vodSeriesTable.setCategory_id(categoryNames[i]);
                int count;
                if (i == 0) {
                    count = database.vodSeriesDao().countAllFiltered();
                    vodSeriesTable.setChannel_count_per_group(count);
                } else if (i == 1) {
                    count = database.vodSeriesDao().countRecentFiltered();
                    vodSeriesTable.setChannel_count_per_group(count);
                } else if (i == 2) {
                    count = database.vodSeriesDao().countFavouriteFiltered(true);
                    vodSeriesTable.setChannel_count_per_group(count);
                }

                all.add(i, vodSeriesTable);
            }
        }
        return all;
    }


    public final void sortSeries(List<VODSERIESTABLE> list, int sortType) {
        // Any exception thrown while sorting, such as from a null added value or name, is caught
        // and ignored, so the caller gets the list back without an error.
        try {
            Collections.sort(list, new Comparator<VODSERIESTABLE>() {
                @Override
                public int compare(VODSERIESTABLE u1, VODSERIESTABLE u2) {
                    // Cases 1 and 3 sort ascending by default index or name, cases 2 and 4
                    // descending by added text or name; a null element or an unknown sort type
                    // compares as equal.
                    switch (sortType) {
                        case 1:
                            if (u1 == null || u2 == null) break;
                            // Example: indexes 3 and 7 give -4, so the row with index 3 comes
                            // first.
                            return u1.getDefault_category_index() - u2.getDefault_category_index();
                        case 2:
                            if (u1 == null || u2 == null) break;
                            return u2.getAdded().compareToIgnoreCase(u1.getAdded());
                        case 3:
                            if (u1 == null || u2 == null) break;
                            return u1.getCategory_name().compareToIgnoreCase(u2.getCategory_name());
                        case 4:
                            if (u1 == null || u2 == null) break;
                            return u2.getCategory_name().compareToIgnoreCase(u1.getCategory_name());
                        default:
                            break;
                    }
                    return 0;
                }
            });
        } catch (Exception ex) {
        }
    }
}
