/*
 * Downloads a provider's movie and series catalogue through a chain of FetchTask requests, stores
 * each item in the local database, and then moves on to ActivityStart. onCreate calls
 * loadMovieCategories, which first reads the saved user whose username and password every request
 * body carries. The movie category listener then starts the movie stream request, whose success
 * starts the series category request, whose finish starts the series request, whose success opens
 * the start screen. The category listeners fill movieCategories and seriesCategories, which the
 * stream listeners read to give each item a category name and index. A parse failure shows the
 * exception text, and in the stream listeners it also keeps the next step from starting.
 */
package com.my.iptv.player.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.iptv.player.core.base.BaseActivity;
import com.iptv.player.core.databinding.ActivityFetchBinding;
import com.iptv.player.core.network.FetchTask;
import com.iptv.player.core.utils.Config;
import com.iptv.player.core.utils.JsonKeys;
import com.iptv.player.core.utils.Utils;

import com.my.iptv.player.MyApplication;
import com.my.iptv.player.pojo.User_info;
import com.my.iptv.player.pojo.VODSERIESTABLE;
import com.dorvobex.vod.player.R;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFetch extends BaseActivity {
    /**
     * Loaded in fetchMovieCategories before the first request; every getRequestBody dereferences
     * it, so it must be set before any FetchTask starts.
     */
    public User_info user;
    /**
     * Set to this activity in onCreate and passed to every FetchTask and message in this class.
     */
    public Context context;
    public ActivityFetchBinding binding;
    /**
     * Each maps a category_id to the category name with "_" and its position in the server's list
     * appended, e.g. "Drama" at position 4 is stored as "Drama_4". The stream listeners split that
     * value at its last underscore to recover both parts. Each map is null until its category
     * request succeeds.
     */
    public HashMap<String, String> movieCategories, seriesCategories;


    /**
     * Handles the movie category request: posts the credentials with action get_vod_categories
     * and, on success, rebuilds movieCategories from the returned JSON array.
     */
    public FetchTask.Listener movieCategoryListener = new FetchTask.Listener() {
        public String error = null;
        @Override
        public RequestBody getRequestBody() {
            MultipartBody.Builder httpBuilder =  new MultipartBody.Builder();
            httpBuilder.setType(MultipartBody.FORM);
            httpBuilder.addFormDataPart("username", user.getUsername());
            httpBuilder.addFormDataPart("password", user.getPassword());
            httpBuilder.addFormDataPart("action", "get_vod_categories");
            return httpBuilder.build();
        }

        @Override
        public HashMap<String, String> getParams() {
            return null;
        }

        @Override
        public void onStart() {}

        @Override
        public void onError(String output) {
            Utils.showMessage(context, output);
        }

        @Override
        public void onSuccess(String output) {
            // A fresh map each time, so a repeated call drops categories from an earlier response.
            // If the same category_id appears twice, put keeps the later name and position.
            movieCategories = new HashMap<>();
            try {
                JSONArray jsonArray = new JSONArray(output);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String value = jsonObject.getString(JsonKeys.CATEGORY_ID);
                    // Appending the loop index keeps the list position together with the name. A
                    // name that itself contains underscores survives because readers split at the
                    // last one, e.g. "Kids_TV" at position 2 becomes "Kids_TV_2", read back as
                    // "Kids_TV" and 2.
                    String categoryName = jsonObject.getString(JsonKeys.CATEGORY_NAME) + "_" + i;
                    Utils.log("ActivityFetch", "Movies Categories : " + categoryName);
                    movieCategories.put(value, categoryName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Utils.showMessage(context, String.valueOf(e));
            }
        }

        @Override
        public void onFinish() {
            if (error == null) {
                Utils.log("ActivityFetch_movieCategoryListener", "movieCategoryListener");
                // The stream request starts only when at least one category was parsed. With an
                // empty array, or a parse failure on the first entry, nothing more is fetched and
                // the screen stays on the wait message.
                if (movieCategories != null && movieCategories.size()>0) {
                    Utils.log("ActivityFetchmovie_url", Config.getApiUrl());
                    new FetchTask(context,11111, Config.getApiUrl(), null, movieStreamListener).execute();
                }
            }
        }
    };
    /**
     * Handles the movie stream request (action get_vod_streams): turns each JSON object into a
     * VODSERIESTABLE row, tags it with category, favourite and recent state, and writes the rows
     * to vodSeriesDao in batches.
     */
    public FetchTask.Listener movieStreamListener = new FetchTask.Listener() {
        @Override
        public RequestBody getRequestBody() {
            MultipartBody.Builder httpBuilder =  new MultipartBody.Builder();
            httpBuilder.setType(MultipartBody.FORM);
            httpBuilder.addFormDataPart("username", user.getUsername());
            httpBuilder.addFormDataPart("password", user.getPassword());
            httpBuilder.addFormDataPart("action", "get_vod_streams");
            return httpBuilder.build();
        }

        @Override
        public HashMap<String, String> getParams() {
            return null;
        }

        @Override
        public void onStart() {}

        @Override
        public void onError(String output) {
            Utils.showMessage(context, output);
        }

        @Override
        public void onSuccess(String output) {
            // Used as a batch buffer and cleared after each insert, so at most 5000 rows are held
            // at once.
            List<VODSERIESTABLE> vodLiveStreamsTables = new ArrayList<>();

            try {
                JSONArray jsonArray = new JSONArray(output);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    VODSERIESTABLE vodLiveStreamsTable = new VODSERIESTABLE();
                    // A key that is present but JSON null is stored as "-1". An absent key leaves
                    // the setter uncalled, so the field keeps whatever VODSERIESTABLE starts with.
                    if (jsonObject.has(JsonKeys.NUM)) {
                        vodLiveStreamsTable.setNum(!jsonObject.isNull(JsonKeys.NUM) ? jsonObject.getString(JsonKeys.NUM) : "-1");
                    }
                    if (jsonObject.has(JsonKeys.ADDED)) {
                        vodLiveStreamsTable.setAdded(!jsonObject.isNull(JsonKeys.ADDED) ? jsonObject.getString(JsonKeys.ADDED) : "-1");
                    }
                    if (jsonObject.has(JsonKeys.RATING)) {
                        vodLiveStreamsTable.setRating(!jsonObject.isNull(JsonKeys.RATING) ? jsonObject.getString(JsonKeys.RATING) : "-1");
                    }
                    if (jsonObject.has(JsonKeys.CATEGORY_ID)) {
                        vodLiveStreamsTable.setCategory_id(!jsonObject.isNull(JsonKeys.CATEGORY_ID) ? jsonObject.getString(JsonKeys.CATEGORY_ID) : "-1");

                        // The lookup uses the stored id, so a null category_id becomes "-1". That
                        // id normally has no map entry and so falls into setUncategorised.
                        if (movieCategories != null) {
                            String defCatWithName = movieCategories.get(vodLiveStreamsTable.getCategory_id());
                            // An id missing from the map, or a value without an underscore, is
                            // filed under the fixed uncategorised id, name and index.
                            if (defCatWithName == null || !defCatWithName.contains("_")) {
                                setUncategorised(vodLiveStreamsTable);
                            } else {
                                String default_category_name = defCatWithName.substring(0, defCatWithName.lastIndexOf("_"));
                                Utils.log("ActivityFetch", "category123_category_name" + default_category_name);

                                // The suffix after the last underscore was written from the loop
                                // index in movieCategoryListener, so it parses as an int; e.g.
                                // "Action_7" gives name "Action" and index 7.
                                int default_category_index = Integer.parseInt(defCatWithName.substring(defCatWithName.lastIndexOf("_") + 1));
                                Utils.log("ActivityFetch", "category123_default_category_index" + String.valueOf(default_category_index));

                                vodLiveStreamsTable.setDefault_category_index(default_category_index);
                                vodLiveStreamsTable.setCategory_name(default_category_name);
                            }
                        }
                    }
                    if (jsonObject.has(JsonKeys.STREAM_ID)) {
                        vodLiveStreamsTable.setStream_id(!jsonObject.isNull(JsonKeys.STREAM_ID) ? jsonObject.getString(JsonKeys.STREAM_ID) : "-1");
                    }
                    if (jsonObject.has(JsonKeys.RATING_5BASED)) {
                        vodLiveStreamsTable.setRating_5based(!jsonObject.isNull(JsonKeys.RATING_5BASED) ? jsonObject.getString(JsonKeys.RATING_5BASED) : "-1");
                    }
                    if (jsonObject.has(JsonKeys.STREAM_ICON)) {
                        // Unlike the other null-safe fields, a null icon becomes an empty string
                        // rather than "-1".
                        vodLiveStreamsTable.setStream_icon(!jsonObject.isNull(JsonKeys.STREAM_ICON) ? jsonObject.getString(JsonKeys.STREAM_ICON) : "");
                    }
                    if (jsonObject.has(JsonKeys.DIRECT_SOURCE)) {
                        vodLiveStreamsTable.setDirect_source(jsonObject.getString(JsonKeys.DIRECT_SOURCE));
                    }
                    if (jsonObject.has(JsonKeys.CONTAINER_EXTENSION)) {
                        vodLiveStreamsTable.setContainer_extension(jsonObject.getString(JsonKeys.CONTAINER_EXTENSION));
                    }
                    if (jsonObject.has(JsonKeys.NAME)) {
                        vodLiveStreamsTable.setName(jsonObject.getString(JsonKeys.NAME));
                    }
                    if (jsonObject.has(JsonKeys.STREAM_TYPE)) {
                        vodLiveStreamsTable.setStream_type(jsonObject.getString(JsonKeys.STREAM_TYPE));
                    }
                    if (jsonObject.has(JsonKeys.CUSTOM_SID)) {
                        vodLiveStreamsTable.setCustom_sid(jsonObject.getString(JsonKeys.CUSTOM_SID));
                    }
                    if (jsonObject.has(JsonKeys.ADDED)) {
                        // This runs after the null-safe ADDED handling above and sets the same
                        // null-safe value again.
                        vodLiveStreamsTable.setAdded(!jsonObject.isNull(JsonKeys.ADDED) ? jsonObject.getString(JsonKeys.ADDED) : "-1");
                    }
                    // Check if it's FAV
                    vodLiveStreamsTable.setFav(MyApplication.getDatabase().favouriteDao().countByStreamId(!jsonObject.isNull(JsonKeys.STREAM_ID) ? jsonObject.getString(JsonKeys.STREAM_ID) : "-1") > 0);
                    // Check if it's Recently Watched
                    vodLiveStreamsTable.setRec(MyApplication.getDatabase().recentDao().countByStreamId(!jsonObject.isNull(JsonKeys.STREAM_ID) ? jsonObject.getString(JsonKeys.STREAM_ID) : "-1") > 0);

                    // By this point the favourite and recent flags above have been set by counting
                    // stored matches for stream_id, using "-1" when stream_id is absent or null;
                    // any count above zero sets the flag.
                    vodLiveStreamsTables.add(vodLiveStreamsTable);

                    // Flushing at exactly 5000 keeps memory bounded; e.g. 12,300 streams are
                    // inserted as 5000, 5000, and then the remaining 2300 after the loop.
                    if (vodLiveStreamsTables.size() == 5000) {
                        Utils.log("ActivityFetch", "onResponse: " + vodLiveStreamsTables.size());
                        MyApplication.getDatabase().vodSeriesDao().insertAll(vodLiveStreamsTables);
                        vodLiveStreamsTables.clear();
                    }

                }

                // Writes the final partial batch. It is skipped when the array was empty or its
                // length was an exact multiple of 5000.
                if (!vodLiveStreamsTables.isEmpty()) {
                    MyApplication.getDatabase().vodSeriesDao().insertAll(vodLiveStreamsTables);
                    vodLiveStreamsTables.clear();
                }

                // The series phase starts only after all movie rows are inserted. A JSONException
                // anywhere above skips this call: batches already inserted stay in the database,
                // but nothing further is fetched.
                loadSeriesCategories();
            } catch (JSONException e) {
                e.printStackTrace();
                Utils.showMessage(context, String.valueOf(e));
            }
        }

        // Does nothing, because the next step is started from onSuccess instead, and so only after
        // parsing succeeds.
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onFinish() {

        }
    };
    /**
     * Works like the movie category listener but with action get_series_categories, filling
     * seriesCategories with the same "name_position" values.
     */
    public FetchTask.Listener seriesCategoryListener = new FetchTask.Listener() {
        public String error = null;
        @Override
        public RequestBody getRequestBody() {
            MultipartBody.Builder httpBuilder =  new MultipartBody.Builder();
            httpBuilder.setType(MultipartBody.FORM);
            httpBuilder.addFormDataPart("username", user.getUsername());
            httpBuilder.addFormDataPart("password", user.getPassword());
            httpBuilder.addFormDataPart("action", "get_series_categories");
            return httpBuilder.build();
        }

        @Override
        public HashMap<String, String> getParams() {
            return null;
        }

        @Override
        public void onStart() {}

        @Override
        public void onError(String output) {
            Utils.showMessage(context, output);
        }

        @Override
        public void onSuccess(String output) {
            seriesCategories = new HashMap<>();
            try {
                JSONArray jsonArray = new JSONArray(output);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String value = jsonObject.getString(JsonKeys.CATEGORY_ID);
                    String categoryName = jsonObject.getString(JsonKeys.CATEGORY_NAME) + "_" + i;
                    seriesCategories.put(value, categoryName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Config.logError("ActivityFetchlive_category_ee", String.valueOf(e));
                Utils.showMessage(context, String.valueOf(e));
            }
        }

        @Override
        public void onFinish() {
            if (error == null) {
                if (movieCategories != null && movieCategories.size()>0) {
                    Utils.log("ActivityFetchseries_url", Config.getApiUrl());
                    new FetchTask(context,11111, Config.getApiUrl(), null, seriesStreamListener).execute();
                }
            } else {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Handles the series request (action get_series). It builds rows the same way as the movie
     * streams but with series fields, and it looks up favourite and recent state by series_id
     * instead of stream_id.
     */
    public FetchTask.Listener seriesStreamListener = new FetchTask.Listener() {
        @Override
        public RequestBody getRequestBody() {
            MultipartBody.Builder httpBuilder =  new MultipartBody.Builder();
            httpBuilder.setType(MultipartBody.FORM);
            httpBuilder.addFormDataPart("username", user.getUsername());
            httpBuilder.addFormDataPart("password", user.getPassword());
            httpBuilder.addFormDataPart("action", "get_series");
            return httpBuilder.build();
        }

        @Override
        public HashMap<String, String> getParams() {
            return null;
        }

        @Override
        public void onStart() {}

        @Override
        public void onError(String output) {
            Utils.showMessage(context, output);
        }

        @Override
        public void onSuccess(String output) {
            List<VODSERIESTABLE> vodLiveStreamsTables = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(output);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    VODSERIESTABLE vodLiveStreamsTable = new VODSERIESTABLE();

                    if (jsonObject.has(JsonKeys.NUM)) {
                        vodLiveStreamsTable.setNum(!jsonObject.isNull(JsonKeys.NUM) ? jsonObject.getString(JsonKeys.NUM) : "-1");
                    }
                    if (jsonObject.has(JsonKeys.RATING)) {
                        vodLiveStreamsTable.setRating(!jsonObject.isNull(JsonKeys.RATING) ? jsonObject.getString(JsonKeys.RATING) : "-1");
                    }
                    if (jsonObject.has(JsonKeys.CATEGORY_ID)) {
                        vodLiveStreamsTable.setCategory_id(!jsonObject.isNull(JsonKeys.CATEGORY_ID) ? jsonObject.getString(JsonKeys.CATEGORY_ID) : "-1");
                        // Names and indices come from seriesCategories, so the index here is a
                        // position in the series category list, not in the movie list.
                        if (seriesCategories != null) {
                            String defCatWithName = seriesCategories.get(vodLiveStreamsTable.getCategory_id());

                            if (defCatWithName == null || !defCatWithName.contains("_")) {
                                setUncategorised(vodLiveStreamsTable);
                            } else {
                                String default_category_name = defCatWithName.substring(0, defCatWithName.lastIndexOf("_"));
                                Utils.log("category123_category_name", default_category_name);

                                int default_category_index = Integer.parseInt(defCatWithName.substring(defCatWithName.lastIndexOf("_") + 1));
                                Utils.log("category123_default_category_index", String.valueOf(default_category_index));

                                vodLiveStreamsTable.setDefault_category_index(default_category_index);
                                vodLiveStreamsTable.setCategory_name(default_category_name);
                            }
                        }
                    }
                    if (jsonObject.has(JsonKeys.RATING_5BASED)) {
                        vodLiveStreamsTable.setRating_5based(!jsonObject.isNull(JsonKeys.RATING_5BASED) ? jsonObject.getString(JsonKeys.RATING_5BASED) : "-1");
                    }
                    if (jsonObject.has(JsonKeys.SERIES_ID)) {
                        vodLiveStreamsTable.setSeries_id(!jsonObject.isNull(JsonKeys.SERIES_ID) ? jsonObject.getString(JsonKeys.SERIES_ID) : "-1");
                    }
                    if (jsonObject.has(JsonKeys.EPISODE_RUN_TIME)) {
                        vodLiveStreamsTable.setEpisode_run_time(!jsonObject.isNull(JsonKeys.EPISODE_RUN_TIME) ? jsonObject.getString(JsonKeys.EPISODE_RUN_TIME) : "-1");
                    }
                    if (jsonObject.has(JsonKeys.LAST_MODIFIED)) {
                        vodLiveStreamsTable.setLast_modified(!jsonObject.isNull(JsonKeys.LAST_MODIFIED) ? jsonObject.getString(JsonKeys.LAST_MODIFIED) : "-1");
                    }
                    if (jsonObject.has(JsonKeys.RELEASE_DATE)) {
                        vodLiveStreamsTable.setReleaseDate(jsonObject.getString(JsonKeys.RELEASE_DATE));
                    }
                    if (jsonObject.has(JsonKeys.DIRECTOR)) {
                        vodLiveStreamsTable.setDirector(jsonObject.getString(JsonKeys.DIRECTOR));
                    }
                    if (jsonObject.has(JsonKeys.COVER)) {
                        // A null cover becomes an empty string, matching how the movie listener
                        // treats a null icon.
                        vodLiveStreamsTable.setCover(!jsonObject.isNull(JsonKeys.COVER) ? jsonObject.getString(JsonKeys.COVER) : "");
                    }
                    if (jsonObject.has(JsonKeys.CAST)) {
                        vodLiveStreamsTable.setCast(jsonObject.getString(JsonKeys.CAST));
                    }
                    if (jsonObject.has(JsonKeys.PLOT)) {
                        vodLiveStreamsTable.setPlot(jsonObject.getString(JsonKeys.PLOT));
                    }
                    if (jsonObject.has(JsonKeys.NAME)) {
                        vodLiveStreamsTable.setName(jsonObject.getString(JsonKeys.NAME));
                    }
                    if (jsonObject.has(JsonKeys.GENRE)) {
                        vodLiveStreamsTable.setGenre(jsonObject.getString(JsonKeys.GENRE));
                    }
                    if (jsonObject.has(JsonKeys.YOUTUBE_TRAILER)) {
                        vodLiveStreamsTable.setYoutube_trailer(jsonObject.getString(JsonKeys.YOUTUBE_TRAILER));
                    }
                    if (jsonObject.has(JsonKeys.ADDED)) {
                        vodLiveStreamsTable.setAdded(jsonObject.getString(JsonKeys.ADDED));
                    }
                    // Check if it's FAV
                    vodLiveStreamsTable.setFav(MyApplication.getDatabase().favouriteDao().countBySeriesId(!jsonObject.isNull(JsonKeys.SERIES_ID) ? jsonObject.getString(JsonKeys.SERIES_ID) : "-1") > 0);
                    // Check if it's Recently Watched
                    vodLiveStreamsTable.setRec(MyApplication.getDatabase().recentDao().countBySeriesId(!jsonObject.isNull(JsonKeys.SERIES_ID) ? jsonObject.getString(JsonKeys.SERIES_ID) : "-1") > 0);

                    // The favourite and recent flags above are set from counts by series_id,
                    // falling back to "-1" when series_id is absent or null.
                    vodLiveStreamsTables.add(vodLiveStreamsTable);

                    // Uses the same 5000-row batching as the movie stream listener, with the
                    // remainder flushed after the loop.
                    if (vodLiveStreamsTables.size() == 5000) {
                        MyApplication.getDatabase().vodSeriesDao().insertAll(vodLiveStreamsTables);
                        vodLiveStreamsTables.clear();
                    }

                }


                if (!vodLiveStreamsTables.isEmpty()) {
                    MyApplication.getDatabase().vodSeriesDao().insertAll(vodLiveStreamsTables);
                    vodLiveStreamsTables.clear();
                }

                // Reached only after every series row is stored; this ends the chain.
                openStartActivity();

            } catch (JSONException e) {
                e.printStackTrace();
                Utils.showMessage(context, String.valueOf(e));
            }
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public void onFinish() {

        }
    };

    /**
     * Fallback for rows whose category cannot be resolved. Every such movie or series gets the id
     * "10000", the name "Uncategorised" and index 10000, a value the position suffixes reach only
     * when a list has more than 10000 categories.
     */
    public final void setUncategorised(VODSERIESTABLE vodLiveStreamsTable) {
        vodLiveStreamsTable.setCategory_id("10000");
        vodLiveStreamsTable.setCategory_name("Uncategorised");
        vodLiveStreamsTable.setDefault_category_index(10000);
    }

    /**
     * Entry point of the chain, called from onCreate with the configured API URL.
     */
    public final void loadMovieCategories() {
        fetchMovieCategories(Config.getApiUrl());
    }

    /**
     * Called from movieStreamListener once the movie rows are stored. It posts to the same API
     * URL, and the action in the listener's form body selects series categories.
     */
    public final void loadSeriesCategories() {
        Utils.log("ActivityFetchseries_category", Config.getApiUrl());
        new FetchTask(context,11111, Config.getApiUrl(), null, seriesCategoryListener).execute();
    }

    /**
     * Must run before any request body is built, because it loads the stored user whose
     * credentials the listeners send. The request argument is the URL for this category call only;
     * later calls read Config.getApiUrl again.
     */
    public final void fetchMovieCategories(String request) {
        user = MyApplication.getDatabase().userDao().getUser();

        // Show the please-wait message while the data is loading
        binding.tvMessage.setText(getResources().getString(R.string.str_please_wait_best_experience_for_you));

        new FetchTask(context,11111, request, null, movieCategoryListener).execute();
    }

    /**
     * finish() removes this screen from the back stack, so returning from ActivityStart does not
     * rerun the download.
     */
    public void openStartActivity() {
        startActivity(new Intent(context, ActivityStart.class));
        finish();
    }

    /**
     * context and binding are set before loadMovieCategories, because fetchMovieCategories writes
     * to binding.tvMessage and every FetchTask receives context. The keep-screen-on flag stops the
     * display from sleeping during a long download.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = ActivityFetch.this;

        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(ActivityFetch.this,R.layout.activity_fetch);

        // Start the fetch DATA Process...
        loadMovieCategories();
    }
}
