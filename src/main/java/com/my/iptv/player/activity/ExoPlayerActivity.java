/*
 * Full-screen video player activity that takes a stream URL, title and "isVOD" flag from its
 * intent and plays them in a StyledPlayerView. onCreate binds the overlay controls and calls
 * initializePlayer, which builds the player and hands off to prepareMediaSource; that method may
 * attach a VAST ad tag, depending on ad settings and a per-kind play counter. Taps and D-pad keys
 * show the control frame, and resetControlsTimeout hides it again seven seconds after the last
 * interaction, while progressUpdater refreshes the seek bar and time labels every second. When a
 * stream ends and an episode list is loaded, the activity relaunches itself with the next episode
 * or closes. onPause and onStop call stopPlayback, onResume calls resumePlayback, and onDestroy
 * releases the player, the ads loader and the wake lock.
 */
package com.my.iptv.player.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import c.d.a.a.a.a.e_2;
import c.d.b.a.a1;
import c.d.b.a.b1;
import c.d.b.a.c2.p;
import c.d.b.a.j1;
import c.d.b.a.k1;
import c.d.b.a.l1;
import c.d.b.a.l2.g0;
import c.d.b.a.l2.t;
import c.d.b.a.l2.v0;
import c.d.b.a.l2.x0.h_2;
import c.d.b.a.m1;
import c.d.b.a.n2.f_2;
import c.d.b.a.n2.j;
import c.d.b.a.n2.l;
import c.d.b.a.p0;
import c.d.b.a.p2.b0;
import c.d.b.a.p2.o;
import c.d.b.a.u1;
import c.d.b.a.w1;
import c.d.b.a.y1;

import com.fof.android.vlcplayer.common.OnSwipeTouchListener;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.my.iptv.player.MyApplication;
import com.my.iptv.player.ads.VastAdsLoader;
import com.my.iptv.player.dialog.TrackSelectionDialog;
import com.my.iptv.player.event.EpisodeWatchEvent;
import com.my.iptv.player.listener.ConfirmListener;
import com.my.iptv.player.pojo.EpisodesWatchModel;
import com.my.iptv.player.pojo.episodedeatail.EpisodeModel;
import com.my.iptv.player.utils.CommonMethods;
import com.my.iptv.player.utils.Constants;
import com.my.iptv.player.utils.PlayerUtils;
import com.dorvobex.vod.player.R;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class ExoPlayerActivity extends b.b.k.c_2 implements p.d_2, l1.b_2, View.OnClickListener, k1, MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener {

    public String logTag = getClass().getSimpleName();
    /**
     * Static, so the index into aspectModes survives across instances of this activity, including
     * ones started by relaunchWithStream.
     */
    public static int aspectModeIndex;
    public ArrayList<String> aspectModes = new ArrayList<>();
    public Context context;
    public p playbackPreparerHelper;
    public final Handler handler = new Handler();
    public String title = "";
    public String streamUrl = "";
    public FrameLayout controlFrame;
    public w1 player;
    public f_2 trackSelector;
    public f_2.d_2 trackSelectorParameters;
    public v0 lastTrackGroups;
    public ImageView backButton;
    public ImageView playPauseButton;
    public StyledPlayerView playerView;
    public ImageView rewindButton;
    public ImageView fastForwardButton;
    public TextView aspectText;
    public ImageView subtitleButton;
    public ImageView audioTrackButton;
    public ImageView aspectButton;
    public ProgressBar progressBar;
    /**
     * Set when the track dialog opens and cleared by onSubtitleDialogDismissed, so repeated clicks
     * cannot stack several dialogs.
     */
    public boolean subtitleDialogShown = false;
    public SeekBar seekBar;
    public TextView mediaNameText;
    public TextView positionText;
    public TextView durationText;
    public StringBuilder formatBuilder;
    public o.a_2 dataSourceFactory;
    public Formatter formatter;
    /**
     * Read from the "isVOD" extra in onCreate. It selects the movie or the shows ad settings and
     * counters in prepareMediaSource, initializePlayer and the ad event listener.
     */
    public boolean isVod = false;
    /**
     * Separate from controlsHandler, so the two-second aspect label timer and the seven-second
     * controls timer can be cancelled independently.
     */
    public Handler aspectHideHandler = new Handler();
    public Runnable hideAspectRunnable = () -> aspectText.setVisibility(View.GONE);
    // Auto-hide of the controls
    public Handler controlsHandler = new Handler(Looper.getMainLooper());
    public Runnable hideControlsRunnable = this::hideControls;

    /**
     * Acquired in acquireWakeLock and released in onDestroy if it was ever created.
     */
    public PowerManager.WakeLock wakeLock;

    /**
     * Polling loop that reposts itself every 1000 ms only while player is non-null, so
     * releasePlayer ends the loop at its next tick. The first run is posted from onCreate after
     * formatBuilder and formatter exist, which formatTime needs.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (player != null && handler != null) {
                int currentPosition = (int) player.getCurrentPosition();
                int duration = (int) player.getDuration();

                if (seekBar != null) {
                    // The value returned by player.d0() is multiplied by 10 before it is used as
                    // secondary progress.
                    int bufferedPercentage = player.d0();
                    seekBar.setSecondaryProgress(bufferedPercentage * 10);
                }

                durationText.setText(formatTime((int)duration));
                positionText.setText(formatTime(currentPosition));
                seekBar.setProgress((int) currentPosition);
                seekBar.setMax((int) duration);

                // The seek bar max is reset to the duration on every tick, so progress and max
                // both stay in milliseconds, truncated to int.
                if (handler != null)
                    handler.postDelayed(this, 1000);
            }
        }
    };
    public g0 mediaSourceFactory;
    public h_2 adsLoader;

    /**
     * Only onClick reacts. The double-tap and move callbacks are deliberately empty, so swipes on
     * playerView do nothing.
     */
    public final OnSwipeTouchListener swipeListener = new OnSwipeTouchListener(false) {
        @Override
        public void onClick(View view) {
            CommonMethods.log("oooooo", "onClick");
            onPlayerTapped();
        }

        @Override
        public void onDoubleTap(MotionEvent e) {
        }

        @Override
        public void onBeforeMove(Direction direction) {
        }

        @Override
        public void onAfterMove() {
        }

        @Override
        public void onMove(Direction direction, float progress) {
        }
    };
    /**
     * Seeks only when fromUser is true. The setProgress calls in progressUpdater also trigger
     * onProgressChanged, and without this check every tick would seek the player to its own
     * position.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            if (fromUser) {
                player.h0(progress);
                if (positionText != null)
                    positionText.setText(formatTime(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Splits milliseconds into h:mm:ss, or mm:ss when under an hour. For example, 3,725,000 ms is
     * 3725 s, giving hours 1, minutes 2 and seconds 5, so "1:02:05". 65,000 ms gives "01:05".
     */
    public final String formatTime(int time) {
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // formatter writes into formatBuilder, so the builder must be emptied first or each result
        // would carry all earlier output.
        formatBuilder.setLength(0);
        String formattedTime = hours > 0
            ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
            : formatter.format("%02d:%02d", minutes, seconds).toString();
        return formattedTime;
    }

    private void onSubtitleDialogDismissed(DialogInterface dialogInterface) {
        subtitleDialogShown = false;
    }

    /**
     * Moves back 10,000 ms, clamped at 0. A position of 4,000 ms gives -6,000, which becomes 0. It
     * also restarts the auto-hide timer.
     */
    public void seekBack() {
        if (player == null)
            return;
        long currentPosition = player.getCurrentPosition();
        long newPosition = currentPosition - 10_000L; // 10 seconds
        if (newPosition <= 0)
            newPosition = 0;

        player.h0(newPosition);
        resetControlsTimeout();
    }

    /**
     * Moves ahead 10,000 ms and clamps to the duration only when the duration is non-negative.
     * Position 95,000 with duration 100,000 gives 105,000, which becomes 100,000; a negative
     * duration leaves 105,000 unclamped.
     */
    public void seekForward() {
        if (player == null)
            return;
        long currentPosition = player.getCurrentPosition();
        long duration = player.getDuration();
        long newPosition = currentPosition + 10_000L; // 10 seconds
        if (duration >= 0 && newPosition > duration)
            newPosition = duration;
        player.h0(newPosition);
        resetControlsTimeout();
    }

    /**
     * D and the other listener overrides that hold a single m1 call only pass this and their own
     * arguments to that static m1 method.
     */
    @Override
    public void D(y1 timeline, int reason) {
        m1.s(this, timeline, reason);
    }

    /**
     * Starts a fresh instance of the same activity class for the new stream. It always puts
     * "isVOD" as false and RELAUNCHED as true, and it finishes the current instance first.
     */
    public final void relaunchWithStream(Activity activity, String streamUrl, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, activity.getClass());
        intent.putExtra(Constants.IntentKeys.STREAM_URL, streamUrl);
        intent.putExtra(Constants.IntentKeys.MEDIA_TITLE, title);
        intent.putExtra("isVOD", false);
        intent.putExtra(Constants.IntentKeys.RELAUNCHED, true);
        finish();
        startActivity(intent);
    }

    /**
     * Acts only when the player reports isPlaying, calling player.h(false) and switching the
     * button icon to the play drawable. A null player is ignored.
     */
    public void pausePlayback() {
        Log.e(logTag, "pause: ");
        if (player == null)
            return;
        if (player.isPlaying()) {
            player.h(false);
            playPauseButton.setImageResource(R.drawable.ic_play);
        }
    }

    /**
     * Unlike pausePlayback, it does not check isPlaying or change the play/pause icon. Used by
     * onPause and onStop.
     */
    public final void stopPlayback() {
        if (player != null) {
            player.h(false);
            player.t();
        }
    }

    @Override
    public void G(int i) {
        m1.j(this, i);
    }

    /**
     * Reads player.isPlaying() without a null check, so player must exist. onClick checks this,
     * but the media key path in onKeyDown does not.
     */
    public void togglePlayPause() {
        Log.e(logTag, "playpauseonclick: ");
        if (player.isPlaying())
            pausePlayback();
        else
            startPlayback();
        resetControlsTimeout();
    }

    @Override
    public void H(boolean z, int i) {
        m1.h(this, z, i);
    }

    /**
     * Cancels a pending aspect label hide before releasing the player.
     */
    public final void releasePlayer() {
        if (player != null) {
            aspectHideHandler.removeCallbacks(hideAspectRunnable);
            player.S0();
            // Clearing the field makes the null guards elsewhere skip their work and lets
            // initializePlayer build a new player.
            player = null;
        }
    }

    /**
     * Counterpart of stopPlayback, calling player.h(true) then player.t(). Called from onResume
     * when a player exists.
     */
    public final void resumePlayback() {
        if (player != null) {
            player.h(true);
            player.t();
        }
    }

    /**
     * Posts to the UI thread through context, which onCreate sets to this activity, so it can be
     * called from any thread once onCreate has run.
     */
    public void applyResizeMode(final int resizeMode)
    {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(logTag, "run: "+resizeMode );
                playerView.setResizeMode(resizeMode);
            }
        });
    }

    /**
     * Takes a partial wake lock with a 60,000 ms timeout, so it lapses after one minute even if
     * never released. Exceptions are printed and otherwise ignored.
     */
    public final void acquireWakeLock() {
        try {

            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "My :Tag");
                // Without reference counting, the single release in onDestroy frees the lock
                // however it was acquired.
                wakeLock.setReferenceCounted(false);
                wakeLock.acquire(1 * 60 * 1000L);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Toasts only when a new track group object arrives, compared by reference, so the same groups
     * do not repeat the warnings. initializePlayer resets lastTrackGroups to null so a rebuilt
     * player is checked again.
     */
    @Override
    public void L(v0 trackGroups, l trackSelections) {
        if (trackGroups != lastTrackGroups) {
            j.a_2 mappedTrackInfo = trackSelector.g();
            if (mappedTrackInfo != null) {
                // Track type 2 is video, 1 is audio; support 1 means unsupported tracks
                if (mappedTrackInfo.h(2) == 1) {
                    CommonMethods.showToast(context, context.getResources().getString(R.string.error_unsupported_video));
                }
                if (mappedTrackInfo.h(1) == 1) {
                    CommonMethods.showToast(context, context.getResources().getString(R.string.error_unsupported_audio));
                }
            }
            lastTrackGroups = trackGroups;
        }
    }

    /**
     * Gives focus to the play/pause button when the frame becomes visible, so D-pad users land on
     * a control. The auto-hide timer restarts even when the frame is already showing.
     */
    public final void showControls(View view) {
        if (controlFrame.getVisibility() == View.GONE || controlFrame.getVisibility() == View.INVISIBLE) {
            controlFrame.setVisibility(View.VISIBLE);
            playPauseButton.requestFocus();
        }
        resetControlsTimeout();
    }

    /**
     * Calls player.h(true) and switches the icon to pause only if isPlaying is already true right
     * after that call. Otherwise the ready state (case 3) in g sets the icon later.
     */
    public void startPlayback() {
        CommonMethods.log(logTag, "start");
        if (player == null)
            return;
        player.h(true);
        if (player.isPlaying())
            playPauseButton.setImageResource(R.drawable.ic_pause);
    }

    /**
     * Only shows hidden controls. A tap while they are visible neither hides them nor restarts
     * their timeout.
     */
    public void onPlayerTapped() {
        if (controlFrame.getVisibility() != View.VISIBLE)
            showControls(playPauseButton);
    }

    @Override
    public void P(boolean isLoading) {

    }

    @Override
    public void R(l1 eventPlayer, l1.c_2 events) {
        m1.a(this, eventPlayer, events);
    }

    @Override
    public void S(boolean play) {
        m1.b(this, play);
    }

    @Override
    public void W(boolean isLoading) {
        m1.c(this, isLoading);
    }

    @Override
    public void Z(boolean i) {

        m1.e(this, i);
    }

    /**
     * Tears down and rebuilds the player when this callback fires, and does nothing when no player
     * exists.
     */
    @Override
    public void a(c.d.b.a.c2.o caps) {
        if (player == null) {
            return;
        }
        // Rebuild the player when the audio capabilities change
        Log.d(logTag, "onAudioCapabilitiesChanged(), rebuild pipeline. Caps = " + caps);
        // Releasing first nulls player, which the null check at the start of initializePlayer
        // needs before it will build a new one.
        releasePlayer();

        // The rebuild is posted to the main looper, so it runs after the current callback returns
        // rather than inside it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initializePlayer();
            }
        });

    }

    @Override
    public void d(int i) {

    }

    @Override
    public void e(j1 playbackParameters) {

    }

    @Override
    public void f(int i) {
        m1.k(this, i);
    }

    /**
     * Handles the player state codes. Case 4 relies on Constants.getEpisodes() and streamUrl to
     * find the current episode.
     */
    @Override
    @SuppressLint("StaticFieldLeak")
    public void g(boolean playWhenReady, int playbackState) {
        playerView.w();
        switch (playbackState) {
            case 2: // buffering
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 3: // ready
                progressBar.setVisibility(View.GONE);
                if (player.isPlaying())
                    playPauseButton.setImageResource(R.drawable.ic_pause);
                break;
            case 4: // ended: go on with the next episode, or close
                if (Constants.getEpisodes() != null && !Constants.getEpisodes().isEmpty()) {
                    // Reaching the end either moves on to the next episode or closes the player.
                    // The current episode counts as the last one when its title matches the title
                    // of the final list entry, compared without case. Otherwise the current
                    // episode is found by looking for "/<id>." inside streamUrl, so id "12" does
                    // not match ".../123.mkv".
                    EpisodeModel episodeModel = Constants.getEpisodes().get(Constants.getEpisodes().size() - 1);

                    if (!title.equalsIgnoreCase(episodeModel.getTitle())) {
                        for (int i = 0; i < Constants.getEpisodes().size(); i++) {
                            EpisodeModel episodeModel1 = Constants.getEpisodes().get(i);
                            if (streamUrl.contains("/" + episodeModel1.getId() + ".")) {
                                int nextIndex = i + 1;
                                // When the matched episode is the last entry, the activity
                                // finishes. The break leaves the for loop, not the switch.
                                if (nextIndex >= Constants.getEpisodes().size()) {
                                    finish();
                                    break;
                                }
                                EpisodeModel episodeModel2 = Constants.getEpisodes().get(nextIndex);
                                // The watch record describes the next episode, which is the one
                                // about to be launched, not the one that just ended.
                                EpisodesWatchModel watchModel = new EpisodesWatchModel();
                                watchModel.setSeries_id(Constants.CurrentSeries.id);
                                watchModel.setEpisode_id(episodeModel2.getId());
                                watchModel.setSeasons(String.valueOf(episodeModel2.getSeason()));
                                watchModel.setTitle(episodeModel2.getTitle());
                                watchModel.setWatch(true);

                                // Runs the lookup and the insert or update off the main thread. If
                                // the stored record equals watchModel it is updated, otherwise a
                                // new row is inserted. The EpisodeWatchEvent with nextIndex is
                                // posted back on the main thread in onPostExecute.
                                new AsyncTask<Void, Void, Void>() {
                                    @Override
                                    public Void doInBackground(Void... voids) {
                                        EpisodesWatchModel episodesWatchModel = MyApplication.getInstance().getEpisodeWatch(watchModel.getSeries_id(), watchModel.getEpisode_id());
                                        if (watchModel.equals(episodesWatchModel)) {
                                            MyApplication.getInstance().updateEpisodeWatch(true, watchModel.getSeries_id(), watchModel.getEpisode_id());
                                        } else {
                                            MyApplication.getInstance().insertEpisodeWatch(watchModel);
                                        }
                                        return null;
                                    }

                                    @Override
                                    public void onPostExecute(Void aVoid) {
                                        super.onPostExecute(aVoid);
                                        h.a.a.c_2.c().k(new EpisodeWatchEvent(true, nextIndex));
                                    }
                                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                String url = Constants.CurrentSeries.id;
                                // When the series id holds no "http", the URL is built as base +
                                // "/" + id + "." + extension. An episode with id 45 and extension
                                // mkv gives ".../45.mkv", which again matches the "/<id>." search
                                // when that episode ends, so the chain continues.
                                if (!url.contains("http")) {
                                    url = Constants.buildStreamBaseUrl("series") + "/" + episodeModel2.getId() + "." + episodeModel2.getContainerExtension();
                                }
                                // The loop breaks after the first matching entry. If no entry
                                // matches streamUrl, neither a relaunch nor finish happens.
                                relaunchWithStream(this, url, episodeModel2.getTitle());
                                break;
                            }
                        }
                    } else {
                        finish();
                    }


                } else {
                    // No episode list is loaded, so the end of the stream simply closes the
                    // player.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void i(boolean b) {
        playerView.w();
    }

    @Override
    public void j(int reasonDiscontinuity) {
    }

    @Override
    public void n() {
        player.U0();
    }

    @Override
    public void o(List list) {
        m1.r(this, list);
    }

    /**
     * Back never finishes directly. It hides the controls if a player exists and visible controls
     * are showing, then only onConfirm in the dialog calls finish.
     */
    @Override
    public void onBackPressed() {

        if (player != null) {
            if (controlFrame.getVisibility() == View.VISIBLE) {
                controlFrame.setVisibility(View.GONE);
            }

        }
        Constants.showConfirmDialog(this, getResources().getString(R.string.str_are_you_sure_you_exit_player), new ConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                finish();
            }
        });

    }

    /**
     * Dispatches the overlay buttons by view id. Every id not listed falls through to default and
     * does nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_playPause_exo: {
                if (player == null) return;
                togglePlayPause();
                break;
            }
            case R.id.btn_rewind_exo: {
                seekBack();
                break;
            }
            case R.id.btn_fastForward_exo: {
                seekForward();
                break;
            }
            case R.id.btn_subtitle_track_exo: {
                // Opens the track dialog only when none is open and TrackSelectionDialog.hasTracks
                // reports tracks for the current selector.
                if (!subtitleDialogShown && TrackSelectionDialog.hasTracks(trackSelector)) {
                    subtitleDialogShown = true;
                    TrackSelectionDialog.create(trackSelector, this::onSubtitleDialogDismissed)
                        .Y1(F(), null);
                }
                resetControlsTimeout();
                break;
            }
            case R.id.btn_back_exo: {
                onBackPressed();
                break;
            }
            case R.id.btn_aspect_exo: {
                cycleAspectRatio();
                break;
            }
            default:
                break;
        }
    }

    /**
     * The order matters. Views are bound before initializePlayer because it uses playerView, and
     * the timers and progress loop start only after that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView for the no-title feature to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.exo_player_view);

        context = this;

        controlFrame = findViewById(R.id.control_frame);
        playerView = findViewById(R.id.playerView);
        progressBar = findViewById(R.id.videoProgress);

        backButton = findViewById(R.id.btn_back_exo);
        backButton.setOnClickListener(this);
        playPauseButton = findViewById(R.id.btn_playPause_exo);
        playPauseButton.setOnClickListener(this);
        rewindButton = findViewById(R.id.btn_rewind_exo);
        rewindButton.setOnClickListener(this);
        fastForwardButton = findViewById(R.id.btn_fastForward_exo);
        fastForwardButton.setOnClickListener(this);
        aspectText = findViewById(R.id.text_aspect_exo);
        aspectButton = findViewById(R.id.btn_aspect_exo);
        aspectButton.setOnClickListener(this);
        subtitleButton = findViewById(R.id.btn_subtitle_track_exo);
        subtitleButton.setOnClickListener(this);
        audioTrackButton = findViewById(R.id.btn_audio_track_exo);
        audioTrackButton.setOnClickListener(this);

        seekBar = findViewById(R.id.seeker_exo);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        mediaNameText = findViewById(R.id.text_media_name_exo);
        positionText = findViewById(R.id.seek_position_exo);
        durationText = findViewById(R.id.seek_duration_exo);
        controlFrame.setVisibility(View.GONE);

        playerView.setOnTouchListener(swipeListener);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            subtitleButton.setVisibility(View.VISIBLE);
        } else {
            subtitleButton.setVisibility(View.GONE);
        }
        // controlFrame gets no touch listener of its own.
        disableControlFrameTouch();

        // A missing extra leaves streamUrl and title null, replacing their empty-string defaults.
        streamUrl = getIntent().getStringExtra(Constants.IntentKeys.STREAM_URL);
        title = getIntent().getStringExtra(Constants.IntentKeys.MEDIA_TITLE);
        getIntent().getBooleanExtra(Constants.IntentKeys.RELAUNCHED, false);
        isVod = getIntent().getBooleanExtra("isVOD", false);
        mediaNameText.setText("" + title);
        Log.e(logTag, "onCreate: " + streamUrl);

        // Refilled on each create so the list always holds FIT, FILL and ZOOM at indexes 0, 1 and
        // 2, which cycleAspectRatio depends on.
        if (!aspectModes.isEmpty()) {
            aspectModes.clear();
        }
        aspectModes.add("FIT");
        aspectModes.add("FILL");
        aspectModes.add("ZOOM");

        // The wake lock and the window flags from setupScreenWake are set up before playback
        // starts.
        acquireWakeLock();
        setupScreenWake();
        if (player == null)
            initializePlayer();

        // Created after initializePlayer. This works only because the first formatTime call comes
        // from progressUpdater, 1000 ms later.
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        handler.postDelayed(progressUpdater, 1000);
        resetControlsTimeout(); // Start timeout for auto-hide
        playbackPreparerHelper = new p(this, this);
        playbackPreparerHelper.d();
    }

    /**
     * Builds the media item for videoUrl, optionally with an ad tag, then sets it on the player.
     * Exceptions are only logged, so a failure leaves playback unstarted without notice.
     */
    public final void prepareMediaSource(String videoURL) {
        try {
            String url = videoURL;
            Uri videoUri = Uri.parse(url);

            b1 mediaMetadata = null;
            Log.e(logTag, "buildMediaSource..1: ");

            a1.c_2 mediaItemBuilder = new a1.c_2();
            // An ad is attached when VAST is enabled, the URL for this kind is non-empty and the
            // configured delay is below the stored counter. For example, with a movie delay of 3
            // and the counter at 1, plays at counters 1, 2 and 3 go ad-free and bump the counter
            // to 4, and the fourth play gets the ad.
            if (MyApplication.getSettings() != null && MyApplication.getSettings().isAds_vast_status() && MyApplication.getSettings().getVast_movie_delay() < MyApplication.getInstance().getPrefs().getMovieAdCounter() && MyApplication.getSettings() != null && MyApplication.getSettings().getVast_movie_url() != null && isVod && !MyApplication.getSettings().getVast_movie_url().isEmpty()) {
                String ad_url = MyApplication.getSettings().getVast_movie_url();
                ad_url = CommonMethods.buildAdTagUrl(context, ad_url);
                Uri adTagUri = Uri.parse(ad_url);
                mediaItemBuilder.w(videoUri);
                mediaItemBuilder.b(adTagUri);

                b1.b_2 metadata = new b1.b_2();
                metadata.b("com.dorvobex.vod.player");
                mediaMetadata = metadata.a();
            }
            else if (MyApplication.getSettings() != null && MyApplication.getSettings().isAds_vast_status() && MyApplication.getSettings().getVast_shows_delay() < MyApplication.getInstance().getPrefs().getShowAdCounter() && MyApplication.getSettings() != null && MyApplication.getSettings().getVast_shows_url() != null && !isVod  && !MyApplication.getSettings().getVast_shows_url().isEmpty()) {
                String ad_url = MyApplication.getSettings().getVast_shows_url();
                ad_url = CommonMethods.buildAdTagUrl(context, ad_url);
                Uri adTagUri = Uri.parse(ad_url);
                mediaItemBuilder.w(videoUri);
                mediaItemBuilder.b(adTagUri);

                b1.b_2 metadata = new b1.b_2();
                metadata.b("com.dorvobex.vod.player");
                mediaMetadata = metadata.a();
            }
            else {
                // Only ad-free plays advance the counter for the current kind. The ad branches
                // leave it unchanged, and the ad listener in getAdsLoader later resets it to 1.
                if (isVod) {
                    MyApplication.getInstance().getPrefs().setMovieAdCounter(MyApplication.getInstance().getPrefs().getMovieAdCounter() + 1);
                } else {
                    MyApplication.getInstance().getPrefs().setShowAdCounter(MyApplication.getInstance().getPrefs().getShowAdCounter() + 1);
                }
                mediaItemBuilder.w(videoUri);

                b1.b_2 metadata = new b1.b_2();
                metadata.b("com.dorvobex.vod.player");
                mediaMetadata = metadata.a();
            }
            // Each of the three branches sets the same metadata, so only the ad tag differs
            // between them.
            mediaItemBuilder.s(mediaMetadata);

            // The player must already exist, which initializePlayer ensures by building it before
            // calling this method.
            player.i0(
                mediaItemBuilder.a()
                , true
            );
            player.f();

            Log.e(logTag, "buildMediaSource----2: ");

            playerView.setPlaybackPreparer(this);
            player.h(true);
            player.H(this);
            playerView.w();

        } catch (Exception e) {
            // Only the message and stack trace are logged. The player is left as far as it got.
            Log.e(logTag, "buildMediaSource: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The ads loader is released only inside the player check, and the wake lock is released
     * independently of it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            releasePlayer();
            if (adsLoader != null) {
                adsLoader.release();
            }
        }
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    /**
     * D-pad and Enter keys show the controls and restart their timeout. Media keys toggle or seek
     * directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                togglePlayPause();
                break;

            case KeyEvent.KEYCODE_MEDIA_REWIND:
                seekBack();
                break;

            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                seekForward();
                break;

            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                showControls(playPauseButton);
                break;
        }
        // Always passes the key on to super, so handled keys still get default processing, such as
        // Back.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * onPause and onStop both call stopPlayback, and only onResume calls resumePlayback.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopPlayback();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            resumePlayback();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            stopPlayback();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Advances aspectModeIndex by one, wrapping past the end to 0. From index 2 (ZOOM) the count
     * becomes 3, which exceeds size - 1 = 2, so it wraps to 0 (FIT); from index 0 it moves to 1
     * (FILL). Either way the label is shown, hidden after two seconds, and the matching resize
     * mode is applied.
     */
    public void cycleAspectRatio() {
        String text = "";
        int size = aspectModes.size();
        int count = aspectModeIndex  + 1;

        aspectModeIndex = count;
        if (aspectModeIndex > size - 1) {
            aspectModeIndex = 0;
            text = aspectModes.get(aspectModeIndex);
            aspectText.setText(text);
            aspectText.setVisibility(View.VISIBLE);
            hideAspectLabelLater();
            Log.e(logTag, "autochnageaspectratio: 1:" + aspectModeIndex + " text -->" + text);

            switch (text) {
                case "FIT":
                    applyResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    break;
                case "FILL":
                    applyResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    break;
                case "ZOOM":
                    applyResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    break;
            }

        } else {
            // Here count equals the stored aspectModeIndex, so reading by count picks the same
            // entry.
            text = aspectModes.get(count);
            aspectText.setText(text);
            aspectText.setVisibility(View.VISIBLE);
            hideAspectLabelLater();
            Log.e(logTag, "autochnageaspectratio: 2:" + aspectModeIndex + " text -->" + text);

            switch (text) {
                case "FIT":
                    applyResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    break;
                case "FILL":
                    applyResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    break;
                case "ZOOM":
                    applyResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    break;
            }
        }
        resetControlsTimeout();
    }

    @Override
    public void q(y1 timeline, Object manifest, int i) {

    }

    /**
     * Each cause check is independent, and a match calls player.f() then player.h(true). Any other
     * cause only gets the playerView.w() call at the end.
     */
    @Override
    public void r(p0 error) {
        // Resume playback on recoverable source and network errors
        if (error instanceof p0 && (error.getCause() instanceof c.d.b.a.l2.l)) {
            player.f();
            player.h(true);
        }
        if (error instanceof p0 && (error.getCause() instanceof b0.c_2)) {
            player.f();
            player.h(true);
        }
        if (error instanceof p0 && (error.getCause() instanceof b0.e_2)) {
            player.f();
            player.h(true);
        }
        if (error instanceof p0 && (error.getCause() instanceof  c.d.b.a.p2.p)) {
            player.f();
            player.h(true);
        }
        playerView.w();

    }

    @SuppressLint("ClickableViewAccessibility")
    public void disableControlFrameTouch() {
        controlFrame.setOnTouchListener(null);
    }

    /**
     * On every call, including reuse of the cached loader, adsLoader.h is given the player that is
     * current at that moment.
     */
    public final h_2 getAdsLoader(a1.b_2 adsConfiguration) {
        // The ads loader is created once and reused.
        if (adsLoader == null) {
            VastAdsLoader.Builder imaSdkFactory = new VastAdsLoader.Builder(this);

            imaSdkFactory.setAdErrorListener(new c.d.a.a.a.a.d_2.a_2() {
                @Override
                public void l(c.d.a.a.a.a.d_2 adErrorEvent) {
                }
            });
            imaSdkFactory.setAdEventListener(new e_2.a_2() {
                @Override
                public void r(e_2 adEvent) {
                    Log.e(logTag, "onAdEvent: " + adEvent.getType());
                    // Any of these three event types resets the ad counter for the current kind to
                    // 1, restarting the count used by prepareMediaSource.
                    if (adEvent.getType().equals(e_2.b_2.SKIPPED)
                        || adEvent.getType().equals(e_2.b_2.ALL_ADS_COMPLETED)
                        || adEvent.getType().equals(e_2.b_2.SKIPPABLE_STATE_CHANGED)
                    ) {
                        hideControls();

                        if (isVod) {
                            MyApplication.getInstance().getPrefs().setMovieAdCounter(1);
                        } else {
                            MyApplication.getInstance().getPrefs().setShowAdCounter(1);
                        }
                        // If the preferred player for this kind is not "Built-in ExoPlayer", the
                        // stream moves to VideoPlayerActivity with the same URL and title, always
                        // with "isVOD" false, and this activity finishes.
                        if ((isVod && !MyApplication.getInstance().getPrefs().getMoviePlayer().equalsIgnoreCase("Built-in ExoPlayer")) || ((!isVod && !MyApplication.getInstance().getPrefs().getSeriesPlayer().equalsIgnoreCase("Built-in ExoPlayer")))) {
                            Intent intent = null;
                            intent = new Intent(context, VideoPlayerActivity.class);
                            intent.putExtra(Constants.IntentKeys.STREAM_URL, streamUrl);
                            intent.putExtra("isVOD", false);
                            intent.putExtra(Constants.IntentKeys.MEDIA_TITLE, title);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            });

            // The cached loader is kept in adsLoader until onDestroy releases it.
            adsLoader = imaSdkFactory.build();
        }

        adsLoader.h(player);
        return adsLoader;
    }

    /**
     * Restarts a two-second timer each time, so after quick repeated clicks the label hides two
     * seconds after the last one.
     */
    public final void hideAspectLabelLater() {
        aspectHideHandler.removeCallbacks(hideAspectRunnable); // Reset if clicked multiple times
        aspectHideHandler.postDelayed(hideAspectRunnable, 2000); // 2 seconds
    }

    /**
     * Does nothing when a player already exists, so callers must clear player first, as
     * releasePlayer does. The ads loader supplier is attached only when the settings hold a VAST
     * URL for the current kind.
     */
    public final void initializePlayer() {
        if (player == null) {
            playerView.setBackgroundColor(Color.BLACK);
            trackSelector = new f_2(this);
            trackSelectorParameters = new f_2.e_2(this).a();
            trackSelector.J(trackSelectorParameters);
            dataSourceFactory = PlayerUtils.buildDataSourceFactory(this);
            u1 renderersFactory =
                PlayerUtils.buildRenderersFactory(this, true);
            t mediaSourceFactory;
            // Attach the ads loader only when a VAST ad URL is set
            if ((MyApplication.getSettings() != null && MyApplication.getSettings().isAds_vast_status() && MyApplication.getSettings() != null && MyApplication.getSettings().getVast_movie_url() != null && isVod && !MyApplication.getSettings().getVast_movie_url().isEmpty())
                || (MyApplication.getSettings() != null && MyApplication.getSettings().getVast_shows_url() != null && !isVod && !MyApplication.getSettings().getVast_shows_url().isEmpty())
            ) {
                mediaSourceFactory = new t(
                    dataSourceFactory);
                mediaSourceFactory.g(this::getAdsLoader);
            }
            else {

                mediaSourceFactory = new t(
                    dataSourceFactory);
            }

            mediaSourceFactory.f(playerView);

            this.mediaSourceFactory = mediaSourceFactory;

            // Cleared so that L re-checks track support for the new player's first track groups.
            lastTrackGroups = null;
            w1.b_2 playerBuilder =
                new w1.b_2(/* context= */ this, renderersFactory)
                    .x(this.mediaSourceFactory)
                    .y(trackSelector);
            player = playerBuilder.w();
            playerView.setPlayer(player);

            player.a1(1f);

            // Media preparation is the last step because it needs the player just built.
            prepareMediaSource(streamUrl);
        }
    }

    @Override
    public void u(boolean b) {
        m1.d(this, b);
    }

    /**
     * Called by the seven-second timeout and by the ad event listener.
     */
    public void hideControls() {
        controlFrame.setVisibility(View.GONE);
    }

    /**
     * Each interaction cancels the pending hide and posts a new one, so the controls hide 7,000 ms
     * after the last interaction.
     */
    public final void resetControlsTimeout() {
        controlsHandler.removeCallbacks(hideControlsRunnable);
        controlsHandler.postDelayed(hideControlsRunnable, 7000); // 7 seconds timeout
    }

    @Override
    public void w() {
    }

    @Override
    public void x(a1 mediaItem, int i) {
        m1.g(this, mediaItem, i);
    }

    /**
     * Keeps the screen on while the player is open. On API 27 and later it uses setTurnScreenOn
     * plus the keep-screen-on flag; older versions add four window flags. Exceptions are printed
     * and ignored.
     */
    public final void setupScreenWake() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setTurnScreenOn(true);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
