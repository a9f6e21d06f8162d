/*
 * Plays one video full screen in a VLCPlayer and, for series, moves on to the next episode by
 * itself. onCreate reads the URL, name and live flag from the launching Intent and passes them to
 * playUrl, which sets the source with a listener for playback events. When playback ends and an
 * episode after the current one exists in AppUtils.getEpisodeList(), that next episode is recorded
 * as watched in the database on a background thread. The activity then finishes and restarts
 * itself with the next episode's URL. Lifecycle callbacks pause, resume and release the shared
 * player field, back asks for confirmation, and D-pad and media keys go to the player.
 */
package com.my.iptv.player.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import app.player.core.common.base.BaseActivity;
import app.player.core.common.event.EpisodeWatchEvent;
import app.player.core.common.listener.DialogListener;
import app.player.core.common.util.AppUtils;

import com.fof.android.vlcplayer.VLCPlayer;
import com.my.iptv.player.MyApplication;
import com.my.iptv.player.pojo.EpisodesWatchModel;
import com.my.iptv.player.pojo.episodedeatail.EpisodeModel;
import com.dorvobex.vod.player.R;

import java.util.HashMap;

public class VideoPlayerActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();
    /**
     * Looked up from the layout in onCreate; playUrl looks it up again only if it is still null,
     * so playUrl must run after setContentView.
     */
    public VLCPlayer player;


    /**
     * Builds an Intent for the caller's own class carrying the new URL and name, and always sets
     * IS_LIVE true and "isVOD" false. The current instance finishes before the new one starts, so
     * two players never hold the view at once; onCreate of the new instance reads these extras
     * back.
     */
    public final void relaunchActivity(Activity activity, String url, String name) {
        Intent intent = new Intent();
        intent.setClass(activity, activity.getClass());
        intent.putExtra(AppUtils.IntentKeys.VIDEO_URL, url);
        intent.putExtra(AppUtils.IntentKeys.VIDEO_NAME, name);
        intent.putExtra("isVOD", false);
        intent.putExtra(AppUtils.IntentKeys.IS_LIVE, true);

        finish();
        startActivity(intent);
    }

    /**
     * Initialises the player, marks it as not live while playing, and starts url with an empty
     * header map. All auto-advance logic lives in OnEndedReached; the other three callbacks do
     * nothing.
     */
    @SuppressLint("StaticFieldLeak")
    public void playUrl(final String name, final String url, final boolean isLive) {
        if (null == player) {
            player = findViewById(R.id.vlc_player);
        }
        AppUtils.log("Playurl", url + " ," + name);

        player.initPlayer(player, null);
        // Live mode stays off for the whole of playback and is switched to isLive only once the
        // end is reached.
        player.setLiveContent(false);

        HashMap<String, String> extraHeaders = new HashMap<>();

        player.setSource(Uri.parse(url),name, extraHeaders,new VLCPlayer.VlcEventchangerLisener() {
            @Override
            public void OnStarted() {

            }

            @Override
            public void OnStopped() {
            }

            @Override
            public void OnVout() {

            }

            @Override
            public void OnEndedReached() {

                player.setLiveContent(isLive);
                // No episode list, null or empty, means nothing to advance to, so the player just
                // closes.
                if (AppUtils.getEpisodeList() == null || AppUtils.getEpisodeList().isEmpty()) {

                    VideoPlayerActivity.this.finish();
                } else {
                    // If the name that just ended matches the last episode's title, ignoring case,
                    // there is no next episode and the activity closes.
                    EpisodeModel lastEpisode = AppUtils.getEpisodeList().get(AppUtils.getEpisodeList().size() - 1);
                    if (name.equalsIgnoreCase(lastEpisode.getTitle())) {
                        VideoPlayerActivity.this.finish();
                    } else {

                        // Find the episode that just ended, mark the following one as watched and play it
                        for (int i = 0; i < AppUtils.getEpisodeList().size(); i++) {
                            EpisodeModel episode = AppUtils.getEpisodeList().get(i);
                            // Matched by the "/<id>." part that every episode URL ends with, so
                            // id "12" does not match ".../123.mkv".
                            if (url.contains("/" + episode.getId() + ".")) {
                                // Example: with 3 episodes and a match at i = 2, nextIndex is 3,
                                // which is not below the size, so the activity closes instead of
                                // reading past the list.
                                int nextIndex = i + 1;
                                if (nextIndex >= AppUtils.getEpisodeList().size()) {
                                    VideoPlayerActivity.this.finish();
                                    break;
                                }
                                EpisodeModel upcomingEpisode = AppUtils.getEpisodeList().get(nextIndex);
                                // The record describes the upcoming episode, not the one that just
                                // ended, and is stamped with AppUtils.SeriesData.seriesId.
                                EpisodesWatchModel watch = new EpisodesWatchModel();
                                watch.setSeries_id(AppUtils.SeriesData.seriesId);
                                watch.setEpisode_id(upcomingEpisode.getId());
                                watch.setSeasons(String.valueOf(upcomingEpisode.getSeason()));
                                watch.setTitle(upcomingEpisode.getTitle());
                                watch.setWatch(true);
                                // The database work runs on the thread pool so the main thread is
                                // not blocked.
                                new AsyncTask<Void, Void, Void>() {

                                    @Override
                                    protected Void doInBackground(Void... voids) {

                                        // When the stored record found by series and episode id
                                        // equals watch, only its watched flag is set; otherwise
                                        // watch is saved as a new record.
                                        EpisodesWatchModel model = MyApplication.getDatabase().findEpisodeWatch(watch.getSeries_id(), watch.getEpisode_id());
                                        if (watch.equals(model)) {
                                            MyApplication.getDatabase().markEpisodeWatched(true, watch.getSeries_id(), watch.getEpisode_id());

                                        } else {
                                            MyApplication.getDatabase().saveEpisodeWatch(watch);
                                        }

                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(Void unused) {
                                        super.onPostExecute(unused);
                                        // Runs on the main thread after the write and passes an
                                        // EpisodeWatchEvent with true and nextIndex to
                                        // h.a.a.c_2.c().k.
                                        h.a.a.c_2.c().k(new EpisodeWatchEvent(true, nextIndex));
                                    }
                                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                // If seriesId contains "http" it is used as the next URL as it
                                // stands. Otherwise the URL is the series base URL plus
                                // "/<id>.<extension>", e.g. ".../45.mkv" for id 45 and extension
                                // mkv, the same form the match above looks for.
                                String baseUrl = AppUtils.SeriesData.seriesId;
                                if (!baseUrl.contains("http")) {
                                    baseUrl = AppUtils.getBaseUrl("series") + "/" + upcomingEpisode.getId() + "." + upcomingEpisode.getContainerExtension();
                                }
                                String episodeName = upcomingEpisode.getTitle();
                                // Called straight away, without waiting for the background write
                                // to finish.
                                VideoPlayerActivity.this.relaunchActivity(
                                        VideoPlayerActivity.this,
                                        baseUrl, episodeName);
                                break;
                            }
                        }
                    }
                }


            }
        },false);
    }

    @Override
    public void onCreate(final Bundle icicle) {
        super.onCreate(icicle);

        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.video_player_view);
        player = findViewById(R.id.vlc_player);
        String baseUrl = getIntent().getStringExtra(AppUtils.IntentKeys.VIDEO_URL);
        String name = getIntent().getStringExtra(AppUtils.IntentKeys.VIDEO_NAME);
        // Defaults to false when the extra is missing; relaunchActivity always sets it to true.
        boolean isLive = getIntent().getBooleanExtra(AppUtils.IntentKeys.IS_LIVE, false);
        playUrl(name, baseUrl, isLive);
    }

    /**
     * Playback pauses whenever the activity leaves the foreground; onStop pauses again in case
     * onPause was not enough.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a prepared player is restarted, so resuming before the source is ready does not
        // start it.
        if (player != null && player.isPrepared)
            player.start();
    }

    /**
     * super.onBackPressed is never called, so back alone never closes the player: the activity
     * finishes only when the dialog is confirmed. With a null player, back does nothing.
     */
    @Override
    public void onBackPressed() {
        if (null != player) {
            // The on-screen controls are hidden first so they do not stay over the dialog.
            if (player.isControllerShown())
                player.hideControl();

            AppUtils.showConfirmDialog(this, getResources().getString(R.string.str_are_you_sure_you_exit_player), new DialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    VideoPlayerActivity.this.finish();
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when the activity is destroyed, including when relaunchActivity
        // finishes it.
        if (player != null) {
            player.release();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Navigation and media keys are handled by the player, everything else by the activity
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // The two case groups behave the same; both return the player's own result, and any
            // other key falls through to the activity.
            switch (keyCode) {

                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    return player.onKeyDown(keyCode, event);
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:

                    return player.onKeyDown(keyCode, event);
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
