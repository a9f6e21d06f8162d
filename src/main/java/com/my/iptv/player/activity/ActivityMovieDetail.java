/*
 * Shows one movie's details and lets the user play it or mark it as a favourite. onCreate reads
 * the stream id, list position and movie record from the launching intent, then loadMovieDetail
 * fetches the VOD info with Volley while a progress dialog that cannot be cancelled is shown. The
 * JSON response is parsed into a MovieDetailInfoModel, and showDetails fills the text fields,
 * rating and poster. It also wires the favourite, play and external-play buttons, which change the
 * shared movie record, post FavouriteEvents and write to the favourite, recent and VOD tables. In
 * TV mode it fills a grid with movies from the same category and tracks grid focus for onKeyUp.
 */
package com.my.iptv.player.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import com.my.iptv.player.MyApplication;
import com.my.iptv.player.adapter.VodAdapter;
import com.my.iptv.player.base.BaseActivity;
import com.my.iptv.player.databinding.ActivityMovieDeatailBinding;
import com.my.iptv.player.event.FavouriteEvent;
import com.my.iptv.player.listener.OnItemListener;
import com.my.iptv.player.pojo.FavModel;
import com.my.iptv.player.pojo.RecModel;
import com.my.iptv.player.pojo.VODSERIESTABLE;
import com.my.iptv.player.pojo.moviedeatail.Info;
import com.my.iptv.player.pojo.moviedeatail.MovieData;
import com.my.iptv.player.pojo.moviedeatail.MovieDetailInfoModel;
import com.my.iptv.player.util.AppUtils;
import com.my.iptv.player.util.Toaster;
import com.my.iptv.player.view.AutoFitGridLayoutManager;
import com.dorvobex.vod.player.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMovieDetail extends BaseActivity {
    /**
     * Set to this instance as the first step of onCreate; the lambdas and listeners below use it
     * as their Context.
     */
    public ActivityMovieDetail activity;
    public ActivityMovieDeatailBinding binding;
    /**
     * Mirrors the favourite state shown on screen; the play button copies it back onto the movie
     * before saving, so it is kept in step with movie.setFav in every branch.
     */
    public boolean favourite = false;
    /**
     * Record parcelled in the intent; it supplies the title, stream id and container extension
     * used for playback, and its fav and rec flags are changed here and written back to the VOD
     * table.
     */
    public VODSERIESTABLE movie;
    /**
     * Position of the movie in the caller's list, or -1 when the intent has none; it is carried in
     * FavouriteEvents and handed on to similar-movie screens.
     */
    public int position;
    /**
     * Adapter position last selected in the similar-movies grid, or -1 when no selection is
     * recorded; onKeyUp resets it after moving focus away.
     */
    public int focusedIndex = -1;
    /**
     * Created by the first loadMovieDetail call and reused after that; onDestroy stops it so its
     * dispatchers do not keep running after the screen closes.
     */
    private RequestQueue requestQueue;

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so back always closes this screen.
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Used only to build the info request; the title shown comes from the parcelled movie
        // instead.
        String movFlugId = getIntent().getStringExtra(AppUtils.IntentExtras.STREAM_ID);
        position = getIntent().getIntExtra(AppUtils.IntentExtras.POSITION, -1);
        movie = getIntent().getParcelableExtra(AppUtils.IntentExtras.MOVIE);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_movie_deatail);
        binding.back.setOnClickListener(view -> activity.finish());
        // The TV-only section is shown exactly when TV mode is on, the same condition that decides
        // whether showDetails loads similar movies.
        if (!MyApplication.getInstance().getPrefs().isTvMode()) {
            binding.tvSection.setVisibility(View.GONE);
        } else {
            binding.tvSection.setVisibility(View.VISIBLE);
        }
        // Starts the network load; the fields stay empty behind the dialog until the response
        // arrives.
        loadMovieDetail(movFlugId, position);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    public void loadMovieDetail(String movieFlugId, int position) {
        // The dialog cannot be cancelled, so the user waits for a response or error; the success
        // path, the parse-failure path and the error path each dismiss it.
        ProgressDialog pb = new ProgressDialog(activity, R.style.MyPorgressDialogStyle);
        pb.setCancelable(false);
        pb.setMessage(activity.getResources().getString(R.string.str_please_wait));
        pb.show();
        // The URL joins the base URL, player API path, VOD-info action and info parameter,
        // followed by the id. Volley delivers both callbacks on the main thread, so they can touch
        // views directly.
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, AppUtils.getBaseUrl() + AppUtils.ApiEndpoints.PLAYER_API + AppUtils.ApiActions.GET_VOD_INFO + AppUtils.ApiEndpoints.INFO_PARAM + movieFlugId, response -> {
            try {

                // Starts empty; info and movieData stay null unless their keys are present and
                // parse.
                MovieDetailInfoModel model = new MovieDetailInfoModel();
                JSONObject responseObject = new JSONObject(response);
                // Separate try so a bad "info" section is only logged and skipped, and movie_data
                // is still parsed.
                try {
                    if (responseObject.has("info")) {
                        Object object = responseObject.get("info");
                        if (object instanceof JSONArray) {
                            // an array carries no movie info; left unset
                        } else if (object instanceof JSONObject) {
                            JSONObject singleObject = (JSONObject) object;
                            // Absent keys become empty strings, which showDetails turns into the
                            // not-available text.
                            String name = singleObject.has("name") ? singleObject.getString("name") : "";
                            String movieImage = singleObject.has("movie_image") ? singleObject.getString("movie_image") : "";
                            String releaseDate = singleObject.has("release_date") ? singleObject.getString("release_date") : "";
                            String director = singleObject.has("director") ? singleObject.getString("director") : "";
                            String cast = singleObject.has("cast") ? singleObject.getString("cast") : "";
                            String description = singleObject.has("description") ? singleObject.getString("description") : "";
                            String plot = singleObject.has("plot") ? singleObject.getString("plot") : "";
                            String genre = singleObject.has("genre") ? singleObject.getString("genre") : "";
                            // An absent rating defaults to 1.0. getDouble also accepts a numeric
                            // string, but any other value throws into the inner catch before
                            // setInfo runs, leaving info null.
                            Double rating = singleObject.has("rating") ? singleObject.getDouble("rating") : 1.0;
                            Info info = new Info();
                            info.setName(name);
                            info.setMovieImage(movieImage);
                            info.setReleasedate(releaseDate);
                            info.setDirector(director);
                            info.setCast(cast);
                            info.setGenre(genre);
                            info.setDescription(description);
                            info.setPlot(plot);
                            // Goes through the decimal string to narrow to float, e.g. 7.5 becomes
                            // "7.5" and then 7.5f.
                            info.setRating(Float.parseFloat(String.valueOf(rating)));
                            model.setInfo(info);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Details are shown only when movie_data exists; a response without it just
                // dismisses the dialog. A movie_data that is not an object throws into the outer
                // catch.
                if (responseObject.has("movie_data")) {
                    JSONObject singleObject = responseObject.getJSONObject("movie_data");
                    String name = singleObject.has("name") ? singleObject.getString("name") : "";
                    String stream_id = singleObject.has("stream_id") ? singleObject.getString("stream_id") : "";
                    String category_id = singleObject.has("category_id") ? singleObject.getString("category_id") : "";
                    // Read from the "containerExtension" key; the play buttons build their URL
                    // from the parcelled movie's extension, not from this value.
                    String container_extension = singleObject.has("containerExtension") ? singleObject.getString("containerExtension") : "";
                    MovieData movieData = new MovieData();
                    movieData.setStreamId(stream_id);
                    movieData.setName(name);
                    movieData.setCategoryId(category_id);
                    movieData.setContainerExtension(container_extension);
                    model.setMovieData(movieData);
                    showDetails(model, position);
                }
                // Dismissed after showDetails so the dialog covers the screen while it is filled.
                if (pb.isShowing()) {
                    pb.dismiss();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (pb.isShowing()) {
                    pb.dismiss();
                }
            }
        }, error -> {
            // On a network error a toast is shown unless error display is suppressed, and the
            // screen then closes, so there is never a detail view without data.
            if (!suppressErrors) {
                Toaster.showError(activity, activity.getResources().getString(R.string.str_movie_info_not_available));
            }
            if (pb.isShowing()) {
                pb.dismiss();
            }
            activity.finish();

        });
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(activity);
        }
        requestQueue.add(jsonObjectRequest);
    }


    /**
     * Each text field gets a bold label and either the parsed value or the not-available string;
     * the parser never leaves these values null, so checking for the empty string is enough.
     */
    public final void showDetails(MovieDetailInfoModel model, int position) {
        // The title comes from the intent's movie, not from the name in the response.
        binding.txtName.setText(movie.getName());
        if (model.getInfo() != null) {
            if (!model.getInfo().getDescription().equals("")) {
                binding.txtDescription.setText(Html.fromHtml(AppUtils.bold("Description : ", model.getInfo().getDescription())));
            } else {
                binding.txtDescription.setText(Html.fromHtml(AppUtils.bold("Description : ", getResources().getString(R.string.str_not_available))));
            }
            if (!model.getInfo().getDirector().equals("")) {
                binding.txtDirector.setText(Html.fromHtml(AppUtils.bold("Director : ", model.getInfo().getDirector())));
            } else {
                binding.txtDirector.setText(Html.fromHtml(AppUtils.bold("Director : ", getResources().getString(R.string.str_not_available))));
            }
            if (!model.getInfo().getGenre().equals("")) {
                binding.txtGenre.setText(Html.fromHtml(AppUtils.bold("Genre : ", model.getInfo().getGenre())));
            } else {
                binding.txtGenre.setText(Html.fromHtml(AppUtils.bold("Genre : ", getResources().getString(R.string.str_not_available))));
            }

            if (!model.getInfo().getCast().equals("")) {
                binding.txtCast.setText(Html.fromHtml(AppUtils.bold("Cast : ", model.getInfo().getCast())));
            } else {
                binding.txtCast.setText(Html.fromHtml(AppUtils.bold("Cast : ", getResources().getString(R.string.str_not_available))));
            }

            // The rating is halved and rounded to an int, e.g. 7.5 / 2 = 3.75 gives 4, and the
            // default 1.0 gives 0.5, which rounds up to 1.
            binding.ratingBar.setRating(Math.round(model.getInfo().getRating() / 2));
            if (activity != null) {
                // Glide shows the placeholder until the poster loads.
                Glide.with(activity).load(model.getInfo().getMovieImage()).placeholder(R.drawable.placeholder).
                        into(binding.imgPoster);
            }
        } else {
            // Without an info section every field shows not available and the bar is cleared.
            binding.txtDescription.setText(Html.fromHtml(AppUtils.bold("Description : ", getResources().getString(R.string.str_not_available))));
            binding.txtDirector.setText(Html.fromHtml(AppUtils.bold("Director : ", getResources().getString(R.string.str_not_available))));
            binding.txtGenre.setText(Html.fromHtml(AppUtils.bold("Genre : ", getResources().getString(R.string.str_not_available))));
            binding.txtCast.setText(Html.fromHtml(AppUtils.bold("Cast : ", getResources().getString(R.string.str_not_available))));
            binding.ratingBar.setRating(0);
        }
        // The starting favourite state and button label come from the stored flag on the movie.
        if (movie != null && movie.getFav()) {
            binding.favouriteIndicator.setVisibility(View.VISIBLE);
            binding.txtFavourite.setText(R.string.str_removed_from_favourite);
            favourite = true;
        } else {
            binding.favouriteIndicator.setVisibility(View.GONE);
            binding.txtFavourite.setText(R.string.add_to_favourite);
            favourite = false;
        }
        // Toggles on the movie's stored fav flag. Each branch updates the indicator, posts a
        // FavouriteEvent with this screen's position and the stream id so open list screens can
        // refresh, and adds or deletes the MOVIES favourite row; the VOD row is saved in both
        // cases.
        binding.btnFavourite.setOnClickListener(v -> {
            VODSERIESTABLE movie = ActivityMovieDetail.this.movie;
            if (!ActivityMovieDetail.this.movie.getFav()) {
                binding.favouriteIndicator.setVisibility(View.VISIBLE);
                binding.txtFavourite.setText(R.string.str_removed_from_favourite);
                movie.setFav(true);
                favourite = true;
                EventBus.getDefault().post(new FavouriteEvent(true, position, movie.getStream_id()));
                MyApplication.getDatabase().favDao().insert(new FavModel("MOVIES", movie.getStream_id()));
                Toaster.show(activity, activity.getResources().getString(R.string.str_added_to_favourite));
            } else {
                binding.favouriteIndicator.setVisibility(View.GONE);
                binding.txtFavourite.setText(R.string.add_to_favourite);
                movie.setFav(false);
                favourite = false;
                EventBus.getDefault().post(new FavouriteEvent(false, position, movie.getStream_id()));
                MyApplication.getDatabase().favDao().delete(movie.getStream_id(), "MOVIES");
                Toaster.show(activity, activity.getResources().getString(R.string.str_removed_from_favourite));
            }
            MyApplication.getDatabase().vodDao().update(movie);
        });

        // Posts FavouriteEvent(true) only the first time a movie becomes recent. It then saves the
        // rec and fav flags, inserts a MOVIES recent row and opens a player.
        binding.btnPlay.setOnClickListener(v -> {
            VODSERIESTABLE movie = ActivityMovieDetail.this.movie;
            if (!ActivityMovieDetail.this.movie.getRec()) {
                EventBus.getDefault().post(new FavouriteEvent(true));
            }
            movie.setRec(true);
            movie.setFav(favourite);
            MyApplication.getDatabase().vodDao().update(movie);
            MyApplication.getDatabase().recDao().insert(new RecModel("MOVIES", movie.getStream_id()));
            // Each VAST clause needs the ads config, VAST enabled, a non-empty URL and the stored
            // delay below the saved interval, e.g. delay 2 with interval 3 passes. The player-type
            // clause matches any setting containing that name.
            Intent i;
            // ExoPlayer is used when a VAST ad is due or it is the chosen player
            if ((MyApplication.getAdsConfig() != null && MyApplication.getAdsConfig().isAds_vast_status() && (MyApplication.getAdsConfig().getVast_shows_delay() < MyApplication.getInstance().getPrefs().getVastShowsInterval()) && (MyApplication.getAdsConfig().getVast_shows_url() != null) && !MyApplication.getAdsConfig().getVast_shows_url().isEmpty())
                    || (MyApplication.getAdsConfig() != null && MyApplication.getAdsConfig().isAds_vast_status() && (MyApplication.getAdsConfig().getVast_movie_delay() < MyApplication.getInstance().getPrefs().getVastMovieInterval()) && (MyApplication.getAdsConfig().getVast_movie_url() != null) && !MyApplication.getAdsConfig().getVast_movie_url().isEmpty())
                    || (MyApplication.getInstance().getPrefs().getPlayerType() != null && !MyApplication.getInstance().getPrefs().getPlayerType().isEmpty()
                    && MyApplication.getInstance().getPrefs().getPlayerType().contains("Built-in ExoPlayer"))) {
                i = new Intent(activity, ExoPlayerActivity.class);
            } else {
                i = new Intent(activity, VideoPlayerActivity.class);
            }
            // The stream URL is the movie stream path, then "/", the stream id, "." and the
            // container extension, e.g. id 123 with mkv ends in "/123.mkv".
            String streamPath = AppUtils.getStreamPath("movie") + "/" + ActivityMovieDetail.this.movie.getStream_id() + "." +
                    ActivityMovieDetail.this.movie.getContainer_extension();
            i.putExtra(AppUtils.IntentExtras.URL, streamPath);
            i.putExtra("isVOD", true);
            i.putExtra(AppUtils.IntentExtras.NAME, ActivityMovieDetail.this.movie.getName());
            startActivity(i);
        });

        binding.btnPlayExternal.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(AppUtils.getStreamPath("movie") + "/" + movie.getStream_id() + "." + movie.getContainer_extension()),
                    "video/*");
            startActivity(Intent.createChooser(intent, "Complete action using"));
        });

        // Similar movies are loaded only in TV mode, where their section is visible.
        if (MyApplication.getInstance().getPrefs().isTvMode()) {
            loadSimilarMovies(model);
        }
    }

    public final void loadSimilarMovies(MovieDetailInfoModel model) {
        // movie_data is never null here because showDetails is only reached after it has been
        // parsed; its category id selects the rows.
        List<VODSERIESTABLE> movies = MyApplication.getDatabase().vodDao().getByCategory(model.getMovieData().getCategoryId(), 7);
        // An empty result leaves the grid with no adapter.
        if (!movies.isEmpty()) {
            showSimilarMovies(movies);
        }
    }

    public final void showSimilarMovies(List<VODSERIESTABLE> movies) {
        VodAdapter movieAdapter = new VodAdapter(activity, false, movies, new OnItemListener() {
            @Override
            public void onItemFocused(int position) {
            }

            @Override
            public void onItemClicked(VODSERIESTABLE item, int position) {
                Intent i = new Intent(activity, ActivityMovieDetail.class);
                i.putExtra(AppUtils.IntentExtras.STREAM_ID, item.getStream_id());
                i.putExtra(AppUtils.IntentExtras.MOVIE, item);
                // Forwards this screen's position rather than the grid index, so favourite events
                // from the next screen still refer to the caller's list.
                i.putExtra(AppUtils.IntentExtras.POSITION, ActivityMovieDetail.this.position);
                startActivity(i);
                // Finishing here keeps only one detail screen on the back stack.
                activity.finish();
            }
        });
        // built but not applied to the grid
        AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(activity, Math.round(AppUtils.dpToPx(120f, activity)));
        binding.gridSimilar.setNumColumns(7);
        binding.gridSimilar.setAdapter(movieAdapter);

        // Records every grid selection so onKeyUp knows whether focus is in the grid and where.
        binding.gridSimilar.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                focusedIndex = position;
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On DPAD-up release, a grid selection below 8 sends focus to the play button, e.g.
        // focusedIndex 3. The index is then reset so later up presses are not redirected. The key
        // is passed to super in every case.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (focusedIndex != -1) {
                if (focusedIndex < 8) {
                    binding.btnPlay.requestFocus();
                    focusedIndex = -1;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

}
