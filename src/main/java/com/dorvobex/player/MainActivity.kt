/*
 * Hosts a single-screen video player. onCreate loads the ijk native libraries, binds the video
 * view, buttons, seek bar and path field, and wires the click, seek and player listeners. When the
 * player reports it is prepared, the duration and seek bar range are filled in and a one-second
 * handler starts progressUpdate, which keeps re-posting itself while playback runs and refreshes
 * the labels and seek bar. Touch gestures on the video's info layout go through touchCallback to
 * touchImpl, which reads and sets music-stream volume and screen brightness through mContext.
 * onStop either moves playback to the background or releases it, and onDestroy cancels every
 * pending update.
 */
package com.dorvobex.player

import B9.B_2

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar

import com.dorvobex.player.application.Settings
import com.dorvobex.player.application.TracksFragment1
import com.dorvobex.player.media.AndroidMediaController
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.player.playercontrol.AdjustInfo
import com.dorvobex.player.playercontrol.ITouchSystemExecute
import com.dorvobex.player.playercontrol.IVideoTouchCallback
import com.dorvobex.player.playercontrol.MediaLightUtils
import com.dorvobex.player.playercontrol.TouchController

import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.IjkTimedText

/**
 * Acts as its own prepared, error, timed-text and info listener, all registered on the video view
 * in onCreate; only onPrepared does any work.
 */
class MainActivity constructor() : x.c_2(), IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnTimedTextListener, IMediaPlayer.OnInfoListener {
    private var mMediaController: AndroidMediaController? = null
    private var mVideoView: PurpleVideoView? = null
    private var mHudView: TableLayout? = null
    private var btnSubmit: Button? = null
    private var btnAspect: Button? = null
    private var btnRender: Button? = null
    private var btnFwd: Button? = null
    private var btnBwd: Button? = null
    private var btnPlayPause: Button? = null
    private var btnAudio: Button? = null
    private var btnInfo: Button? = null
    /**
     * Holds the live progress subscription. progressUpdate disposes it before making a new one so
     * at most one is active, and onDestroy disposes it.
     */
    private var playbackObservable: G9.c_2? = null
    private var seekDurationPlayerExtra: TextView? = null
    private var seekPositionPlayerExtra: TextView? = null
    private var seekerPlayerExtra: AppCompatSeekBar? = null
    private var et: EditText? = null
    /**
     * Set only by onBackPressed; onStop reads it to choose between background play and a full
     * release.
     */
    private var mBackPressed = false
    private var videoTouchController: TouchController? = null
    /**
     * Sentinel time that getFormattedTime treats as zero, so it prints 00:00.
     */
    private val TIME_UNSET = Long.MIN_VALUE + 1
    private var mSettings: Settings? = null
    private var seekHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * The seek bar listener debounces this: each user drag cancels the pending run and re-posts it
     * 200 ms later, so the label shows the position once the drag settles.
     */
    private val runnableSeek = Runnable {
        val videoView: PurpleVideoView? = mVideoView
        if (videoView != null) {
            val seekPositionPlayerExtraTEXT: TextView? = seekPositionPlayerExtra
            if (seekPositionPlayerExtraTEXT != null) {
                val time = videoView.currentPosition.toLong()
                seekPositionPlayerExtraTEXT.setText(getFormattedTime(time))
            }
        }
    }

    /**
     * Adds 500 ms so a non-negative time rounds to the nearest whole second, then splits it into
     * hours, minutes and seconds, showing hours only when non-zero. Example: 3,725,400 ms becomes
     * 3725 s, which is 1 h, 2 min and 5 s, and prints 1:02:05; 59,600 ms rounds to 60 s and prints
     * 01:00.
     */
    private fun getFormattedTime(time: Long): String? {
        /*
         * Calculate the total seconds and the hours, minutes, and seconds,
         * and return the formatted string
         */
        var adjustedTime: Long = time
        // Only TIME_UNSET is mapped to 0; every other value passes through unchanged.
        if (adjustedTime != TIME_UNSET) {
            adjustedTime = time
        } else {
            adjustedTime = 0
        }
        val totalSeconds = (adjustedTime + 500) / 1000
        val seconds: Long = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        return if (hours > 0) Formatter(StringBuilder(), Locale.getDefault())
            .format("%d:%02d:%02d", hours, minutes, seconds).toString()
        else Formatter(StringBuilder(), Locale.getDefault())
            .format("%02d:%02d", minutes, seconds).toString()
    }

    /**
     * Receives gestures from TouchController. Volume and brightness requests are forwarded
     * unchanged to touchImpl, while the double-tap and drag-seek callbacks do nothing.
     */
    var touchCallback: IVideoTouchCallback = object : IVideoTouchCallback {
        override fun onSingleTap() {
            // Ignores taps while the info layout's child with id H is visible. The non-null
            // assertion requires the video view, its info layout and that child to exist, or the
            // tap throws.
            if (mVideoView?.rl_info_purple_player?.findViewById<View>(R.id.H)!!.visibility == View.VISIBLE) return
            togglecontrol()
        }

        override fun onDoubleTap() {
        }

        override fun onBeforeDropSeek() {}
        override fun onDroppingSeek(pos: Long) {}
        override fun onAfterDropSeek() {}
        override fun getVolumeInfo(): AdjustInfo {
            return touchImpl.getVolumeInfo()
        }

        override fun changeSystemVolumeImpl(value: Float) {
            touchImpl.changeSystemVolumeImpl(value)
        }

        override fun getBrightnessInfo(): AdjustInfo {
            return touchImpl.getBrightnessInfo()
        }

        override fun changeBrightnessImpl(value: Float) {
            touchImpl.changeBrightnessImpl(value)
        }
    }
    /**
     * Reaches device state through mContext, which onCreate assigns before the touch controller
     * exists; the non-null assertions make these methods throw if it is still null.
     */
    var touchImpl: ITouchSystemExecute = object : ITouchSystemExecute {
        override fun getVolumeInfo(): AdjustInfo {
            val audioManager: AudioManager? =
                if (mContext != null) mContext!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager? else null
            var min = 0f
            // The stream minimum volume is read only from Android P on; earlier versions keep 0 as
            // the lower bound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                min = audioManager?.getStreamMinVolume(AudioManager.STREAM_MUSIC)?.toFloat()!!
            }
            val max = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)?.toFloat()!!
            val value = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
            return AdjustInfo(min, max, value)
        }

        override fun changeSystemVolumeImpl(value: Float) {
            val audioManager: AudioManager? =
                if (mContext != null) mContext!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager? else null
            // Truncates the gesture value toward zero, so 7.9 sets music-stream volume step 7.
            audioManager!!.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                value.toInt(),
                AudioManager.FLAG_VIBRATE
            )
        }

        // Brightness is reported on a fixed 0 to 1 scale, with the current level read through
        // MediaLightUtils.
        override fun getBrightnessInfo(): AdjustInfo {
            val min = 0f
            val max = 1f
            val value: Float = MediaLightUtils.getActivityBrightness(mContext!!)
            return AdjustInfo(min, max, value)
        }

        override fun changeBrightnessImpl(value: Float) {
            // Unlike the other methods, a null context here skips the change instead of throwing.
            if (mContext!=null){
                MediaLightUtils.setAppBrightness(value, mContext!!)}
        }
    }


    var bb: Boolean = true
    /**
     * Re-registers this activity for timed text. On every call it builds a new TracksFragment1 and
     * passes it, with container id N, to a fresh transaction from supportFragmentManager.
     */
    private fun hand() {
        mVideoView?.setOnTimedTextListener(this)

        val fragment = TracksFragment1.newInstance()
        val ft = supportFragmentManager.beginTransaction()
        ft.C(R.id.N, fragment)
        ft.q()
    }

    /**
     * Runs once per startHandler tick. It first disposes any earlier subscription, then starts a
     * new one only if the view is playing, so pausing stops the updates until something calls
     * startHandler again.
     */
    private fun progressUpdate() {
        if (playbackObservable != null) {
            playbackObservable?.dispose()
            playbackObservable = null
        }
        val videoView: PurpleVideoView? = mVideoView
        if (videoView != null && videoView.isPlaying) {
            // Refresh the progress views every 500 ms on the main thread
            playbackObservable = B_2.f3(500, TimeUnit.MILLISECONDS)
                .I5(ka.b_2.d())
                .a4(E9.b_2.c())
                .D5 {
                    // Exceptions thrown while reading the view during a tick are printed rather
                    // than passed on.
                    try {
                        if (videoView.isPlaying) {
                            seekerPlayerExtra?.progress = videoView.currentPosition
                            seekDurationPlayerExtra?.text = videoView.currentPosition.let { it1 ->
                                getFormattedTime(
                                    it1.toLong()
                                )
                            }
                            seekPositionPlayerExtra?.text = videoView.duration
                                .let { it1 -> getFormattedTime(it1.toLong()) }
                            val playerExtraTime = getFormattedTime(videoView.currentPosition.toLong())
                            val playerExtraDuration = getFormattedTime(videoView.duration.toLong())
                            if (playerExtraDuration != null && playerExtraTime != null) {
                                // Detects the end of playback at one-second resolution. When the
                                // formatted duration equals the formatted position, the
                                // subscription is disposed; for example, 596,000 ms and 595,600 ms
                                // both print 09:56. The 00:00 check keeps a zero or unknown
                                // duration from matching a zero position.
                                if (!playerExtraDuration.equals("00:00", ignoreCase = true) && playerExtraDuration.equals(
                                        playerExtraTime,
                                        ignoreCase = true
                                    )
                                ) {
                                    playbackObservable?.dispose()
                                }
                            }

                            // Re-posts progressUpdate one second ahead. Because that call disposes
                            // and rebuilds the subscription, updates continue only while the view
                            // keeps playing.
                            startHandler()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
    }

    var handler = Handler(Looper.getMainLooper())
    var runnable = Runnable { progressUpdate() }
    /**
     * Removing the pending runnable first keeps at most one progressUpdate queued, however often
     * this is called.
     */
    private fun startHandler() {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 1000)
    }

    /**
     * Called from onPrepared. Setting the seek bar max to the duration in ms lets progressUpdate
     * assign currentPosition directly as progress, and the final startHandler starts the update
     * loop.
     */
    private fun startTimerHandler() {
        val videoView: PurpleVideoView? = mVideoView
        videoView?.let {
            seekPositionPlayerExtra?.text = videoView.duration.let { it1 -> getFormattedTime(it1.toLong()) }
            seekDurationPlayerExtra?.text = videoView.currentPosition.toLong()
                .let { it1 -> getFormattedTime(it1) }
            seekerPlayerExtra?.max = videoView.duration
        }
        startHandler()
    }

    private fun togglecontrol() {
        if (mVideoView == null) return
        mVideoView?.toggleControls()
    }

    /**
     * Marks an exit by back so that onStop fully releases the player instead of keeping background
     * playback.
     */
    override fun onBackPressed() {
        mBackPressed = true
        super.onBackPressed()
    }

    /**
     * Set to this in onCreate; touchImpl goes through it for the audio service and for brightness.
     */
    var mContext: MainActivity? = null

    var cnt = 0;

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned first so touchImpl has a context before the touch controller is created at the
        // end of this method.
        this.mContext = this

        setContentView(R.layout.d)

        mMediaController = AndroidMediaController(this, false)
        mSettings = Settings(this)

        // init player
        IjkMediaPlayer.loadLibrariesOnce(null)
        // The native libraries are loaded before profiling begins and before the video view is
        // used; onStop ends the profile on both of its paths.
        IjkMediaPlayer.native_profileBegin("libijkplayer.so")
        mVideoView = findViewById<View>(R.id.k0) as PurpleVideoView?
        mHudView = findViewById<View>(R.id.E) as TableLayout?
        btnSubmit = findViewById<View>(R.id.j) as Button?
        btnAspect = findViewById<View>(R.id.c) as Button?
        btnRender = findViewById<View>(R.id.i) as Button?
        btnFwd = findViewById<View>(R.id.f) as Button?
        btnBwd = findViewById<View>(R.id.e) as Button?
        btnPlayPause = findViewById<View>(R.id.h) as Button?
        btnAudio = findViewById<View>(R.id.d) as Button?
        btnInfo = findViewById<View>(R.id.g) as Button?
        seekPositionPlayerExtra = findViewById<View>(R.id.P) as TextView?
        seekDurationPlayerExtra = findViewById<View>(R.id.Q) as TextView?
        seekerPlayerExtra = findViewById<View>(R.id.U) as AppCompatSeekBar?
        et = findViewById<View>(R.id.C) as EditText?

        mVideoView?.setMediaController(mMediaController)
        mVideoView?.setHudView(mHudView)
        mVideoView?.setOnErrorListener(this)
        mVideoView?.setOnPreparedListener(this)
        mVideoView?.setOnTimedTextListener(this)
        mVideoView?.setOnInfoListener(this)

        et?.setText("http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4")

        // Takes the path from the text field and starts playback; onPrepared fires later and sets
        // up the progress loop.
        btnSubmit?.setOnClickListener {
            if (mVideoView == null) return@setOnClickListener
            mVideoView?.setVideoPath(et?.text.toString())
            mVideoView?.start()
        }
        btnAspect?.setOnClickListener {
            if (mVideoView == null) return@setOnClickListener
            mVideoView?.toggleAspectRatio()
        }
        btnRender?.setOnClickListener {
            if (mVideoView == null) return@setOnClickListener
            mVideoView?.toggleRender()
        }
        btnInfo?.setOnClickListener {
            if (mVideoView == null) return@setOnClickListener
            mVideoView?.showMediaInfo()
        }
        // Jumps 30 s ahead of the current position, so 45,000 ms becomes 75,000 ms.
        btnFwd?.setOnClickListener {
            if (mVideoView == null) return@setOnClickListener
            var pos = mVideoView!!.currentPosition as Int
            pos += 30000
            mVideoView?.seekTo(pos)
        }
        // Jumps 30 s back by the same arithmetic.
        btnBwd?.setOnClickListener {
            if (mVideoView == null) return@setOnClickListener
            var pos = mVideoView!!.currentPosition as Int
            pos -= 30000
            mVideoView?.seekTo(pos)
        }
        // Toggles the play state, then restarts the update loop. After a pause, the next
        // progressUpdate finds the view not playing and stops.
        btnPlayPause?.setOnClickListener {
            if (mVideoView == null) return@setOnClickListener
            if (mVideoView!!.isPlaying) {
                mVideoView!!.pause()
            } else {
                mVideoView!!.start()
            }
            startHandler()
        }

        seekerPlayerExtra?.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, isFromUser: Boolean) {
                // Only user drags seek the player. Progress set by progressUpdate arrives with
                // isFromUser false, so it does not seek back.
                if (isFromUser) {
                    mVideoView?.let {
                        mVideoView!!.seekTo(progress)
                        seekHandler?.removeCallbacks(runnableSeek)
                        seekHandler?.postDelayed(runnableSeek, 200)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

        btnAudio?.setOnClickListener {
            if (mVideoView == null) return@setOnClickListener
            setupAudioTracks()
        }
        // The controller is created only when the info layout exists; otherwise the field stays
        // null and gestures get no handling.
        videoTouchController =
            mVideoView?.rl_info_purple_player?.let {
                TouchController(
                    touchCallback,
                    it
                )
            }
    }

    private fun setupAudioTracks() {
        hand()
    }

    override fun onInfo(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
        return true
    }

    override fun onError(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    override fun onPrepared(iMediaPlayer: IMediaPlayer?) {
        startTimerHandler()
    }

    /**
     * Keeps the player running in the background only when the user did not press back and the
     * view allows background play. Otherwise it stops playback, releases the player and ends
     * background play. Both paths require mVideoView to have been bound in onCreate.
     */
    public override fun onStop() {
        super.onStop()
        if (!mBackPressed && mVideoView!!.isBackgroundPlayEnabled()) {
            mVideoView!!.enterBackground()
            IjkMediaPlayer.native_profileEnd()
        } else {
            mVideoView!!.stopPlayback()
            mVideoView!!.release(true)
            mVideoView!!.stopBackgroundPlay()
            IjkMediaPlayer.native_profileEnd()
        }
    }

    /**
     * Cancels the subscription and both pending runnables so that no update touches the views
     * after destruction.
     */
    override fun onDestroy() {
        playbackObservable?.dispose()
        playbackObservable = null
        handler.removeCallbacks(runnable)
        seekHandler?.removeCallbacks(runnableSeek)
        super.onDestroy()
    }

    override fun onTimedText(iMediaPlayer: IMediaPlayer?, ijkTimedText: IjkTimedText?) {
    }

    companion object {
        const val TAG = "MainActivity"
    }
}
