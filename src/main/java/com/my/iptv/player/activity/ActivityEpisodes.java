/*
 * Lists the episodes of one season of a series. onCreate reads the series id and season from the
 * intent and requests the series info JSON. Each episode whose "info" is an object becomes an
 * EpisodeModel, and the list goes to displayEpisodes even after a parse error, so whatever was
 * collected is shown. displayEpisodes marks stored watched episodes on a background thread and
 * publishes the list through AppUtils. It then binds an EpisodeAdapter to a 5-column grid in TV
 * mode or to an auto-fitting RecyclerView. Tapping an episode opens ActivityEpisodedeatail, whose
 * watch events return through EventBus to updateAdapter.
 */
package com.my.iptv.player.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.my.iptv.player.MyApplication;
import com.my.iptv.player.adapter.EpisodeAdapter;
import com.my.iptv.player.base.BaseActivity;
import com.my.iptv.player.databinding.ActivityEpisodesBinding;
import com.my.iptv.player.event.EpisodeWatchEvent;
import com.my.iptv.player.listener.EpisodeListener;
import com.my.iptv.player.pojo.EpisodesWatchModel;
import com.my.iptv.player.pojo.episodedeatail.EpisodeModel;
import com.my.iptv.player.pojo.episodedeatail.Info;
import com.my.iptv.player.util.AppUtils;
import com.my.iptv.player.util.ToastUtils;
import com.my.iptv.player.view.AutoFitGridLayoutManager;
import com.dorvobex.vod.player.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityEpisodes extends BaseActivity {

    public ActivityEpisodesBinding binding;
    /**
     * This activity, used as the Context in callbacks, dialogs and the adapter.
     */
    public ActivityEpisodes activity;
    /**
     * Assigned only in displayEpisodes' onPostExecute, once the list is non-empty and its watched
     * flags are set.
     */
    public EpisodeAdapter adapter;

    public String seriesId;
    /**
     * Used unchanged as the key under "episodes" and in the "Season" heading, so its text must
     * match the server's key, e.g. "1".
     */
    public String season;

    private RequestQueue requestQueue;

    //Activity on Back Pressed Called
    @Override
    public void onBackPressed() {
        activity.finish();
    }

    //Activity Create call First Time
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = ActivityEpisodes.this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_episodes);

        // Registered before loading, so watch events posted by the detail screen reach
        // updateAdapter.
        EventBus.getDefault().register(this);

        seriesId = getIntent().getStringExtra(AppUtils.Extras.EXTRA_ID);
        season = getIntent().getStringExtra(AppUtils.Extras.EXTRA_SEASON);

        // Runs asynchronously. The heading and back button below are set before the response
        // arrives.
        loadEpisodes(seriesId);

        setupLayout();

        binding.tvSeason.setText("Season "+season);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAdapter(EpisodeWatchEvent event) {
        // The event position indexes the shared list that displayEpisodes published, so the
        // adapter refreshes exactly that item.
        adapter.updateList(AppUtils.getEpisodeList(), event.getPosition());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Last position reported by the adapter, -1 until one is selected. onKeyDown uses it to tell
     * whether focus is in the first row.
     */
    public int selectedPosition = -1;

    public final void setupLayout() {

    }

    public void loadEpisodes(String seriesId) {

        // Not cancelable; every response path dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(activity, R.style.MyPorgressDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getResources().getString(R.string.str_please_wait));
        progressDialog.show();

        // Captured by both callbacks, so the error and parse-failure paths show whatever was added
        // before they ran.
        List<EpisodeModel> episodeList = new ArrayList<>();

        // Same series-info URL as ActivityEpisodedeatail, so both screens read the same episode
        // data.
        String url = AppUtils.getBaseUrl() + AppUtils.Api.path + AppUtils.Account.credentials + AppUtils.Api.seriesInfo + seriesId;
        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Without an "episodes" object the list stays empty and displayEpisodes shows
                    // the no-data view.
                    if (jsonObject.has("episodes")) {
                        JSONObject seasonInfo = jsonObject.getJSONObject("episodes");
                        // Throws when the season key is absent or not an array. The catch then
                        // shows the episodes parsed so far and dismisses the dialog.
                        JSONArray episodeArray = seasonInfo.getJSONArray(season);

                        for (int i = 0; i < episodeArray.length(); i++) {
                            JSONObject jsonObjectEp = episodeArray.getJSONObject(i);

                            // get throws when "info" is missing, ending the loop in the catch. An
                            // "info" that is present but not an object, such as an array, skips
                            // only that entry.
                            Object currentInfo = jsonObjectEp.get("info");
                            if (currentInfo instanceof JSONObject) {
                                JSONObject episodeInfo = jsonObjectEp.getJSONObject("info");

                                // Every Info field defaults to an empty string, so the adapter
                                // never receives null text from this parser.
                                Info info = new Info();
                                if (episodeInfo.has("releasedate")) {
                                    info.setReleasedate(episodeInfo.getString("releasedate"));
                                } else {
                                    info.setReleasedate("");
                                }

                                if (episodeInfo.has("plot")) {
                                    info.setPlot(episodeInfo.getString("plot"));
                                } else {
                                    info.setPlot("");
                                }

                                if (episodeInfo.has("movie_image")) {
                                    info.setMovieImage(episodeInfo.getString("movie_image"));
                                } else {
                                    info.setMovieImage("");
                                }

                                if (episodeInfo.has("rating")) {
                                    info.setRating(episodeInfo.getString("rating"));
                                } else {
                                    info.setRating("");
                                }

                                if (episodeInfo.has("season")) {
                                    // The Info season is kept as text. The episode's own season,
                                    // read below as an int, is the one passed to the detail
                                    // screen.
                                    info.setSeason(episodeInfo.getString("season"));
                                } else {
                                    info.setSeason("");
                                }

                                EpisodeModel episodeObject = new EpisodeModel();

                                if (jsonObjectEp.has("id")) {
                                    episodeObject.setId(jsonObjectEp.getString("id"));
                                } else {
                                    episodeObject.setId("");
                                }

                                if (jsonObjectEp.has("episode_num")) {
                                    episodeObject.setEpisodeNum(jsonObjectEp.getInt("episode_num"));
                                } else {
                                    episodeObject.setEpisodeNum(-1);
                                }

                                if (jsonObjectEp.has("title")) {
                                    episodeObject.setTitle(jsonObjectEp.getString("title"));
                                } else {
                                    episodeObject.setTitle("");
                                }

                                if (jsonObjectEp.has("container_extension")) {
                                    episodeObject.setContainerExtension(jsonObjectEp.getString("container_extension"));
                                } else {
                                    episodeObject.setContainerExtension("");
                                }

                                episodeObject.setInfo(info);

                                if (jsonObjectEp.has("custom_sid")) {
                                    episodeObject.setCustomSid(jsonObjectEp.getString("custom_sid"));
                                } else {
                                    episodeObject.setCustomSid("");
                                }

                                if (jsonObjectEp.has("added")) {
                                    episodeObject.setAdded(jsonObjectEp.getString("added"));
                                } else {
                                    episodeObject.setAdded("");
                                }


                                if (jsonObjectEp.has("season")) {
                                    episodeObject.setSeason(jsonObjectEp.getInt("season"));
                                } else {
                                    episodeObject.setSeason(-1);
                                }

                                if (jsonObjectEp.has("direct_source")) {
                                    episodeObject.setDirectSource(jsonObjectEp.getString("direct_source"));
                                } else {
                                    episodeObject.setDirectSource("");
                                }

                                // The image URL is stored on both the Info and the model itself.
                                if (episodeInfo.has("movie_image")) {
                                    episodeObject.setMovieImage(episodeInfo.getString("movie_image"));
                                } else {
                                    episodeObject.setMovieImage("");
                                }
                                episodeList.add(episodeObject);
                            }
                        }
                    }
                    // Called on every successful parse, even with an empty list, so the no-data
                    // state is always set.
                    displayEpisodes(episodeList);

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    displayEpisodes(episodeList);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The list shown here is empty unless earlier callbacks filled it, and the screen
                // then closes after the toast.
                displayEpisodes(episodeList);
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.str_episode_not_available));
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                activity.finish();
            }
        });
        // One queue per activity, reused across calls and stopped in onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(activity);
        }
        requestQueue.add(stringRequest);
    }

    /**
     * Suppresses the lint warning for the anonymous AsyncTask that holds this activity.
     */
    @SuppressLint("StaticFieldLeak")
    public final void displayEpisodes(List<EpisodeModel> episodeList) {
        // An empty list skips the background work and only shows the no-data text.
        if (!episodeList.isEmpty()) {
            binding.tvNoData.setVisibility(View.GONE);

            new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... params) {

                    // mark episodes already stored as watched
                    for (int i = 0; i < episodeList.size(); i++) {
                        // Looked up with the same two keys the detail screen's Play handler
                        // writes, so an episode played there is flagged here on the next load.
                        EpisodesWatchModel query = MyApplication.getDatabase().episodesWatchDao().getWatchedEpisode(AppUtils.Api.seriesInfo, episodeList.get(i).getId());
                        // The id check guards against a returned record that belongs to a
                        // different episode.
                        if (query != null && episodeList.get(i).getId().equals(query.getEpisode_id())) {
                            episodeList.get(i).setWatch(true);
                        }
                    }

                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    // Published only after the watched flags are set. The detail screen later
                    // finds episodes in this list by id and posts their index back.
                    AppUtils.setEpisodeList(episodeList);

                    binding.progressBar.setVisibility(View.GONE);

                    adapter = new EpisodeAdapter(activity, episodeList, new EpisodeListener() {
                        @Override
                        public void onItemSelected(int position) {
                            // Kept so onKeyDown knows which row has focus.
                            selectedPosition = position;
                        }

                        @Override
                        public void onItemClick(EpisodeModel item) {
                            Intent intent = new Intent(activity, ActivityEpisodedeatail.class);
                            intent.putExtra(AppUtils.Extras.EXTRA_SERIES_ID, seriesId);
                            // A missing season was stored as -1, so the detail screen would look
                            // for a "-1" key. The episode number is likewise sent as text, e.g. 3
                            // as "3", and matched against episode_num there.
                            intent.putExtra(AppUtils.Extras.EXTRA_SEASON, String.valueOf(item.getSeason()));
                            intent.putExtra(AppUtils.Extras.EXTRA_ID, String.valueOf(item.getEpisodeNum()));
                            startActivity(intent);
                        }

                    },false, -1);
                    // The TV layout uses exactly 5 columns, which the selectedPosition < 5 check
                    // in onKeyDown relies on to find the first row.
                    if (MyApplication.getDataManager().getPrefManager().isTvMode()) {
                        binding.verticalGridView.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.verticalGridView.setNumColumns(5);
                        binding.verticalGridView.setLoop(false);
                        binding.verticalGridView.setPreserveFocusAfterLayout(true);
                        binding.verticalGridView.setAdapter(adapter);
                        binding.verticalGridView.setHorizontalSpacing(5);
                        binding.verticalGridView.setVerticalSpacing(5);
                        binding.verticalGridView.requestFocus();
                    } else {
                        binding.verticalGridView.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        // Each column is about 120dp, converted to pixels and rounded, so the
                        // column count follows the screen width.
                        AutoFitGridLayoutManager llm = new AutoFitGridLayoutManager(activity, Math.round(AppUtils.dpToPx(120, activity)));
                        binding.recyclerView.setLayoutManager(llm);
                        binding.recyclerView.setAdapter(adapter);
                        binding.recyclerView.requestFocus();
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Hides both lists and the spinner so only the no-data text remains.
            binding.progressBar.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.verticalGridView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    // d-pad up from the first row moves focus to the back button; back key closes
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // D-pad up from a card in the first row, positions 0 to 4, moves focus to the back button.
        // Position 7, for example, returns false so the grid moves focus up itself. Focus on
        // anything other than a card falls through to return false.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getId() == R.id.main_card_layout) {
                if (selectedPosition < 5) {
                    return binding.ivBack.requestFocus();
                } else {
                    return false;
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // press back button
            onBackPressed();
            // Consumed, so the default back handling does not run as well.
            return true;
        }
        return false;
    }
}
