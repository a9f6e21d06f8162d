/*
 * Shows the seasons of one series in a grid and opens the episode list for the season the user
 * picks. On creation it reads the series id from the launching intent and fetches the series info
 * over HTTP with Volley, showing a modal progress dialog while it waits. The JSON reply is parsed
 * into Season objects, either from its "seasons" array or, when that yields nothing, built from
 * the "episodes" data. Only seasons that the episode data shows to have episodes reach
 * displaySeasons, which shows either the empty view or a grid. On TV a five-column leanback grid
 * is used and its selected position drives up-key focus handling; other devices get a recycler
 * with an auto-fit grid layout.
 */
package com.my.iptv.player.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import vod.player.app.core.base.BaseActivity;
import vod.player.app.core.adapter.SeasonAdapter;
import vod.player.app.core.databinding.ActivitySeasonsBinding;
import vod.player.app.core.listener.OnSeasonClickListener;
import vod.player.app.core.util.Api;
import vod.player.app.core.util.Toaster;

import com.my.iptv.player.MyApplication;
import com.my.iptv.player.pojo.seriesdetail.Season;
import com.my.iptv.player.view.AutoFitGridLayoutManager;
import com.dorvobex.vod.player.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySeasons extends BaseActivity {
    public ActivitySeasonsBinding binding;
    public ActivitySeasons activity;
    /**
     * Scratch fields reused for every parsed season. They keep the last season's values after
     * parsing, so "overview" can carry into seasons synthesized later, or stay null if no season
     * was parsed.
     */
    public String seriesId, airDate, seasonName, overview, cover, coverBig;
    public Integer episodeCount, seasonId, seasonNumber;
    /**
     * Adapter position of the selected leanback grid cell. It starts at -1 and is only updated by
     * the TV grid's selection listener, so on non-TV devices it stays -1.
     */
    public int focusedPosition = -1;
    private RequestQueue requestQueue;

    @Override
    public void onBackPressed() {
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = ActivitySeasons.this;
        // Full-screen and keep-screen-on flags are added before the content view is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_seasons);
        seriesId = getIntent().getStringExtra(Api.Extras.SERIES_ID);
        // An empty or absent series id finishes the activity without a request. The back button
        // listener below is still attached in that case.
        if (!TextUtils.isEmpty(seriesId)) {
            loadSeasons(seriesId);
        } else {
            activity.finish();
        }
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // Moving up from the first grid row gives focus to the back button
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getId() == R.id.main_card_layout && focusedPosition < 5) {
                return binding.backButton.requestFocus();
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key so the default back handling does not also run.
            onBackPressed();
            return true;
        }
        // False lets the system handle every other key, including up presses that stay inside the
        // grid.
        return false;
    }

    public void loadSeasons(String series_id) {
        // The dialog cannot be cancelled, so it stays up until one of the callbacks below
        // dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(activity, R.style.MyPorgressDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getResources().getString(R.string.str_please_wait));
        progressDialog.show();
        // The URL is plain concatenation, and the series id is appended last with no encoding.
        String url = Api.getBaseUrl() + Api.Paths.SERIES_PREFIX + Api.Endpoints.SERIES_INFO + Api.Paths.VERSION_SUFFIX + series_id;
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            List<Season> listSeason = new ArrayList<>();
                            List<Season> listSeasonsHaveEpisodes = new ArrayList<>();


                            List<String> stringArrayList = new ArrayList<>();
                            if (json.has("seasons")) {
                                JSONArray JSONArraySeasons = json.getJSONArray("seasons");
                                Season season;
                                for (int j = 0; j < JSONArraySeasons.length(); j++) {
                                    JSONObject jsonObjSeason = JSONArraySeasons.getJSONObject(j);
                                    // Missing string fields default to an empty string and missing
                                    // numeric fields to -1, so a season without "season_number"
                                    // gets -1 and is kept by the zero check below.
                                    airDate = jsonObjSeason.has("airDate") ? jsonObjSeason.getString("airDate") : "";
                                    episodeCount = jsonObjSeason.has("episode_count") ? jsonObjSeason.getInt("episode_count") : -1;
                                    seasonId = jsonObjSeason.has("id") ? jsonObjSeason.getInt("id") : -1;
                                    seasonName = jsonObjSeason.has("name") ? jsonObjSeason.getString("name") : "";
                                    overview = jsonObjSeason.has("overview") ? jsonObjSeason.getString("overview") : "";
                                    seasonNumber = jsonObjSeason.has("season_number") ? jsonObjSeason.getInt("season_number") : -1;
                                    cover = jsonObjSeason.has("cover") ? jsonObjSeason.getString("cover") : "";
                                    coverBig = jsonObjSeason.has("coverBig") ? jsonObjSeason.getString("coverBig") : "";
                                    season = new Season();
                                    season.setAirDate(airDate);
                                    season.setEpisodeCount(episodeCount);
                                    season.setId(seasonId);
                                    season.setName(seasonName);
                                    season.setOverview(overview);
                                    season.setSeasonNumber(seasonNumber);
                                    season.setCover(cover);
                                    season.setCoverBig(coverBig);
                                    // Only entries whose season number is exactly 0 are dropped.
                                    // If every entry is 0, the list stays empty and the episode
                                    // data is used to build seasons instead.
                                    if (season.getSeasonNumber() != 0) {
                                        listSeason.add(season);
                                    }
                                }

                            }

                            if (json.has("episodes")) {
                                // "episodes" can come back as an object keyed by season number or
                                // as an array of episode groups, and each shape has its own
                                // branch.
                                Object episodeObject = json.get("episodes");
                                if (episodeObject instanceof JSONObject) {
                                    JSONObject jsonObject = (JSONObject) episodeObject;
                                    // No season list in the response: build seasons from the episode keys
                                    if (listSeason.isEmpty()) {
                                        Iterator<String> keys = jsonObject.keys();
                                        while (keys.hasNext()) {
                                            stringArrayList.add(keys.next());
                                        }
                                        // Seasons are numbered k+1 in key iteration order, not by
                                        // the key's value. Each key's value must be an array, or
                                        // getJSONArray throws and the catch shows the empty view.
                                        // For keys "1" and "2" this builds "Season 1" and "Season
                                        // 2", whose episode counts are their arrays' lengths.
                                        for (int k = 0; k < stringArrayList.size(); k++) {
                                            JSONArray jsonArray = jsonObject.getJSONArray(stringArrayList.get(k));
                                            Season season;
                                            // One season is added per loop pass, so the size
                                            // always equals k here and this branch runs on every
                                            // pass.
                                            if (listSeason.size() == k) {
                                                season = new Season();
                                                season.setEpisodeCount(jsonArray.length());
                                                season.setName("Season " + (k + 1));
                                                season.setOverview(overview);
                                                season.setSeasonNumber(k + 1);
                                                // The cover comes from a static field on the series
                                                // detail activity, not from this response.
                                                season.setCover(ActivitySeriesDeatail.sharedCoverUrl);
                                                listSeason.add(season);
                                            }
                                        }
                                    }
                                    // A season counts as having episodes only if the object has a
                                    // key equal to its season number as text and that key holds an
                                    // array. For example, season 3 needs an array under key "3".
                                    for (int k = 0; k < listSeason.size(); k++) {
                                        String seasonKEY = String.valueOf(listSeason.get(k).getSeasonNumber());
                                        if (jsonObject.has(seasonKEY)) {
                                            Object jsonObjSeason = jsonObject.get(seasonKEY);
                                            if (jsonObjSeason instanceof JSONArray) {
                                                listSeasonsHaveEpisodes.add(listSeason.get(k));
                                            }
                                        }
                                    }
                                } else {
                                    JSONArray jsonArrayEpisodes = (JSONArray) episodeObject;
                                    // The check is captured once so seasons are built only when
                                    // the "seasons" array yielded none, even though listSeason
                                    // grows inside the loop.
                                    boolean synthesizeSeasons = listSeason.isEmpty();
                                    for (int k = 0; k < jsonArrayEpisodes.length(); k++) {
                                        JSONArray jsonArray = jsonArrayEpisodes.getJSONArray(k);
                                        for (int h = 0; h < jsonArray.length(); h++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(h);
                                            // Only the first episode of each group is examined.
                                            // When it has at least one key, one season numbered
                                            // k+1 is made from the group, with the group's length
                                            // as its episode count. A group that is empty, or
                                            // whose first object has no keys, produces no season,
                                            // so later season numbers still follow the group
                                            // index.
                                            if (synthesizeSeasons && h == 0) {
                                                stringArrayList = new ArrayList<>();
                                                Iterator<String> keys = jsonObject.keys();
                                                while (keys.hasNext()) {
                                                    stringArrayList.add(keys.next());
                                                }
                                                for (int i = 0; i < stringArrayList.size(); i++) {
                                                    Season season;
                                                    if (i == 0) {
                                                        season = new Season();
                                                        season.setEpisodeCount(jsonArray.length());
                                                        season.setName("Season " + (k + 1));
                                                        season.setOverview(overview);
                                                        season.setSeasonNumber(k + 1);
                                                        season.setCover(ActivitySeriesDeatail.sharedCoverUrl);
                                                        listSeason.add(season);
                                                    }
                                                }
                                            }
                                        }
                                        // This runs once per group and checks every season
                                        // gathered so far. A season is added when any episode in
                                        // the group has a "season" value equal to its number as a
                                        // string, so a season whose episodes span several groups
                                        // is added once per group. equals compares the object with
                                        // a String, so a numeric "season" value never matches. A
                                        // missing "season" key throws JSONException.
                                        for (int k1 = 0; k1 < listSeason.size(); k1++) {
                                            String seasonKEY = String.valueOf(listSeason.get(k1).getSeasonNumber());
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject episodeJSONObject = jsonArray.getJSONObject(i);
                                                if (episodeJSONObject.get("season").equals(seasonKEY)) {
                                                    listSeasonsHaveEpisodes.add(listSeason.get(k1));
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Only seasons confirmed to have episodes are shown. A reply with
                            // neither key, or with no matches, shows the empty view.
                            displaySeasons(listSeasonsHaveEpisodes);
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Any parse failure ends in the empty view and not in an error screen,
                            // and the dialog is still dismissed.
                            displaySeasons(new ArrayList<Season>());
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP failure shows a toast, dismisses the dialog and closes
                        // the activity.
                        Toaster.showToast(activity, activity.getResources().getString(R.string.str_seasons_not_available));
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        activity.finish();
                    }
                });
        // A new queue is made for each call and kept in the field so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(request);
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            // Stopping the queue ends its dispatch threads when the activity is destroyed, so
            // queued requests are no longer processed.
            requestQueue.stop();
        }
        super.onDestroy();
    }

    public final void displaySeasons(List<Season> listSeason) {
        if (listSeason.size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
            // The loading view becomes INVISIBLE here, not GONE, so it keeps its layout space.
            binding.loadingView.setVisibility(View.INVISIBLE);
            setupSeasonGrid(listSeason, seriesId);
        } else {
            binding.loadingView.setVisibility(View.INVISIBLE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.gridLeanback.setVisibility(View.GONE);
            binding.gridRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * The list is checked again here, so direct callers with an empty list get the same empty-view
     * state as displaySeasons.
     */
    public final void setupSeasonGrid(List<Season> listSeason, String SeriesId) {
        if (listSeason.size() > 0) {
            SeasonAdapter seasonAdapter = new SeasonAdapter(activity, listSeason, new OnSeasonClickListener() {
                @Override
                public void onSeasonClick(Season season) {
                    Intent intent = new Intent(activity, ActivityEpisodes.class);
                    intent.putExtra(Api.Extras.SERIES_KEY, SeriesId);
                    // The season number is passed as a string, so a season without a number is
                    // sent as "-1".
                    intent.putExtra(Api.Extras.SEASON_NUMBER, String.valueOf(season.getSeasonNumber()));
                    startActivity(intent);
                }
            });
            // The device type comes from app preferences and decides which of the two grids is
            // shown. The other grid is hidden.
            if (MyApplication.getInstance().getPrefs().isTv()) {
                binding.gridLeanback.setVisibility(View.VISIBLE);
                binding.gridRecycler.setVisibility(View.GONE);
                // The column count here must match the first-row limit of 5 used in onKeyDown.
                binding.gridLeanback.setNumColumns(5);
                binding.gridLeanback.setLoop(false);
                // Keeping focus after layout stops the selected cell from losing focus when the
                // grid lays out again.
                binding.gridLeanback.setPreserveFocusAfterLayout(true);
                binding.gridLeanback.setAdapter(seasonAdapter);
                binding.gridLeanback.setHorizontalSpacing(5);
                binding.gridLeanback.setVerticalSpacing(5);
                binding.gridLeanback.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                    @Override
                    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                        super.onChildViewHolderSelected(parent, child, position, subposition);
                        // Records the selected cell so onKeyDown knows whether focus is in the
                        // first row.
                        focusedPosition = position;

                    }
                });
                // Focus is requested so D-pad navigation starts inside the grid.
                binding.gridLeanback.requestFocus();
            } else {
                binding.gridLeanback.setVisibility(View.GONE);
                binding.gridRecycler.setVisibility(View.VISIBLE);
                AutoFitGridLayoutManager seasonLayoutManager = new AutoFitGridLayoutManager(activity,
                        Math.round(Api.dpToPx(120, activity)));
                binding.gridRecycler.setLayoutManager(seasonLayoutManager);
                binding.gridRecycler.setAdapter(seasonAdapter);
                binding.gridRecycler.requestFocus();
            }

        } else {
            binding.loadingView.setVisibility(View.INVISIBLE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.gridLeanback.setVisibility(View.GONE);
            binding.gridRecycler.setVisibility(View.GONE);
        }
    }

}
