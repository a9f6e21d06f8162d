/*
 * Shows the details of one episode and starts its playback. onCreate takes a series id, a season
 * key and an episode number from the intent and asks the server for the series info JSON. The
 * response handler walks that season's episode array. The entry whose episode_num matches the
 * requested number becomes an Episode, which populateEpisodeViews uses to fill the views and wire
 * the two play buttons. Play marks the series as recently watched, stores the episode as watched
 * on a background thread and flags it in the episode list kept by AppUtils. It then posts an
 * EpisodeWatchEvent, which the episode grid and this activity's own subscriber receive. EventBus
 * registration in onCreate is paired with unregistering, and stopping the request queue, in
 * onDestroy.
 */
package com.my.iptv.player.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import com.my.iptv.player.MyApplication;
import com.my.iptv.player.base.BaseActivity;
import com.my.iptv.player.databinding.ActivityEpisodedeatailBinding;
import com.my.iptv.player.event.EpisodeWatchEvent;
import com.my.iptv.player.event.RecentWatchEvent;
import com.my.iptv.player.pojo.EpisodesWatchModel;
import com.my.iptv.player.pojo.RecModel;
import com.my.iptv.player.pojo.VODSERIESTABLE;
import com.my.iptv.player.pojo.season.Episode;
import com.my.iptv.player.util.AppUtils;
import com.my.iptv.player.util.ToastUtils;
import com.dorvobex.vod.player.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityEpisodedeatail extends BaseActivity {

    public ActivityEpisodedeatailBinding binding;
    /**
     * Reference to this activity, used as the Context inside anonymous listeners, the progress
     * dialog and Glide.
     */
    public ActivityEpisodedeatail activity;

    /**
     * Intent extras: seriesId goes into the request URL, selectedSeason is the key looked up under
     * "episodes", and selectedEpisodeNum is the episode number as text, compared with each entry's
     * episode_num.
     */
    public String seriesId;
    public String selectedSeason;
    public String selectedEpisodeNum;

    //Series details
    public String seriesName;
    /**
     * Filled from the response's "info" object, with an empty string when a key is absent.
     * populateEpisodeViews calls equals on them, so they must not be null.
     */
    public String seriesPlot;
    public String seriesCast;
    public String seriesDirector;
    public String seriesGenre;

    //Episode details
    public String episodeId;
    /**
     * Overwritten for every entry of the season array, so after the loop they hold the last
     * entry's values. The selected entry's values are copied into an Episode at the moment it
     * matches. A missing episode_num or season becomes -1.
     */
    public Integer episodeNum;
    public String episodeTitle;
    public String containerExtension;
    public Integer season;
    public String movieImage;
    public String episodePlot;
    public String episodeRating;

    /**
     * Created lazily by loadEpisodeInfo and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    //Activity on Back Pressed Called
    @Override
    public void onBackPressed() {
        // Finishes without calling super, so the back key always closes this screen.
        activity.finish();
    }

    //Activity Create call First Time
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = ActivityEpisodedeatail.this;
        // Full screen, and the screen stays on while the details are shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_episodedeatail);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // get seriesId, selected season number, selected episode number from intent
        seriesId = getIntent().getStringExtra(AppUtils.Extras.EXTRA_SERIES_ID);
        selectedSeason = getIntent().getStringExtra(AppUtils.Extras.EXTRA_SEASON);
        selectedEpisodeNum = getIntent().getStringExtra(AppUtils.Extras.EXTRA_ID);

        // load episode if series id and episode number are not empty
        if (!TextUtils.isEmpty(seriesId) && !TextUtils.isEmpty(selectedEpisodeNum)) {
            // When either value is empty, no request is made and the layout keeps its defaults.
            loadEpisodeInfo(seriesId);
        }

        // Registering after the request is queued is fine, because the Volley response is
        // delivered later on the main thread.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAdapter(EpisodeWatchEvent event) {
        // The position is an index into the list published by ActivityEpisodes through
        // AppUtils.setEpisodeList. It comes from the Play handler's onPostExecute below, so this
        // marks the same shared model again.
        AppUtils.getEpisodeList().get(event.getPosition()).setWatch(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so no further request from this screen is
        // processed after it is gone.
        EventBus.getDefault().unregister(this);
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }


    // load episode details
    public void loadEpisodeInfo(String seriesId) {

        // Not cancelable: it stays up until the success, parse-failure or error path dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(activity, R.style.MyPorgressDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getResources().getString(R.string.str_please_wait));
        progressDialog.show();

        // Base URL, API path, account credentials, the series-info action and the series id are
        // joined with no separators added here. ActivityEpisodes builds the same URL.
        String url = AppUtils.getBaseUrl() + AppUtils.Api.path + AppUtils.Account.credentials + AppUtils.Api.seriesInfo + seriesId;
        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // series details
                    JSONObject seriesInfo = jsonObject.getJSONObject("info");
                    if (seriesInfo.has("name")) {
                        seriesName = seriesInfo.getString("name");
                    } else {
                        seriesName = "";
                    }

                    if (seriesInfo.has("plot")) {
                        seriesPlot = seriesInfo.getString("plot");
                    } else {
                        seriesPlot = "";
                    }

                    if (seriesInfo.has("cast")) {
                        seriesCast = seriesInfo.getString("cast");
                    } else {
                        seriesCast = "";
                    }

                    if (seriesInfo.has("director")) {
                        seriesDirector = seriesInfo.getString("director");
                    } else {
                        seriesDirector = "";
                    }

                    if (seriesInfo.has("genre")) {
                        seriesGenre = seriesInfo.getString("genre");
                    } else {
                        seriesGenre = "";
                    }


                    JSONObject seasonInfo = jsonObject.getJSONObject("episodes");
                    String seasonKey = String.valueOf(selectedSeason);
                    if (seasonInfo.has(seasonKey)) {
                        Object currentData = seasonInfo.get(seasonKey);
                        // Only an array value is walked. Any other value for the season leaves the
                        // views unfilled, but the dialog is still dismissed below.
                        if (currentData instanceof JSONArray) {
                            JSONArray episodeArray = seasonInfo.getJSONArray(seasonKey);

                            for (int i = 0; i < episodeArray.length(); i++) {
                                JSONObject jsonObjectEp = episodeArray.getJSONObject(i);
                                if (jsonObjectEp.has("id")) {
                                    episodeId = jsonObjectEp.getString("id");
                                } else {
                                    episodeId = "";
                                }

                                if (jsonObjectEp.has("episode_num")) {
                                    episodeNum = jsonObjectEp.getInt("episode_num");
                                } else {
                                    episodeNum = -1;
                                }

                                if (jsonObjectEp.has("title")) {
                                    episodeTitle = jsonObjectEp.getString("title");
                                } else {
                                    episodeTitle = "";
                                }

                                if (jsonObjectEp.has("container_extension")) {
                                    containerExtension = jsonObjectEp.getString("container_extension");
                                } else {
                                    containerExtension = "";
                                }

                                if (jsonObjectEp.has("season")) {
                                    season = jsonObjectEp.getInt("season");
                                } else {
                                    season = -1;
                                }

                                // Throws when an entry has no "info" object. That ends the whole
                                // loop in the catch, so later entries, including a matching one,
                                // are never reached.
                                JSONObject episodeInfo = jsonObjectEp.getJSONObject("info");
                                if (episodeInfo.has("movie_image")) {
                                    movieImage = episodeInfo.getString("movie_image");
                                } else {
                                    movieImage = "";
                                }

                                if (episodeInfo.has("plot")) {
                                    episodePlot = episodeInfo.getString("plot");
                                } else {
                                    episodePlot = "";
                                }

                                if (episodeInfo.has("rating")) {
                                    episodeRating = episodeInfo.getString("rating");
                                } else {
                                    episodeRating = "";
                                }

                                // Compared as text: episode_num 3 gives "3", which equals an extra
                                // of "3". If several entries share the number,
                                // populateEpisodeViews runs for each and the last one wins. A
                                // missing number gives "-1".
                                if (String.valueOf(episodeNum).equals(String.valueOf(selectedEpisodeNum))) {
                                    Episode selectedEpisode = new Episode();
                                    selectedEpisode.setEid(episodeId);
                                    selectedEpisode.setEepisodeNum(episodeNum);
                                    selectedEpisode.setEtitle(episodeTitle);
                                    selectedEpisode.setEcontainerExtension(containerExtension);
                                    selectedEpisode.setEseason(season);
                                    selectedEpisode.setEmovieImage(movieImage);
                                    selectedEpisode.setEplot(episodePlot);
                                    selectedEpisode.setErating(episodeRating);
                                    // The series values were parsed before the loop, so every
                                    // match receives the same director, cast and genre.
                                    populateEpisodeViews(selectedEpisode, seriesDirector, seriesCast, seriesGenre);
                                }
                            }
                        }
                    }

                    // Reached whether or not a match was found. With no match the dialog closes
                    // over an empty layout.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the user is told the seasons are unavailable and
                // the screen closes.
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.str_seasons_not_available));
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                activity.finish();
            }
        });

        // One request queue is built on the first call, reused, and stopped in onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(activity);
        }
        requestQueue.add(stringRequest);
    }

    /**
     * Suppresses the lint warning for the anonymous AsyncTask in the Play handler, which holds a
     * reference to this activity.
     */
    @SuppressLint("StaticFieldLeak")
    public final void populateEpisodeViews(Episode episode, String seriesDirector, String seriesCast, String seriesGenre) {
        // Each label is built with formatLabel and rendered through Html.fromHtml. An empty value
        // is replaced by the not-available string, so every row shows something.
        binding.tvTitle.setText(episode.getEtitle());
        if (!episode.getEplot().equals("")) {
            binding.tvDescription.setText(Html.fromHtml(AppUtils.formatLabel("Description : ", episode.getEplot())));
        } else {
            binding.tvDescription.setText(Html.fromHtml(AppUtils.formatLabel("Description : ", activity.getResources().getString(R.string.str_not_available))));
        }
        if (!seriesDirector.equals("")) {
            binding.tvDirector.setText(Html.fromHtml(AppUtils.formatLabel("Director : ", seriesDirector)));
        } else {
            binding.tvDirector.setText(Html.fromHtml(AppUtils.formatLabel("Director : ", activity.getResources().getString(R.string.str_not_available))));
        }
        if (!seriesGenre.equals("")) {
            binding.tvGenre.setText(Html.fromHtml(AppUtils.formatLabel("Genre : ", seriesGenre)));
        } else {
            binding.tvGenre.setText(Html.fromHtml(AppUtils.formatLabel("Genre : ", activity.getResources().getString(R.string.str_not_available))));
        }
        if (!seriesCast.equals("")) {
            binding.tvCast.setText(Html.fromHtml(AppUtils.formatLabel("Cast : ", seriesCast)));
        } else {
            binding.tvCast.setText(Html.fromHtml(AppUtils.formatLabel("Cast : ", activity.getResources().getString(R.string.str_not_available))));
        }
        if (!episode.getErating().equals("")) {
            // The rating is halved and rounded onto the bar, so "7.6" gives 3.8, which shows 4. Text
            // that does not parse as a float gives 0.
            try {
                binding.ratingBar.setRating((float) Math.round(Float.parseFloat(episode.getErating()) / (float) 2));
            } catch (NumberFormatException e) {
                binding.ratingBar.setRating(0);
            }
        } else {
            binding.ratingBar.setRating(0);
        }
        // The placeholder is shown while loading and stays when the image URL is empty or fails.
        Glide.with(activity).load(episode.getEmovieImage()).placeholder(R.drawable.placeholder).into(binding.ivPoster);

        // Play Button Click
        binding.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looks up the stored series row by id; the code goes on to call getRec on the
                // result. RecentWatchEvent is posted only the first time the series becomes
                // recent, i.e. while getRec is still false, before the flag is saved.
                VODSERIESTABLE vodRecentlyWatch = MyApplication.getDatabase().vodSeriesDao().getSeriesById(seriesId);

                if (!vodRecentlyWatch.getRec()) {
                    EventBus.getDefault().post(new RecentWatchEvent(true));
                }

                vodRecentlyWatch.setRec(true);
                MyApplication.getDatabase().vodSeriesDao().update(vodRecentlyWatch);

                // Adds a recent entry for this series on each press of Play.
                MyApplication.getDatabase().recentDao().insert(new RecModel("MOVIES", vodRecentlyWatch.getSeries_id()));

                // The record for the watched-episodes store. Its series id and episode id are the
                // keys that ActivityEpisodes later uses to mark episodes as watched.
                EpisodesWatchModel model = new EpisodesWatchModel();
                model.setSeries_id(AppUtils.Api.seriesInfo);
                model.setEpisode_id(episode.getEid());
                model.setSeasons(String.valueOf(episode.getEseason()));
                model.setTitle(episode.getEtitle());
                model.setWatch(true);

                new AsyncTask<Void, Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voids) {
                        // Runs off the main thread. When the stored record equals this model by
                        // EpisodesWatchModel.equals, only its watch flag is updated; otherwise the
                        // model is inserted.
                        if (model.equals(MyApplication.getDataManager().getWatchedEpisode(model.getSeries_id(), model.getEpisode_id()))) {
                            MyApplication.getDataManager().updateWatch(true, model.getSeries_id(), model.getEpisode_id());
                        } else {
                            MyApplication.getDataManager().insertWatchedEpisode(model);
                        }
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);

                        // Runs on the main thread after the store write. It finds this episode by
                        // id in the shared list, flags it watched, and posts its index so the grid
                        // redraws that item. Only the first match is handled.
                        for (int i = 0; i < AppUtils.getEpisodeList().size(); i++) {
                            if (episode.getEid().equals(AppUtils.getEpisodeList().get(i).getId())) {
                                AppUtils.getEpisodeList().get(i).setWatch(true);
                                AppUtils.getEpisodeList().set(i, AppUtils.getEpisodeList().get(i));
                                EventBus.getDefault().post(new EpisodeWatchEvent(true, i));
                                break;
                            }
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                // The && clauses bind before ||, so ExoPlayer is chosen in three cases. In the
                // first two, VAST ads are on, the matching URL is non-empty and the shows or
                // movies delay is below its play count: a shows delay of 2 with a count of 3
                // qualifies, one of 3 does not. In the third, the saved player name contains
                // "Built-in ExoPlayer". VideoPlayerActivity is used otherwise.
                Intent intent;
                // ExoPlayer when VAST ads are due or it is the selected player
                if ((MyApplication.getAdsSettings() != null && MyApplication.getAdsSettings().isAds_vast_status() && MyApplication.getAdsSettings().getVast_shows_delay() < MyApplication.getDataManager().getPrefManager().getShowsPlayCount()) && MyApplication.getAdsSettings().getVast_shows_url() != null && !MyApplication.getAdsSettings().getVast_shows_url().isEmpty() || (MyApplication.getAdsSettings() != null && MyApplication.getAdsSettings().isAds_vast_status() && MyApplication.getAdsSettings().getVast_movie_delay() < MyApplication.getDataManager().getPrefManager().getMoviesPlayCount()) && MyApplication.getAdsSettings().getVast_movie_url() != null && !MyApplication.getAdsSettings().getVast_movie_url().isEmpty() || (MyApplication.getDataManager().getPrefManager().getSelectedPlayer() != null && !MyApplication.getDataManager().getPrefManager().getSelectedPlayer().isEmpty()) && MyApplication.getDataManager().getPrefManager().getSelectedPlayer().contains("Built-in ExoPlayer")) {
                    intent = new Intent(activity, ExoPlayerActivity.class);
                } else {
                    intent = new Intent(activity, VideoPlayerActivity.class);
                }

                // Stream URL for the "series" type plus "/id.extension", so id 123 with extension
                // mkv ends in "/123.mkv". An empty extension leaves a trailing dot.
                String url = AppUtils.getStreamUrl("series") + "/" + episode.getEid() + "." + episode.getEcontainerExtension();

                intent.putExtra(AppUtils.Extras.EXTRA_URL, url);
                // Tells the player that this is a series episode rather than a VOD item.
                intent.putExtra("isVOD", false);
                intent.putExtra(AppUtils.Extras.EXTRA_TITLE, episode.getEtitle());
                startActivity(intent);
            }
        });


        binding.btnExternalPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = AppUtils.getStreamUrl("series") + "/" + episode.getEid() + "." + episode.getEcontainerExtension();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri videoUri = Uri.parse(url);
                intent.setDataAndType(videoUri, "video/*");
                Intent chooser = Intent.createChooser(intent, "Complete action using");
                startActivity(chooser);
            }
        });
    }

    //Keyboard Key press
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBackPressed. Any other key returns false, unhandled, without
        // calling the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return false;
    }
}
