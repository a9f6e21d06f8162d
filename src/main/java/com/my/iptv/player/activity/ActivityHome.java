/*
 * Runs the movie or series browsing screen. The intent's content type picks a MoviesFragment or
 * SeriesFragment, and a side panel or dialog lists category rows loaded in the background through
 * MyApplication. A refresh deletes the stored rows of the current type, then chains two form-post
 * requests through ApiRequestTask callbacks. The category callback fills categoryIndexMap, and its
 * onFinish starts the streams request. The streams callback maps each row to a category, writes
 * rows to the database in batches and calls reloadContent. Category picks and confirmed sort
 * choices end in replaceFragment, and the CategoryCountEvent handler adjusts counts in
 * categoryAdapter between EventBus register in setupListeners and unregister in onDestroy.
 */
package com.my.iptv.player.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.my.iptv.player.MyApplication;
import com.my.iptv.player.adapter.CategoryAdapter;
import com.my.iptv.player.animation.FocusAnimator;
import com.my.iptv.player.base.BaseActivity;
import com.my.iptv.player.callback.ConfirmCallback;
import com.my.iptv.player.event.CategoryCountEvent;
import com.my.iptv.player.fragment.MoviesFragment;
import com.my.iptv.player.fragment.SeriesFragment;
import com.my.iptv.player.listener.CategoryClickListener;
import com.my.iptv.player.pojo.BaseModel;
import com.my.iptv.player.pojo.User_info;
import com.my.iptv.player.pojo.VODSERIESTABLE;
import com.my.iptv.player.task.ApiRequestTask;
import com.my.iptv.player.utils.ApiKeys;
import com.my.iptv.player.utils.AppUtils;
import com.my.iptv.player.utils.CommonUtils;
import com.dorvobex.vod.player.R;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose state lives in public fields shared by the four loader callbacks, the listeners
 * and the fragment factory calls. Most methods branch between movies and series by reading
 * currentType or contentType.
 */
public class ActivityHome extends BaseActivity {
    /**
     * Reference to this activity, used as the Context inside anonymous callbacks and listeners,
     * where this would name the inner object.
     */
    public ActivityHome activity;
    /**
     * Account read from the database just before each refresh. The loaders' getRequestBody reads
     * its username and password, so it must be set before any request starts.
     */
    public User_info user;
    /**
     * Progress dialog created by startMovieRefresh or startSeriesRefresh and dismissed by
     * whichever loader callback ends the chain.
     */
    public ProgressDialog progressDialog;
    /**
     * Uppercase mode, "MOVIE" or "SERIES", which the listeners compare with movieType and
     * seriesType. contentType holds the lowercase intent value "movie" or "series", and onCreate
     * sets the two together.
     */
    public String currentType = "MOVIE";
    /**
     * Adapter behind the category panel, rebuilt by each loadCategories run. updateAdapter edits
     * its items in place.
     */
    public CategoryAdapter categoryAdapter;
    /**
     * Category rows shown in the panel and in the category dialog, replaced each time
     * loadCategories runs. It is null until the first load finishes.
     */
    public List<VODSERIESTABLE> items;
    /**
     * "movie" or "series" from the launching intent. It selects which rows loadCategories queries
     * and which fragment reloadContent builds.
     */
    public String contentType;
    public String movieType = "MOVIE";
    public String seriesType = "SERIES";
    /**
     * Current movie category name. "All" is the starting value given to MoviesFragment, and the
     * name is kept across refreshes so reloadContent reopens the same category.
     */
    public String movieCategoryName = "All";
    /**
     * Category id passed with the name to MoviesFragment; the id "All" pairs with the name "All".
     */
    public String movieCategoryId = "All";
    public String seriesCategoryId = "All";
    public String seriesCategoryName = "All";
    /**
     * Row index checked by onKeyUp. It starts at -1, and only the value 0 changes key handling.
     */
    public int selectedRow = -1;
    /**
     * Maps a category id to "name_position" from the last category request. The streams loaders
     * read it to set each row's category name and default index. Null means the category response
     * could not be parsed.
     */
    public HashMap<String, String> categoryIndexMap;

    /**
     * First step of a movie refresh: posts the category request and, once the response parses,
     * starts movieStreamsLoader.
     */
    public ApiRequestTask.Callback movieCategoriesLoader = new ApiRequestTask.Callback() {
        String errorMessage = null;

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Form body sent by this loader: the stored user's credentials plus the action that
        // selects the movie category list.
        @Override
        public RequestBody getRequestBody() {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("username", user.getUsername());
            builder.addFormDataPart("password", user.getPassword());
            builder.addFormDataPart("action", "get_vod_categories");
            return builder.build();
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(String json) {

            // The map is rebuilt from scratch so categories from an earlier fetch do not survive.
            // Example: entries {id "5", name "Drama"} and {id "9", name "Kids_TV"} give "5" to
            // "Drama_0" and "9" to "Kids_TV_1". A repeated id keeps the later entry.
            categoryIndexMap = new HashMap<>();
            try {
                final JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject object = array.getJSONObject(i);
                    // getString throws when a category lacks the id or name key, which sends the
                    // whole response to the catch block.
                    String category_id = object.getString(ApiKeys.CATEGORY_ID);
                    // value is "<category name>_<position>"
                    String category_Name = object.getString(ApiKeys.CATEGORY_NAME) + "_" + i;

                    categoryIndexMap.put(category_id, category_Name);

                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Setting the map to null tells onFinish not to start the streams request.
                categoryIndexMap = null;
                onError(e.getMessage());
            }
        }

        // Any failure closes the progress dialog, shows the message and finishes the activity, so
        // the user leaves this screen.
        @Override
        public void onError(String errorMessage) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            CommonUtils.showError(activity, errorMessage);
            finish();

        }

        @Override
        public void onFinish() {
            if (errorMessage == null) {
                CommonUtils.log("ActivityHome_movieCategoryListener", "movieCategoryListener");
                // Streams are requested once the category list was parsed. An empty list still
                // fetches them, with every row placed in Uncategorised; an unparseable list ends
                // the chain here, so no streams are fetched.
                if (categoryIndexMap != null) {
                    CommonUtils.log("ActivityHomemovie_url", AppUtils.getApiUrl());

                    // The streams request goes to the same API URL as the category request; only
                    // the form action differs.
                    new ApiRequestTask(activity, 11111, AppUtils.getApiUrl(), null, movieStreamsLoader).execute();
                }
            }


        }
    };

    /**
     * Second step of a movie refresh: turns each stream object into a VODSERIESTABLE row, stores
     * the rows and rebuilds the screen.
     */
    public ApiRequestTask.Callback movieStreamsLoader = new ApiRequestTask.Callback() {


        @Override
        public RequestBody getRequestBody() {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("username", user.getUsername());
            builder.addFormDataPart("password", user.getPassword());
            builder.addFormDataPart("action", "get_vod_streams");
            return builder.build();
        }

        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public void onFinish() {

        }

        @Override
        public void onSuccess(String json) {
            // Local list of pending rows that shadows the items field. The field holds category
            // rows and is not touched here.
            List<VODSERIESTABLE> items = new ArrayList<>();
            try {

                final JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject object = array.getJSONObject(i);
                    VODSERIESTABLE channel = new VODSERIESTABLE();

                    if (object.has(ApiKeys.NUM)) {
                        // When a key is missing, its setter is not called. When a numeric field is
                        // present but null, it is stored as "-1".
                        channel.setNum(!object.isNull(ApiKeys.NUM) ? object.getString(ApiKeys.NUM) : "-1");
                    }

                    if (object.has(ApiKeys.ADDED)) {
                        channel.setAdded(!object.isNull(ApiKeys.ADDED) ? object.getString(ApiKeys.ADDED) : "-1");
                    }

                    if (object.has(ApiKeys.RATING)) {
                        channel.setRating(!object.isNull(ApiKeys.RATING) ? object.getString(ApiKeys.RATING) : "-1");
                    }

                    // A row with no category id key at all gets no category name or index. The
                    // same happens when categoryIndexMap is null.
                    if (object.has(ApiKeys.CATEGORY_ID)) {
                        channel.setCategory_id(!object.isNull(ApiKeys.CATEGORY_ID) ? object.getString(ApiKeys.CATEGORY_ID) : "-1");
                        if (categoryIndexMap != null) {
                            // Example: category id "9" maps to "Kids_TV_1". lastIndexOf splits at
                            // the last underscore, so the name keeps its own underscore, giving
                            // name "Kids_TV" and index 1. An id not in the map, including the "-1"
                            // stored for a null id, goes to assignUncategorised.
                            String categoryValue = categoryIndexMap.get(channel.getCategory_id());
                            if (categoryValue != null && categoryValue.contains("_")) {
                                String categoryName = categoryValue.substring(0, categoryValue.lastIndexOf("_"));
                                AppUtils.log("category123_category_name", categoryName);
                                int index = Integer.parseInt(categoryValue.substring(categoryValue.lastIndexOf("_") + 1));
                                AppUtils.log("category123_default_category_index", String.valueOf(index));
                                channel.setDefault_category_index(index);
                                channel.setCategory_name(categoryName);
                            } else {
                                assignUncategorised(channel);
                            }
                        }
                    }

                    if (object.has(ApiKeys.STREAM_ID)) {
                        channel.setStream_id(!object.isNull(ApiKeys.STREAM_ID) ? object.getString(ApiKeys.STREAM_ID) : "-1");
                    }
                    if (object.has(ApiKeys.RATING_5BASED)) {
                        channel.setRating_5based(!object.isNull(ApiKeys.RATING_5BASED) ? object.getString(ApiKeys.RATING_5BASED) : "-1");
                    }

                    if (object.has(ApiKeys.STREAM_ICON)) {
                        // A null icon becomes an empty string rather than "-1".
                        channel.setStream_icon(!object.isNull(ApiKeys.STREAM_ICON) ? object.getString(ApiKeys.STREAM_ICON) : "");
                    }

                    if (object.has(ApiKeys.DIRECT_SOURCE)) {
                        channel.setDirect_source(object.getString(ApiKeys.DIRECT_SOURCE));
                    }
                    if (object.has(ApiKeys.CONTAINER_EXTENSION)) {
                        channel.setContainer_extension(object.getString(ApiKeys.CONTAINER_EXTENSION));
                    }

                    if (object.has(ApiKeys.NAME)) {
                        channel.setName(object.getString(ApiKeys.NAME));
                    }

                    if (object.has(ApiKeys.STREAM_TYPE)) {
                        channel.setStream_type(object.getString(ApiKeys.STREAM_TYPE));
                    }

                    if (object.has(ApiKeys.CUSTOM_SID)) {
                        channel.setCustom_sid(object.getString(ApiKeys.CUSTOM_SID));
                    }

                    if (object.has(ApiKeys.ADDED)) {
                        channel.setAdded(!object.isNull(ApiKeys.ADDED) ? object.getString(ApiKeys.ADDED) : "-1");
                    }
                    // isNull also returns true when the key is absent, so a row without a stream
                    // id is looked up as "-1" for both the favourite and recent flags. Each row
                    // costs two count queries.
                    channel.setFav(MyApplication.getDatabase().favouriteDao().countByStreamId(!object.isNull(ApiKeys.STREAM_ID) ? object.getString(ApiKeys.STREAM_ID) : "-1") > 0);
                    channel.setRec(MyApplication.getDatabase().recentDao().countByStreamId(!object.isNull(ApiKeys.STREAM_ID) ? object.getString(ApiKeys.STREAM_ID) : "-1") > 0);

                    items.add(channel);
                    // Rows are written in batches of 5000, and the list is cleared after each
                    // write. Example: 12,345 rows insert 5000 at the 5000th row, 5000 at the
                    // 10,000th row, and the remaining 2,345 after the loop.
                    if (items.size() == 5000) {
                        MyApplication.getDatabase().vodSeriesDao().insertAll(items);
                        items.clear();

                    }
                }
                if (!items.isEmpty()) {
                    MyApplication.getDatabase().vodSeriesDao().insertAll(items);
                    items.clear();

                }
                // The dialog is closed before reloading so the rebuilt screen is visible.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                // Rebuilds the fragment with the saved category and sort type, then reloads the
                // category list from the freshly stored rows.
                reloadContent();


            } catch (JSONException e) {
                // A parse error stops the loop. Batches already inserted stay in the table and the
                // pending partial batch is dropped. The dialog is closed, the error shown and the
                // fragment rebuilt from the stored rows.
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                CommonUtils.showError(activity, e.getMessage());
                reloadContent();
            }

        }

        // Request failures end the screen the same way as a category failure: the dialog is
        // closed, the message shown and the activity finished.
        @Override
        public void onError(String errorMessage) {
            CommonUtils.log("ActivityHomeonError", errorMessage);

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            CommonUtils.showError(activity, errorMessage);
            finish();

        }
    };
    /**
     * Series counterpart of movieCategoriesLoader, using the series category action. Its onFinish
     * starts seriesStreamsLoader.
     */
    public ApiRequestTask.Callback seriesCategoriesLoader = new ApiRequestTask.Callback() {
        String errorMessage = null;

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("username", user.getUsername());
            builder.addFormDataPart("password", user.getPassword());
            builder.addFormDataPart("action", "get_series_categories");
            return builder.build();
        }


        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(String json) {
            // Same "name_position" encoding as the movie loader, so the series streams loader
            // splits values the same way.
            categoryIndexMap = new HashMap<>();
            try {
                final JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject object = array.getJSONObject(i);
                    String category_id = object.getString(ApiKeys.CATEGORY_ID);
                    // value is "<category name>_<position>"
                    String category_Name = object.getString(ApiKeys.CATEGORY_NAME) + "_" + i;

                    categoryIndexMap.put(category_id, category_Name);

                }


            } catch (JSONException e) {
                e.printStackTrace();
                categoryIndexMap = null;
                onError(e.getMessage());
            }
        }

        @Override
        public void onError(String errorMessage) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            CommonUtils.showError(activity, errorMessage);
            finish();
        }

        @Override
        public void onFinish() {
            if (errorMessage == null) {
                // Series streams are fetched once the series category list was parsed. An empty
                // list still fetches them, with every row placed in Uncategorised.
                if (categoryIndexMap != null) {
                    CommonUtils.log("ActivityHomeseries_url", AppUtils.getApiUrl());
                    // As in the movie chain, only the form action separates this request from the
                    // category request.
                    new ApiRequestTask(activity, 11111, AppUtils.getApiUrl(), null, seriesStreamsLoader).execute();
                }
            } else {
                Toast.makeText(activity,errorMessage,Toast.LENGTH_LONG).show();
            }

        }
    };

    /**
     * Second step of a series refresh: maps each series object to a row, stores the rows and
     * rebuilds the screen.
     */
    public ApiRequestTask.Callback seriesStreamsLoader = new ApiRequestTask.Callback() {

        @Override
        public RequestBody getRequestBody() {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("username", user.getUsername());
            builder.addFormDataPart("password", user.getPassword());
            builder.addFormDataPart("action", "get_series");
            return builder.build();
        }

        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public void onFinish() {


        }

        @Override
        public void onSuccess(String json) {
            List<VODSERIESTABLE> items = new ArrayList<>();
            try {

                final JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject object = array.getJSONObject(i);
                    VODSERIESTABLE channel = new VODSERIESTABLE();

                    if (object.has(ApiKeys.NUM)) {
                        channel.setNum(!object.isNull(ApiKeys.NUM) ? object.getString(ApiKeys.NUM) : "-1");
                    }

                    if (object.has(ApiKeys.RATING)) {
                        channel.setRating(!object.isNull(ApiKeys.RATING) ? object.getString(ApiKeys.RATING) : "-1");
                    }

                    if (object.has(ApiKeys.CATEGORY_ID)) {
                        channel.setCategory_id(!object.isNull(ApiKeys.CATEGORY_ID) ? object.getString(ApiKeys.CATEGORY_ID) : "-1");
                        if (categoryIndexMap != null) {
                            String categoryValue = categoryIndexMap.get(channel.getCategory_id());
                            // Same split as the movie loader: "Drama_0" gives name "Drama" and
                            // index 0, and an id absent from the map becomes Uncategorised.
                            if (categoryValue != null && categoryValue.contains("_")) {
                                String categoryName = categoryValue.substring(0, categoryValue.lastIndexOf("_"));
                                CommonUtils.log("category123_category_name", categoryName);
                                int index = Integer.parseInt(categoryValue.substring(categoryValue.lastIndexOf("_") + 1));
                                CommonUtils.log("category123_default_category_index", String.valueOf(index));
                                channel.setDefault_category_index(index);
                                channel.setCategory_name(categoryName);
                            } else {
                                assignUncategorised(channel);
                            }
                        }
                    }

                    if (object.has(ApiKeys.RATING_5BASED)) {
                        channel.setRating_5based(!object.isNull(ApiKeys.RATING_5BASED) ? object.getString(ApiKeys.RATING_5BASED) : "-1");
                    }

                    if (object.has(ApiKeys.SERIES_ID)) {
                        // Series rows carry a series id instead of a stream id. The favourite and
                        // recent lookups below key on it.
                        channel.setSeries_id(!object.isNull(ApiKeys.SERIES_ID) ? object.getString(ApiKeys.SERIES_ID) : "-1");
                    }
                    if (object.has(ApiKeys.EPISODE_RUN_TIME)) {
                        channel.setEpisode_run_time(!object.isNull(ApiKeys.EPISODE_RUN_TIME) ? object.getString(ApiKeys.EPISODE_RUN_TIME) : "-1");
                    }
                    if (object.has(ApiKeys.LAST_MODIFIED)) {
                        channel.setLast_modified(!object.isNull(ApiKeys.LAST_MODIFIED) ? object.getString(ApiKeys.LAST_MODIFIED) : "-1");
                    }

                    if (object.has(ApiKeys.RELEASE_DATE)) {
                        channel.setReleaseDate(object.getString(ApiKeys.RELEASE_DATE));
                    }
                    if (object.has(ApiKeys.DIRECTOR)) {
                        channel.setDirector(object.getString(ApiKeys.DIRECTOR));
                    }

                    if (object.has(ApiKeys.COVER)) {
                        // A null cover becomes an empty string; the plain text fields after it are
                        // copied with getString as they are.
                        channel.setCover(!object.isNull(ApiKeys.COVER) ? object.getString(ApiKeys.COVER) : "");
                    }

                    if (object.has(ApiKeys.CAST)) {
                        channel.setCast(object.getString(ApiKeys.CAST));
                    }

                    if (object.has(ApiKeys.PLOT)) {
                        channel.setPlot(object.getString(ApiKeys.PLOT));
                    }

                    if (object.has(ApiKeys.NAME)) {
                        channel.setName(object.getString(ApiKeys.NAME));
                    }


                    if (object.has(ApiKeys.GENRE)) {
                        channel.setGenre(object.getString(ApiKeys.GENRE));
                    }
                    if (object.has(ApiKeys.YOUTUBE_TRAILER)) {
                        channel.setYoutube_trailer(object.getString(ApiKeys.YOUTUBE_TRAILER));
                    }
                    if (object.has(ApiKeys.ADDED)) {
                        // Unlike the movie loader, added is copied as it is, without the "-1"
                        // substitution.
                        channel.setAdded(object.getString(ApiKeys.ADDED));
                    }
                    // Favourite and recent flags are looked up by series id, and an absent or null
                    // id is looked up as "-1".
                    channel.setFav(MyApplication.getDatabase().favouriteDao().countBySeriesId(!object.isNull(ApiKeys.SERIES_ID) ? object.getString(ApiKeys.SERIES_ID) : "-1") > 0);
                    channel.setRec(MyApplication.getDatabase().recentDao().countBySeriesId(!object.isNull(ApiKeys.SERIES_ID) ? object.getString(ApiKeys.SERIES_ID) : "-1") > 0);

                    // Only objects carrying a name or num key are kept. Others are built and
                    // queried, then dropped.
                    if (object.has(ApiKeys.NAME) || object.has(ApiKeys.NUM)) {
                        items.add(channel);
                    }
                    // The batch check runs on every pass even when the row was skipped. The size
                    // grows by at most one per pass, so it cannot step past 5000.
                    if (items.size() == 5000) {
                        MyApplication.getDatabase().vodSeriesDao().insertAll(items);
                        items.clear();

                    }
                }
                if (!items.isEmpty()) {
                    MyApplication.getDatabase().vodSeriesDao().insertAll(items);
                    items.clear();

                }
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                reloadContent();


            } catch (JSONException e) {
                // Parse errors are handled as in the movie loader: earlier batches stay stored and
                // the screen is rebuilt from them.
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                CommonUtils.showError(activity, e.getMessage());
                reloadContent();
            }

        }

        // A series request failure closes the dialog, shows the message and finishes the activity.
        @Override
        public void onError(String errorMessage) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            CommonUtils.showError(activity, errorMessage);
            finish();
        }
    };

    /**
     * Marks a row whose category id is not in categoryIndexMap. The fixed index 10000 lies outside
     * the positions 0 to n-1 given to listed categories whenever the list has at most 10,000
     * entries.
     */
    public final void assignUncategorised(VODSERIESTABLE channel) {
        channel.setCategory_id("10000");
        channel.setCategory_name("Uncategorised");
        channel.setDefault_category_index(10000);
    }

    /**
     * Reads the content type from the intent and opens the matching fragment on "All" with the
     * stored sort type. Only "movie" and "series" place a fragment or set the title.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        activity = this;
        contentType = getIntent().getStringExtra(AppUtils.IntentKeys.CONTENT_TYPE);
        // finish only schedules the end of the activity; the rest of onCreate still runs.
        if (TextUtils.isEmpty(contentType)) {
            activity.finish();
        }

        // Opens the panel only when it is hidden and highlights the current mode's category name.
        // It then moves focus to the grid in TV mode or to the recycler otherwise, matching the
        // view that loadCategories made visible.
        binding.categoryMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.categoryPanel.getVisibility() == View.GONE) {

                    binding.categoryPanel.setVisibility(View.VISIBLE);

                    if (categoryAdapter != null) {
                        if (currentType.equals(movieType)) {

                            categoryAdapter.setSelectedCategory(movieCategoryName);
                        } else if (currentType.equals(seriesType)) {

                            categoryAdapter.setSelectedCategory(seriesCategoryName);
                        }
                    }
                    if (MyApplication.getInstance().getPrefs().isTvMode()) {
                        binding.categoryGrid.requestFocus();
                    } else {
                        binding.categoryRecycler.requestFocus();
                    }

                }
            }
        });
        if (contentType.equals("movie")) {

            movieCategoryName = "All";
            movieCategoryId = "All";
            currentType = movieType;
            replaceFragment(MoviesFragment.newInstance(movieCategoryName, movieCategoryId, MyApplication.getInstance().getPrefs().getMovieSortType()));
            binding.titleText.setText(activity.getResources().getString(R.string.str_movies));
        } else if (contentType.equals("series")) {
            seriesCategoryName = "All";
            seriesCategoryId = "All";
            currentType = seriesType;
            replaceFragment(SeriesFragment.newInstance(seriesCategoryName, seriesCategoryId, MyApplication.getInstance().getPrefs().getSeriesSortType()));
            binding.titleText.setText(activity.getResources().getString(R.string.str_series));
        }
        // Runs after the first fragment is placed. It registers for events and starts the category
        // load.
        setupListeners();
    }

    /**
     * Registers this activity with EventBus, matched by the unregister in onDestroy, then starts
     * the first category load and wires the toolbar buttons.
     */
    public final void setupListeners() {
        EventBus.getDefault().register(this);
        loadCategories();
        binding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new ConfirmCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                        // Logout clears every table and the preferences before opening the login
                        // screen.
                        MyApplication.getDatabase().vodSeriesDao().deleteAll();
                        MyApplication.getDatabase().userDao().deleteAll();
                        MyApplication.getDatabase().resultDao().deleteAll();
                        MyApplication.getDatabase().liveStreamDao().deleteAll();
                        MyApplication.getDatabase().favouriteDao().deleteAll();
                        MyApplication.getDatabase().recentDao().deleteAll();
                        MyApplication.getDatabase().epgDao().deleteAll();
                        MyApplication.getInstance().getPrefs().clear();
                        Intent intent = new Intent(activity, ActivityLogin.class);
                        // NEW_TASK with CLEAR_TASK removes this and any earlier activities from
                        // the task, so back cannot return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                });
            }
        });
        binding.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes whichever type is on screen, because refreshData receives currentType.
                refreshData(currentType);
            }
        });
        binding.swapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSwapDialog();
            }
        });

        binding.categoryDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategoryDialog();
            }
        });


        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Search receives the uppercase currentType value under the "search" extra; both
                // branches send the same intent.
                if (currentType.equals(movieType)) {
                    Intent intent = new Intent(activity, ActivitySearch.class);
                    intent.putExtra("search", currentType);
                    startActivity(intent);
                } else if (currentType.equals(seriesType)) {
                    Intent intent = new Intent(activity, ActivitySearch.class);
                    intent.putExtra("search", currentType);
                    startActivity(intent);
                }
            }
        });
        binding.sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sort dialog opens on the stored sort type of the current mode.
                if (currentType.equals(movieType)) {
                    showSortDialog(MyApplication.getInstance().getPrefs().getMovieSortType());
                } else if (currentType.equals(seriesType)) {
                    showSortDialog(MyApplication.getInstance().getPrefs().getSeriesSortType());
                }
            }
        });
    }

    /**
     * Shows the categories in a dialog instead of the panel, which is closed first. If
     * loadCategories has not produced rows yet, the method returns without showing anything.
     */
    public void showCategoryDialog() {
        if (binding.categoryPanel.getVisibility() == View.VISIBLE) {
            binding.categoryPanel.setVisibility(View.GONE);
        }
        final Dialog dialog = new Dialog(activity, R.style.ThemeDialog);

        dialog.setContentView(R.layout.dialog_sort);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView categories = dialog.findViewById(R.id.categories);


        if (items == null || items.isEmpty()) {
            dialog.dismiss();
            return;
        }
        // The highlighted entry is AppUtils.selectedCategoryName, a shared static value that both
        // category click handlers update.
        CategoryAdapter categoryAdapters = new CategoryAdapter(activity, "SimpleCategory", AppUtils.selectedCategoryName, items, new CategoryClickListener() {
            @Override
            public void onItemClick(BaseModel item) {


                // Selecting a category stores its name and id for the current mode, so later
                // reloads and sorts reopen the same category.
                if (item instanceof VODSERIESTABLE) {
                    VODSERIESTABLE category = (VODSERIESTABLE) item;
                    if (currentType.equals(movieType)) {
                        AppUtils.selectedCategoryName = category.getCategory_name();
                        movieCategoryName = category.getCategory_name();
                        movieCategoryId = category.getCategory_id();
                        replaceFragment(MoviesFragment.newInstance(category.getCategory_name(), category.getCategory_id(), MyApplication.getInstance().getPrefs().getMovieSortType()));

                    } else if (currentType.equals(seriesType)) {
                        AppUtils.selectedCategoryName = category.getCategory_name();
                        seriesCategoryName = category.getCategory_name();
                        seriesCategoryId = category.getCategory_id();
                        replaceFragment(SeriesFragment.newInstance(category.getCategory_name(), category.getCategory_id(), MyApplication.getInstance().getPrefs().getSeriesSortType()));

                    }
                    binding.titleText.setText(category.getCategory_name());
                    dialog.dismiss();
                }


            }

            @Override
            public void onItemSelected(boolean firstItemSelect, int row) {

            }
        });
        categories.setLayoutManager(new LinearLayoutManager(activity));
        categories.setAdapter(categoryAdapters);
        dialog.show();
    }

    /**
     * Series refresh entry: shows the progress dialog, loads the user needed by the request
     * bodies, then starts the series category request. The chain continues in
     * seriesCategoriesLoader.
     */
    public final void startSeriesRefresh(String message) {
        // This dialog cannot be cancelled. In this class it is dismissed by the refresh
        // loaders.
        progressDialog = new ProgressDialog(activity, R.style.MyPorgressDialogStyle);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The user must be read before the request starts, since getRequestBody dereferences it.
        user = MyApplication.getDatabase().userDao().getUser();
        new ApiRequestTask(activity, 11111, AppUtils.getApiUrl(), null, seriesCategoriesLoader).execute();


    }

    /**
     * Movie counterpart of startSeriesRefresh; it starts movieCategoriesLoader and shows a dialog
     * that cannot be cancelled.
     */
    public final void startMovieRefresh(String message) {
        progressDialog = new ProgressDialog(activity, R.style.MyPorgressDialogStyle);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        user = MyApplication.getDatabase().userDao().getUser();
        new ApiRequestTask(activity, 11111, AppUtils.getApiUrl(), null, movieCategoriesLoader).execute();

    }

    /**
     * Swaps the fragment in the container R.id.sample. Every fragment change in this class, from
     * onCreate, category picks, sorting and reloads, goes through here.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.sample, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Takes the uppercase type. Stored rows of that type are deleted before the fetch starts, so
     * when a request fails the activity finishes with no complete set of rows stored for that
     * type.
     */
    public final void refreshData(String type) {
        if (binding.categoryPanel.getVisibility() == View.VISIBLE) {
            binding.categoryPanel.setVisibility(View.GONE);
        }
        if (type.equals(movieType)) {
            MyApplication.getDatabase().vodSeriesDao().deleteMovies();
            String message = activity.getResources().getString(R.string.str_please_wait_refreshing_movies);
            startMovieRefresh(message);

        } else if (type.equals(seriesType)) {
            MyApplication.getDatabase().vodSeriesDao().deleteSeries();
            String message2 = activity.getResources().getString(R.string.str_please_wait_refreshing_series);
            startSeriesRefresh(message2);
        }
    }

    /**
     * Branches on contentType, not currentType. An unknown type returns without placing a fragment
     * or reloading categories.
     */
    public final void reloadContent() {
        Fragment fragment = null;
        if (contentType.equals("movie")) {
            fragment = MoviesFragment.newInstance(movieCategoryName, movieCategoryId, MyApplication.getInstance().getPrefs().getMovieSortType());
        } else if (contentType.equals("series")) {
            fragment = SeriesFragment.newInstance(seriesCategoryName, seriesCategoryId, MyApplication.getInstance().getPrefs().getSeriesSortType());
        } else {
            return;
        }

        replaceFragment(fragment);
        loadCategories();
    }

    /**
     * Loads category rows off the main thread and rebuilds the category adapter. It is called at
     * setup and after every refresh.
     */
    @SuppressLint("StaticFieldLeak")
    public void loadCategories() {
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets this load run alongside other
        // AsyncTasks instead of queueing on the serial executor.
        new AsyncTask<Void, Void, Void>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // Runs on the main thread before the background query starts.
                if (items != null && items.size() > 0) {
                    items.clear();
                }
            }

            @Override
            public Void doInBackground(Void... voids) {

                // The field is reassigned on the background thread and read in onPostExecute on
                // the main thread. Movies come from loadSeriesFiltered with the content type, and
                // series from loadSeriesAll.
                items = new ArrayList<>();
                if (contentType.equals("movie")) {
                    items = MyApplication.getInstance().loadSeriesFiltered(true, contentType);
                } else if (contentType.equals("series")) {
                    items = MyApplication.getInstance().loadSeriesAll(true);
                } else {
                    return null;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The adapter is recreated on each load, so counts changed by updateAdapter are
                // replaced by those in the new rows.
                categoryAdapter = new CategoryAdapter(activity, movieCategoryName, items, new CategoryClickListener() {

                    @Override
                    public void onItemClick(BaseModel item) {
                        if (item instanceof VODSERIESTABLE) {
                            VODSERIESTABLE category = (VODSERIESTABLE) item;
                            if (currentType.equals(movieType)) {
                                AppUtils.selectedCategoryName = category.getCategory_name();
                                movieCategoryName = category.getCategory_name();
                                movieCategoryId = category.getCategory_id();
                                replaceFragment(MoviesFragment.newInstance(category.getCategory_name(), category.getCategory_id(), MyApplication.getInstance().getPrefs().getMovieSortType()));
                            } else if (currentType.equals(seriesType)) {
                                AppUtils.selectedCategoryName = category.getCategory_name();
                                seriesCategoryName = category.getCategory_name();
                                seriesCategoryId = category.getCategory_id();
                                replaceFragment(SeriesFragment.newInstance(category.getCategory_name(), category.getCategory_id(), MyApplication.getInstance().getPrefs().getSeriesSortType()));
                            }
                            binding.titleText.setText(category.getCategory_name());
                            // A panel click also closes the panel, while the dialog path dismisses
                            // its dialog instead.
                            binding.categoryPanel.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onItemSelected(boolean firstItemSelect, int row) {

                    }
                });
                // TV mode shows a single-column grid with looping off and focus kept across
                // layout; otherwise the recycler is shown. Only one of the two holds the adapter.
                if (MyApplication.getInstance().getPrefs().isTvMode()) {
                    binding.categoryRecycler.setVisibility(View.GONE);
                    binding.categoryGrid.setVisibility(View.VISIBLE);
                    binding.categoryGrid.setNumColumns(1);
                    binding.categoryGrid.setLoop(false);
                    binding.categoryGrid.setPreserveFocusAfterLayout(true);
                    binding.categoryGrid.setAdapter(categoryAdapter);

                } else {
                    binding.categoryGrid.setVisibility(View.GONE);
                    binding.categoryRecycler.setVisibility(View.VISIBLE);
                    binding.categoryRecycler.setLayoutManager(new LinearLayoutManager(activity));
                    binding.categoryRecycler.setAdapter(categoryAdapter);
                }


            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }
    /**
     * Opens a full-screen sort dialog. The options update AppUtils.sortType, and OK stores it in
     * the preferences for the current mode and rebuilds the fragment.
     */
    public void showSortDialog(final int sortType) {
        if (binding.categoryPanel.getVisibility() == View.VISIBLE) {
            binding.categoryPanel.setVisibility(View.GONE);
        }
        // AppUtils.sortType is static and shared: the option listeners write it and OK reads it.
        AppUtils.sortType = sortType;
        final Dialog dialog = new Dialog(activity, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_sort_atoz);
        final LinearLayout ll_default;
        final LinearLayout ll_az, ll_za;
        final LinearLayout ll_latest;
        final TextView btn_ok, btn_cacel;
        final TextView txtlatestrecentlyadded;
        ll_default = dialog.findViewById(R.id.ll_default);
        ll_az = dialog.findViewById(R.id.ll_az);
        ll_za = dialog.findViewById(R.id.ll_za);
        ll_latest = dialog.findViewById(R.id.ll_latest);
        btn_ok = dialog.findViewById(R.id.btn_ok);
        btn_cacel = dialog.findViewById(R.id.btn_cancel);
        txtlatestrecentlyadded = dialog.findViewById(R.id.txtlatestrecentlyadded);
        // The latest option is hidden while movieCategoryName is Favourite or Recent played.
        if (movieCategoryName.equals("Favourite") || movieCategoryName.equals("Recent played")) {
            ll_latest.setVisibility(View.GONE);
        } else {
            ll_latest.setVisibility(View.VISIBLE);
        }

        // sort types: 1 default, 2 latest, 3 A-Z, 4 Z-A
        if (AppUtils.sortType == 3) {
            ll_az.setSelected(true);
        } else if (AppUtils.sortType == 4) {
            ll_za.setSelected(true);
        } else if (AppUtils.sortType == 1) {
            ll_default.setSelected(true);
        } else if (AppUtils.sortType == 2) {
            ll_latest.setSelected(true);
        }
        // A one-element array lets the anonymous listeners write to a local.
        int[] selectedType = new int[1];
        // Each option selects itself and deselects the other three, so exactly one row stays
        // highlighted after a tap.
        ll_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_default.setSelected(true);
                ll_az.setSelected(false);
                ll_za.setSelected(false);
                ll_latest.setSelected(false);
                selectedType[0] = 1;
                AppUtils.sortType = 1;

            }
        });
        ll_az.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_default.setSelected(false);
                ll_az.setSelected(true);
                ll_za.setSelected(false);
                ll_latest.setSelected(false);
                selectedType[0] = 3;
                AppUtils.sortType = 3;
            }
        });

        ll_za.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_default.setSelected(false);
                ll_az.setSelected(false);
                ll_za.setSelected(true);
                ll_latest.setSelected(false);
                selectedType[0] = 4;
                AppUtils.sortType = 4;

            }
        });

        ll_latest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ll_default.setSelected(false);
                ll_az.setSelected(false);
                ll_za.setSelected(false);
                ll_latest.setSelected(true);
                selectedType[0] = 2;
                AppUtils.sortType = 2;
            }
        });
        // Cancel closes the dialog without writing preferences or rebuilding the fragment.
        // AppUtils.sortType keeps the last option tapped.
        btn_cacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Values 2, 3 and 4 are stored as given, and anything else is stored as 1. Only
                // A-Z also resets the title to the category name.
                if (currentType.equals(movieType)) {

                    if (AppUtils.sortType == 3) {
                        MyApplication.getInstance().getPrefs().setMovieSortType(3);
                        binding.titleText.setText(movieCategoryName);

                    } else if (AppUtils.sortType == 4) {

                        MyApplication.getInstance().getPrefs().setMovieSortType(4);
                    } else if (AppUtils.sortType == 2) {

                        MyApplication.getInstance().getPrefs().setMovieSortType(2);
                    } else {

                        MyApplication.getInstance().getPrefs().setMovieSortType(1);
                    }
                    replaceFragment(MoviesFragment.newInstance(movieCategoryName, movieCategoryId, AppUtils.sortType));

                } else if (currentType.equals(seriesType)) {

                    if (AppUtils.sortType == 3) {
                        MyApplication.getInstance().getPrefs().setSeriesSortType(3);
                        binding.titleText.setText(seriesCategoryName);

                    } else if (AppUtils.sortType == 4) {

                        MyApplication.getInstance().getPrefs().setSeriesSortType(4);
                    } else if (AppUtils.sortType == 2) {

                        MyApplication.getInstance().getPrefs().setSeriesSortType(2);
                    } else {

                        MyApplication.getInstance().getPrefs().setSeriesSortType(1);
                    }
                    replaceFragment(SeriesFragment.newInstance(seriesCategoryName, seriesCategoryId, AppUtils.sortType));

                }
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
    /**
     * Switches between movies and series. Choosing the other type starts a new ActivityHome with
     * that content type; choosing the current one shows a message.
     */
    public final void showSwapDialog() {
        if (binding.categoryPanel.getVisibility() == View.VISIBLE) {
            binding.categoryPanel.setVisibility(View.GONE);
        }
        final Dialog dialog = new Dialog(activity, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_swap);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final ImageView movies = dialog.findViewById(R.id.movies);
        final ImageView series = dialog.findViewById(R.id.shows);
        // Any content type other than "movie" marks series as selected.
        if (contentType.equals("movie")) {
            movies.setSelected(true);
            series.setSelected(false);
        } else {
            movies.setSelected(false);
            series.setSelected(true);
        }

        movies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (!contentType.equals("movie")) {
                    movies.setSelected(true);
                    series.setSelected(false);
                    // This activity is not finished, so it stays beneath the new screen in the
                    // task.
                    Intent intent = new Intent(activity, ActivityHome.class);
                    intent.putExtra(AppUtils.IntentKeys.CONTENT_TYPE, "movie");
                    startActivity(intent);
                } else {
                    movies.setSelected(true);
                    String message = activity.getResources().getString(R.string.str_already_in_movies);
                    CommonUtils.showMessage(activity, message);
                }

            }
        });
        series.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                if (!contentType.equals("series")) {
                    series.setSelected(true);
                    movies.setSelected(false);
                    Intent intent = new Intent(activity, ActivityHome.class);
                    intent.putExtra(AppUtils.IntentKeys.CONTENT_TYPE, "series");
                    startActivity(intent);
                } else {
                    series.setSelected(true);
                    String message = activity.getResources().getString(R.string.str_already_in_series);
                    CommonUtils.showMessage(activity, message);
                }

            }
        });
        // Focus and touch both drive the zoom, so remote and touch users see the same highlight.
        movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    FocusAnimator.zoomIn(view);
                } else {
                    FocusAnimator.zoomOut(view);
                }
            }
        });
        series.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    FocusAnimator.zoomIn(view);
                } else {
                    FocusAnimator.zoomOut(view);
                }
            }
        });
        // Returning false leaves the event unconsumed, so the click listener still fires.
        movies.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleFocusTouch(event, v);
                return false;
            }
        });
        series.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleFocusTouch(event, v);
                return false;
            }
        });
        dialog.show();
    }
    /**
     * ACTION_DOWN zooms in. Every other action, including move, up and cancel, zooms out.
     */
    public final void handleFocusTouch(MotionEvent event, View v) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            FocusAnimator.zoomIn(v);
        } else {
            FocusAnimator.zoomOut(v);
        }
    }

    /**
     * Back first closes the panel. Otherwise it opens ActivityStart in a cleared task and finishes
     * this activity.
     */
    @Override
    public void onBackPressed() {

        if (binding.categoryPanel.getVisibility() == View.VISIBLE) {

            binding.categoryPanel.setVisibility(View.GONE);

        } else {

            Intent intent = new Intent(activity, ActivityStart.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            activity.finish();

        }
    }

    /**
     * With the panel open, right or back hides it, and up on row 0 returns focus to the category
     * list. With the panel hidden, back opens ActivityStart. Only the refocus branch consumes the
     * event.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (binding.categoryPanel.getVisibility() == View.VISIBLE) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_BACK) {
                binding.categoryPanel.setVisibility(View.GONE);

            } else if (selectedRow == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (MyApplication.getInstance().getPrefs().isTvMode()) {
                    binding.categoryGrid.requestFocus();
                } else {
                    binding.categoryRecycler.requestFocus();
                }
                return true;
            }

        } else {

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Intent intent = new Intent(activity, ActivityStart.class);
                // NO_HISTORY keeps ActivityStart out of the history once the user leaves it.
                // CLEAR_TOP removes activities above an existing instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                activity.finish();
            }
        }
        return false;
    }

    /**
     * Example: in TV mode with focus on a card whose focusedPosition is 3, up moves focus to the
     * swap button and returns the result of requestFocus. At position 7 the key goes to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // in TV mode, pressing up on one of the first cards moves focus to the swap button
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP &&
                (currentType.equals(movieType) && MyApplication.getInstance().getPrefs().isTvMode()
                        && activity.getCurrentFocus() != null &&
                        activity.getCurrentFocus().getId() == R.id.main_card_layout && MoviesFragment.focusedPosition < 5
                        || currentType.equals(seriesType) && MyApplication.getInstance().getPrefs().isTvMode()
                        && activity.getCurrentFocus() != null &&
                        activity.getCurrentFocus().getId() == R.id.main_card_layout && SeriesFragment.focusedPosition < 5)) {
            return binding.swapButton.requestFocus();

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hiding the panel on pause means it is closed when the user returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (binding.categoryPanel.getVisibility() == View.VISIBLE) {
            binding.categoryPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Pairs with the register call in setupListeners, so the bus keeps no reference to this
     * activity after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives count changes on the main thread. categoryAdapter must already be built and hold at
     * least three items, since positions 1 and 2 are read directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAdapter(CategoryCountEvent event) {
        // Recent updates add one to the item at position 1; other events change position 2.
        // Example: a count of 4 at position 2 becomes 5 on an add and 3 on a removal, and a count
        // of 0 stays 0.
        if (event.isRecentUpdate()) {
            ((VODSERIESTABLE) categoryAdapter.getItems().get(1)).setChannel_count_per_group(((VODSERIESTABLE) categoryAdapter.getItems().get(1)).getChannel_count_per_group() + 1);
            categoryAdapter.updateItem(categoryAdapter.getItems(), 1);
        } else {
            if (event.isAdded()) {
                ((VODSERIESTABLE) categoryAdapter.getItems().get(2)).setChannel_count_per_group(((VODSERIESTABLE) categoryAdapter.getItems().get(2)).getChannel_count_per_group() + 1);
            } else {
                if (((VODSERIESTABLE) categoryAdapter.getItems().get(2)).getChannel_count_per_group() != 0) {
                    ((VODSERIESTABLE) categoryAdapter.getItems().get(2)).setChannel_count_per_group(((VODSERIESTABLE) categoryAdapter.getItems().get(2)).getChannel_count_per_group() - 1);
                }
            }
            categoryAdapter.updateItem(categoryAdapter.getItems(), 2);
        }
        // Removing the sticky event stops it from being delivered again to a later subscriber.
        EventBus.getDefault().removeStickyEvent(event);
    }

}
