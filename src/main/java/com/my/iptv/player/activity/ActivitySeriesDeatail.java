/*
 * Shows the detail screen for one series. It reads a series id, a list position and a parcelable
 * series row from the launching intent, requests the series info from the server, and fills a
 * header with description, director, genre, cast, rating and cover. The response's seasons and
 * episodes are flattened into a season list and a single episode list. displayEpisodes marks those
 * episodes as watched from the local episodes-watch table on a pool thread, then builds a
 * SeasonsAdapter for the grid. The seasons and episodes fields keep the last displayed lists so
 * that an UpdateAdapterEvent can rebuild the grid with fresh watch flags. A favourite button
 * toggles the series row's favourite flag in the local database and hands a FavouriteChangedEvent
 * carrying the list position to c_2.c().k; D-pad up from the first grid card moves focus to the
 * seasons button, which opens ActivitySeasons.
 */
package com.my.iptv.player.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import b.k.e_2;

import c.a.a.o;
import c.a.a.t;
import c.a.a.w.m;
import c.b.a.j;

import com.google.gson.Gson;
import com.my.iptv.player.MyApplication;
import com.my.iptv.player.pojo.EpisodesWatchModel;
import com.my.iptv.player.pojo.FavModel;
import com.my.iptv.player.pojo.VODSERIESTABLE;
import com.my.iptv.player.pojo.season.Episode;
import com.my.iptv.player.pojo.season.SeasonInfo;
import com.my.iptv.player.pojo.seriesdetail.Season;
import com.my.iptv.player.view.AutoFitGridLayoutManager;
import com.dorvobex.vod.player.R;
import com.vod.player.core.adapter.SeasonsAdapter;
import com.vod.player.core.base.BaseActivity;
import com.vod.player.core.databinding.ActivitySeriesDeatailBinding;
import com.vod.player.core.event.FavouriteChangedEvent;
import com.vod.player.core.event.UpdateAdapterEvent;
import com.vod.player.core.listener.OnItemFocusListener;
import com.vod.player.core.util.ToastUtil;
import com.vod.player.core.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import h.a.a.c_2;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySeriesDeatail extends BaseActivity {
    /**
     * Set to this as the first step of onCreate; the anonymous listeners and the task reach it
     * through activityOf, which returns null before then.
     */
    public ActivitySeriesDeatail activity;
    public ActivitySeriesDeatailBinding binding;
    /**
     * Adapter position of the grid item last focused or selected, -1 until one is; onKeyDown
     * compares it with 0.
     */
    public int focusedPosition = -1;
    /**
     * Taken from the intent with a default of -1 and only forwarded inside FavouriteChangedEvent.
     */
    public int itemPosition = -1;
    public String seriesId;
    /**
     * Filled from the response's "info" object, with an empty string for each key that is absent.
     */
    public String name, cover, plot, cast, director, genre, releaseDate, lastModified;
    /**
     * The ternary promotes the int -1 to a double, so a missing rating is stored as -1.0.
     */
    public Double rating;
    public Integer rating5based;
    public String categoryId;
    /**
     * Hold the lists last passed to displayEpisodes; they start empty, so an update event that
     * arrives before the response shows an empty grid.
     */
    public List<Season> seasons = new ArrayList<>();
    public List<Episode> episodes = new ArrayList<>();
    public SeasonsAdapter adapter;
    /**
     * Parcelable row from the intent; it supplies the title and the favourite flag, and
     * bindSeasonInfo dereferences it without a check, so the intent must carry it.
     */
    public VODSERIESTABLE series;
    /**
     * Static, so it is shared by every instance and keeps its value after the activity finishes;
     * it becomes the cover of the synthetic season built in the episodes-only branch.
     */
    public static String sharedCoverUrl = "";
    /**
     * Scratch fields overwritten for each parsed season or episode; after parsing they hold the
     * values of the last element read.
     */
    public String airDate;
    public Integer episodeCount;
    public Integer seasonId;
    public String seasonName;
    public String overview;
    public Integer seasonNumber;
    public String seasonCover;
    public String seasonCoverBig;
    public String episodeId;
    public Integer episodeNum;
    public String episodeTitle;
    public String containerExtension;
    public Integer episodeSeason;
    public String movieImage;

    /**
     * Reads the extras before the request so that seriesId is ready for the URL, and decides
     * whether the episodes area is shown at all.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Both window flags are added before the layout is inflated.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        seriesId = getIntent().getStringExtra(Utils.Extra.seriesId);
        itemPosition = getIntent().getIntExtra(Utils.Extra.position, -1);
        series = getIntent().getParcelableExtra(Utils.Extra.series);
        binding = (ActivitySeriesDeatailBinding) e_2.d(activity, R.layout.activity_series_deatail);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // With the preference off the layout is hidden, but the series info is still fetched; only
        // the displayEpisodes call after parsing is skipped.
        if (!MyApplication.getInstance().getPrefs().isEpisodesEnabled()) {
            binding.episodesLayout.setVisibility(View.GONE);
        } else {
            binding.episodesLayout.setVisibility(View.VISIBLE);
        }
        // Runs before the fetch and is matched by the r call in onDestroy; keep the two in step if
        // either moves.
        c_2.c().o(this);
        fetchSeriesInfo(seriesId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        c_2.c().r(this);
    }

    //for update adapter
    @h.a.a.m(threadMode = ThreadMode.MAIN)
    public void updateAdapter(UpdateAdapterEvent dataSyncEvent) {
        // Update the UI
        displayEpisodes(seasons, episodes, false);
    }

    /**
     * Issues one request for the series and handles both outcomes in its listeners: success binds
     * the header and then parses seasons and episodes, failure shows an error and closes the
     * screen.
     */
    public void fetchSeriesInfo(String series_id) {
        // Not cancelable, so the user waits until the header is bound, a parse error is caught, or
        // the error listener runs.
        final ProgressDialog progressDialog = new ProgressDialog(activity, R.style.MyPorgressDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getResources().getString(R.string.str_please_wait));
        progressDialog.show();
        // The id is appended last as given, so the URL ends in the series param followed by the
        // id, for example "...42" for id 42.
        String url = Utils.getBaseUrl()
                + Utils.Api.path + Utils.Action.seriesInfo
                + Utils.Api.seriesParam + series_id;
        m request = new m(0, url, new o.b_2<String>() {
            @Override
            public void a(String response) {
                try {
                    JSONObject jsonRootObject = new JSONObject(response);
// get parse all info value for series info
                    Object object = jsonRootObject.get("info");
                    SeasonInfo season_info = new SeasonInfo();
                    if (object instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) object;
                        name = jsonObject.has("name") ? jsonObject.getString("name") : "";
                        cover = jsonObject.has("cover") ? jsonObject.getString("cover") : "";
                        plot = jsonObject.has("plot") ? jsonObject.getString("plot") : "";
                        cast = jsonObject.has("cast") ? jsonObject.getString("cast") : "";
                        director = jsonObject.has("director") ? jsonObject.getString("director") : "";
                        genre = jsonObject.has("genre") ? jsonObject.getString("genre") : "";
                        releaseDate = jsonObject.has("releaseDate") ? jsonObject.getString("releaseDate") : "";
                        lastModified = jsonObject.has("lastModified") ? jsonObject.getString("lastModified") : "";
                        // A present rating of 7.5 is stored as 7.5; a missing one is stored as
                        // -1.0.
                        rating = jsonObject.has("rating") ? jsonObject.getDouble("rating") : -1;
                        rating5based = jsonObject.has("rating5based") ? jsonObject.getInt("rating5based") : -1;
                        categoryId = jsonObject.has("categoryId") ? jsonObject.getString("categoryId") : "";
                        // store this into var
                        sharedCoverUrl = cover;
                        season_info.setName(name);
                        season_info.setCover(cover);
                        season_info.setPlot(plot);
                        season_info.setCast(cast);
                        season_info.setDirector(director);
                        season_info.setGenre(genre);
                        season_info.setReleaseDate(releaseDate);
                        season_info.setLastModified(lastModified);
                        // Goes through a string so the Double becomes a float: 7.5 becomes "7.5"
                        // and then 7.5f, and -1.0 becomes -1.0f.
                        season_info.setRating(Float.parseFloat(String.valueOf(rating)));
                        season_info.setRating5based(rating5based);
                        season_info.setCategoryId(categoryId);
                    }
                    // The header is bound and the dialog dismissed before the seasons are parsed,
                    // so a later parse failure leaves the header visible.
                    bindSeasonInfo(season_info);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // Store the parsed data
                    List<Season> parsedSeasons = new ArrayList<>();
                    List<Season> parsedSeasonsOnly = new ArrayList<>();
                    List<Episode> parsedEpisodesUsed = new ArrayList<>();

                    // Without a "seasons" key nothing below runs, and the grid keeps whatever it
                    // showed before.
                    if ((jsonRootObject.has("seasons"))) {
                        JSONArray seasonsarray = jsonRootObject.getJSONArray("seasons");
                        for (int i = 0; i < seasonsarray.length(); i++) {
                            JSONObject seasonobj = seasonsarray.getJSONObject(i);
                            airDate = seasonobj.has("airDate") ? seasonobj.getString("airDate") : "";
                            episodeCount = seasonobj.has("episode_count") ? seasonobj.getInt("episode_count") : -1;
                            seasonId = seasonobj.has("id") ? seasonobj.getInt("id") : -1;
                            seasonName = seasonobj.has("name") ? seasonobj.getString("name") : "";
                            overview = seasonobj.has("overview") ? seasonobj.getString("overview") : "";
                            // A missing season_number becomes -1, which is not 0, so such a season
                            // is kept and later looked up under the key "-1".
                            seasonNumber = seasonobj.has("season_number") ? seasonobj.getInt("season_number") : -1;
                            seasonCover = seasonobj.has("cover") ? seasonobj.getString("cover") : "";
                            seasonCoverBig = seasonobj.has("coverBig") ? seasonobj.getString("coverBig") : "";

                            Season season = new Season();
                            season.setAirDate(airDate);
                            season.setEpisodeCount(episodeCount);
                            season.setId(seasonId);
                            season.setName(seasonName);
                            season.setOverview(overview);
                            season.setSeasonNumber(seasonNumber);
                            season.setCover(seasonCover);
                            season.setCoverBig(seasonCoverBig);

                            //season 0 is skipped
                            if (season.getSeasonNumber() != 0)
                                parsedSeasons.add(season);
                        }

                        //check only season available not direct episode
                        boolean seriesOnly = false;
                        // True when the array is empty or holds only season 0; the episodes are
                        // then read key by key without real season records.
                        if (parsedSeasons.isEmpty()) {
                            seriesOnly = true;
                        }


                        if (!seriesOnly) {
                            // getJSONObject throws when "episodes" is missing or not an object,
                            // abandoning the whole parse in the catch.
                            JSONObject episodeObject = jsonRootObject.getJSONObject("episodes");
                            // Extract season keys
                            for (int i = 0; i < parsedSeasons.size(); i++) {
                                // Season number 3 looks up key "3". A season with no array under
                                // its key is left out of parsedSeasonsOnly, so only seasons that
                                // have episodes reach the adapter, and their episodes are appended
                                // to one flat list in season order.
                                String key = String.valueOf(parsedSeasons.get(i).getSeasonNumber());
                                if (episodeObject.has(key) && episodeObject.get(key) instanceof JSONArray) {
                                    JSONArray episodesarray = episodeObject.getJSONArray(key);
                                    parsedSeasonsOnly.add(parsedSeasons.get(i));
                                    for (int j = 0; j < episodesarray.length(); j++) {
                                        JSONObject jsonObject = episodesarray.getJSONObject(j);
                                        episodeId = jsonObject.has("id") ? jsonObject.getString("id") : "";
                                        episodeNum = jsonObject.has("episode_num") ? jsonObject.getInt("episode_num") : -1;
                                        episodeTitle = jsonObject.has("title") ? jsonObject.getString("title") : "";
                                        containerExtension = jsonObject.has("container_extension") ? jsonObject.getString("container_extension") : "";
                                        episodeSeason = jsonObject.has("season") ? jsonObject.getInt("season") : -1;
                                        // Extract movie_image from the "info" object
                                        Object infoObject = jsonObject.get("info");
                                        if (infoObject instanceof JSONObject) { // Ensure it's an object
                                            JSONObject infoJsonObject = (JSONObject) infoObject;
                                            movieImage = infoJsonObject.has("movie_image") ? infoJsonObject.getString("movie_image") : "";
                                        } else {
                                            movieImage = ""; // Default value if "info" is not an object
                                        }

                                        Episode episode = new Episode();
                                        episode.setEid(episodeId);
                                        episode.setEepisodeNum(episodeNum);
                                        episode.setEtitle(episodeTitle);
                                        episode.setEcontainerExtension(containerExtension);
                                        episode.setEseason(episodeSeason);
                                        episode.setEmovieImage(movieImage);
                                        parsedEpisodesUsed.add(episode);
                                    }
                                }
                            }

                        } else {
                            //get episode object for episode only there will be no season any season

                            Gson gson = new Gson();

                            // Keys are visited in the order the iterator returns them.
                            if (jsonRootObject.has("episodes")) {
                                JSONObject episodesObject = jsonRootObject.getJSONObject("episodes");

                                // Get all key names
                                ArrayList<String> keyNames = new ArrayList<>();
                                Iterator<String> keys = episodesObject.keys();
                                while (keys.hasNext()) {
                                    keyNames.add(keys.next());
                                }

                                // Iterate and get episodes for each key
                                for (int i = 0; i < keyNames.size(); i++) {
                                    // Throws JSONException when a key's value is not an array.
                                    JSONArray episodesArray = episodesObject.getJSONArray(keyNames.get(i));

                                    // parsedSeasonsOnly starts empty in this branch, so only the
                                    // first key creates a season, "Season 1", whose count is that
                                    // first array's length. Later keys only append episodes: keys
                                    // with 10 and 8 episodes give one season with count 10 and a
                                    // list of 18 episodes.
                                    if (parsedSeasonsOnly.isEmpty()) {
                                        Season season = new Season();
                                        season.setEpisodeCount(episodesArray.length());
                                        // Set season number
                                        int seasonNumber = i + 1;
                                        season.setName("Season " + seasonNumber);
                                        season.setSeasonNumber(seasonNumber);
                                        // Uses the info cover when it was parsed; otherwise the
                                        // static keeps the value left by an earlier instance, or
                                        // "" initially.
                                        season.setCover(sharedCoverUrl);

                                        // Convert all episodes
                                        for (int j = 0; j < episodesArray.length(); j++) {
                                            Episode episode = new Episode();
                                            // The element is re-parsed and then mapped by Gson, so
                                            // field mapping follows the Episode class; the Episode
                                            // created on the line before is replaced.
                                            JSONObject jsonEpisode = new JSONObject(episodesArray.get(j).toString());
                                            episode = gson.fromJson(jsonEpisode.toString(), Episode.class);

                                            // Extract `movie_image` from `info`
                                            if (jsonEpisode.has("info")) {
                                                // Unlike the seasons branch, a non-object "info"
                                                // here throws instead of falling back to an empty
                                                // image.
                                                JSONObject infoObject = jsonEpisode.getJSONObject("info");
                                                if (infoObject.has("movie_image"))
                                                    episode.setEmovieImage(infoObject.getString("movie_image"));
                                            }

                                            parsedEpisodesUsed.add(episode);
                                        }
                                        parsedSeasonsOnly.add(season);

                                    } else {
                                        // Convert all episodes
                                        for (int j = 0; j < episodesArray.length(); j++) {
                                            Episode episode = new Episode();
                                            JSONObject jsonEpisode = new JSONObject(episodesArray.get(j).toString());
                                            episode = gson.fromJson(jsonEpisode.toString(), Episode.class);

                                            // Extract `movie_image` from `info`
                                            if (jsonEpisode.has("info")) {
                                                JSONObject infoObject = jsonEpisode.getJSONObject("info");
                                                if (infoObject.has("movie_image"))
                                                    episode.setEmovieImage(infoObject.getString("movie_image"));
                                            }

                                            parsedEpisodesUsed.add(episode);
                                        }
                                    }
                                }
                            }
                        }

                        // attachSnap is true only on this path; updateAdapter passes false.
                        if (MyApplication.getInstance().getPrefs().isEpisodesEnabled()) {
                            // Display the episodes in your UI
                            displayEpisodes(parsedSeasonsOnly, parsedEpisodesUsed, true);
                        }

                    }
                } catch (JSONException e) {
                    // A parse failure logs and closes the dialog. The header may already be bound, the grid keeps
                    // its previous state, and the activity stays open.
                    e.printStackTrace();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

        }, new o.a_2() {
            @Override
            public void a(t error) {
                // suppressErrors only hides the toast; the dialog is still dismissed and the
                // activity still finishes.
                if (!suppressErrors) {
                    ToastUtil.showError(activityOf(ActivitySeriesDeatail.this), activityOf(ActivitySeriesDeatail.this).getResources().getString(R.string.str_series_info_not_availabel));
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Any request error closes the screen, so the user never sees a header without
                // data.
                activityOf(ActivitySeriesDeatail.this).finish();
            }
        });
        // Queues the request and returns at once; everything else happens in the listeners.
        c.a.a.w.o.a(activityOf(this)).a(request);
    }


    // Display the episodes in your UI
    @SuppressLint("StaticFieldLeak")
    public final void displayEpisodes(List<Season> parsedSeasons, List<Episode> parsedEpisodes, boolean attachSnap) {
        // The fields take these exact list objects before the task starts, so updateAdapter later
        // reuses the same Episode objects that the loop below mutates in place.
        seasons = parsedSeasons;
        episodes = parsedEpisodes;
// using asynctask
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // One DAO lookup per episode, run off the main thread, with Utils.Api.seriesParam
                // as the first argument and the episode id as the second.
                for (int i = 0; i < parsedEpisodes.size(); i++) {
                    EpisodesWatchModel date = MyApplication.getDatabase().episodesWatchDao().getEpisode(
                            Utils.Api.seriesParam, parsedEpisodes.get(i).getEid());
                    // With no row, iswatch is left as it was, so a flag set by an earlier pass
                    // survives; a row with a different id clears it.
                    if (date != null) {
                        if (parsedEpisodes.get(i).getEid().equals(date.getEpisode_id())) {
                            parsedEpisodes.get(i).setIswatch(true);
                        } else {
                            parsedEpisodes.get(i).setIswatch(false);
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread after the loop and builds a new adapter on every call,
                // discarding the previous one along with its state.
                adapter = new SeasonsAdapter(activityOf(ActivitySeriesDeatail.this), parsedSeasons, parsedEpisodes, new OnItemFocusListener() {
                    @Override
                    public void onItemFocused(int position) {
                        focusedPosition = position;
                    }
                }, seriesId);
                new AutoFitGridLayoutManager(activityOf(ActivitySeriesDeatail.this), Math.round(Utils.dpToPx(150, activityOf(ActivitySeriesDeatail.this))));
                // Only the call from fetchSeriesInfo passes true, so the b call on the grid
                // happens once per fetch rather than on every update event.
                if (attachSnap) {
                    new b.u.d.j().b(binding.episodesGrid);
                }
                // Keeps focus inside the grid when the adapter is swapped during a refresh.
                binding.episodesGrid.setPreserveFocusAfterLayout(true);
                // adapterOf returns the adapter assigned a few lines above.
                binding.episodesGrid.setAdapter(adapterOf(ActivitySeriesDeatail.this));
                // Both this listener and the adapter's focus listener write focusedPosition, and
                // whichever fires last wins.
                binding.episodesGrid.setOnChildViewHolderSelectedListener(new b.p.n.o() {
                    @Override
                    public void a(RecyclerView parent, RecyclerView.e0 view, int position, int subposition) {
                        super.a(parent, view, position, subposition);
                        focusedPosition = position;
                    }
                });

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than calling the superclass implementation.
        activity.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // For example, with the first card focused (focusedPosition 0) and its id matching, up
            // moves focus to the seasons button; the result of requestFocus is returned as the
            // handled flag.
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getId() == R.id.main_card_small_layout && focusedPosition == 0) {
                return binding.seasonsButton.requestFocus();
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public final void bindSeasonInfo(SeasonInfo season_info) {
            // The title comes from the intent's series row, not from the parsed name.
            binding.titleText.setText(series.getName());

            if (season_info != null) {
                // Each text shows the parsed value, or the not-available string when the value is
                // empty; equals is called on the getter's result.
                if (!season_info.getPlot().equals("")) {
                    binding.descriptionText.setText(Html.fromHtml(Utils.formatLabel("Description : ",  season_info.getPlot())));
                } else {
                    binding.descriptionText.setText(Html.fromHtml(Utils.formatLabel("Description : ", activity.getResources().getString(R.string.str_not_available))));
                }

                if (!season_info.getDirector().equals("")) {
                    binding.directorText.setText(Html.fromHtml(Utils.formatLabel("Director : ",  season_info.getDirector())));
                } else {
                    binding.directorText.setText(Html.fromHtml(Utils.formatLabel("Director : ", activity.getResources().getString(R.string.str_not_available))));
                }

                if (!season_info.getGenre().equals("")) {
                    binding.genreText.setText(Html.fromHtml(Utils.formatLabel("Genre : ",  season_info.getGenre())));
                } else {
                    binding.genreText.setText(Html.fromHtml(Utils.formatLabel("Genre : ", activity.getResources().getString(R.string.str_not_available))));
                }

                if (!season_info.getCast().equals("")) {
                    binding.castText.setText(Html.fromHtml(Utils.formatLabel("Cast : ",  season_info.getCast())));
                } else {
                    binding.castText.setText(Html.fromHtml(Utils.formatLabel("Cast : ", activity.getResources().getString(R.string.str_not_available))));
                }

                // Halves a ten-point rating into the bar: 7.5 gives 3.75, which rounds to 4, and a
                // missing -1.0 gives -0.5, which Math.round turns into 0.
                binding.ratingBar.setRating(Math.round((season_info.getRating() / 2.0F)));
                ((j) c.b.a.b_2.u(activity).t(season_info.getCover()).X(R.drawable.placeholder)).w0(binding.coverImage);
            }else {
                // Reached only through bindSeasonInfoOf with null, since fetchSeriesInfo always
                // passes an object; no cover is loaded in this branch.
                binding.descriptionText.setText(Html.fromHtml(Utils.formatLabel("Description : ", activity.getResources().getString(R.string.str_not_available))));
                binding.directorText.setText(Html.fromHtml(Utils.formatLabel("Director : ", activity.getResources().getString(R.string.str_not_available))));
                binding.genreText.setText(Html.fromHtml(Utils.formatLabel("Genre : ", activity.getResources().getString(R.string.str_not_available))));
                binding.castText.setText(Html.fromHtml(Utils.formatLabel("Cast : ", activity.getResources().getString(R.string.str_not_available))));
                binding.ratingBar.setRating(0);
            }

            // The initial favourite state comes from the intent's row, not from the favourites
            // table.
            if (series.getFav()) {
                binding.favouriteIcon.setVisibility(View.VISIBLE);
                binding.favouriteText.setText(activity.getResources().getString(R.string.str_removed_from_favourite));
            } else {
                binding.favouriteIcon.setVisibility(View.GONE);
                binding.favouriteText.setText(activity.getResources().getString(R.string.add_to_favourite));
            }


            binding.favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // favouritemodel is the same object as series, so setFav flips series too, and
                    // the next click takes the opposite branch.
                    VODSERIESTABLE favouritemodel = series;
                    if (!series.getFav()) {
                        binding.favouriteIcon.setVisibility(View.VISIBLE);
                        binding.favouriteText.setText(activityOf(ActivitySeriesDeatail.this).getResources().getString(R.string.str_removed_from_favourite));
                        favouritemodel.setFav(Boolean.TRUE);
                        ToastUtil.showSuccess(activityOf(ActivitySeriesDeatail.this), activityOf(ActivitySeriesDeatail.this).getResources().getString(R.string.str_added_to_favourite));
                        // The event carries itemPosition and the series row's id.
                        c_2.c().k(new FavouriteChangedEvent(true, itemPosition, seriesIdOf(ActivitySeriesDeatail.this).getSeries_id()));
                        // Adds a FavModel keyed by "SERIES" and the series id; the other branch
                        // deletes with the same two values.
                        MyApplication.getDatabase().favDao().insert(new FavModel(
                                "SERIES", favouritemodel.getSeries_id()));
                    } else {
                        binding.favouriteIcon.setVisibility(View.GONE);
                        binding.favouriteText.setText(activityOf(ActivitySeriesDeatail.this).getResources().getString(R.string.add_to_favourite));
                        favouritemodel.setFav(Boolean.FALSE);
                        c_2.c().k(new FavouriteChangedEvent(false, itemPosition, seriesIdOf(ActivitySeriesDeatail.this).getSeries_id()));
                        ToastUtil.showSuccess(activityOf(ActivitySeriesDeatail.this), activityOf(ActivitySeriesDeatail.this).getResources().getString(R.string.str_removed_from_favourite));
                        MyApplication.getDatabase().favDao().delete(favouritemodel.getSeries_id(),
                                "SERIES");
                    }
                    // Runs in both branches after the flag flip, writing the updated row on the
                    // main thread.
                    MyApplication.getDatabase().seriesDao().update(favouritemodel);
                }
            });
            // Both listeners are set again on each bindSeasonInfo call, replacing the previous
            // ones.
            binding.seasonsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the id string from the intent, not the id of the series row.
                    Intent intent = new Intent(activityOf(ActivitySeriesDeatail.this), ActivitySeasons.class);
                    intent.putExtra(Utils.Extra.seasonsSeriesId,
                            seriesIdStringOf(ActivitySeriesDeatail.this));
                    startActivity(intent);
                }
            });
    }

    /**
     * Returns the series row, not an id string; the inner listeners use it to read the row's
     * series id.
     */
    public static VODSERIESTABLE seriesIdOf(ActivitySeriesDeatail activitySeriesDeatail) {
        return activitySeriesDeatail.series;
    }

    public static SeasonsAdapter adapterOf(ActivitySeriesDeatail activitySeriesDeatail) {
        return activitySeriesDeatail.adapter;
    }

    /**
     * Stores the adapter on the given activity and returns it.
     */
    public static SeasonsAdapter assignAdapter(ActivitySeriesDeatail activitySeriesDeatail, SeasonsAdapter newAdapter) {
        activitySeriesDeatail.adapter = newAdapter;
        return newAdapter;
    }

    /**
     * Returns the activity field, which is null until onCreate sets it.
     */
    public static ActivitySeriesDeatail activityOf(ActivitySeriesDeatail activitySeriesDeatail) {
        return activitySeriesDeatail.activity;
    }

    /**
     * Passes the SeasonInfo through unchanged, so null reaches the not-available branch.
     */
    public static void bindSeasonInfoOf(ActivitySeriesDeatail activitySeriesDeatail, SeasonInfo seasonInfo) {
        activitySeriesDeatail.bindSeasonInfo(seasonInfo);
    }

    /**
     * The raw lists are handed over unchecked, so a caller must pass Season and Episode lists.
     */
    public static void displayEpisodesOf(ActivitySeriesDeatail activitySeriesDeatail, List seasonList, List episodeList, boolean attachSnap) {
        activitySeriesDeatail.displayEpisodes(seasonList, episodeList, attachSnap);
    }

    /**
     * Returns the id from the intent, the same string used in the request URL.
     */
    public static String seriesIdStringOf(ActivitySeriesDeatail activitySeriesDeatail) {
        return activitySeriesDeatail.seriesId;
    }

}
