/*
 * Builds one ExoPlayer per screen, points it at the URL from the intent and starts playback at
 * once. onCreate reads the model, start position and optional episode list, then calls play, which
 * shows a toast and closes the screen when there is no URL. When playback ends, the listener calls
 * playNextEpisode, which loads the following episode into the same player or closes the screen.
 * The session's state subject gets true on create and false on destroy.
 */
package com.alletec.player.presentation.player

import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import base.BaseActivity
import com.alletec.player.models.PlayerModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.example.purpleiptv.R
import extensions.showToast

/**
 * Plays what a screen hands over through startPlayerActivity: the URL of the PlayerModel (extra
 * "PLAYER_MODEL"), sent with its user agent. An episode list ("seriesseasons") goes on with the
 * next episode the series screen stored in AppData, counting from "position".
 */
class PlayerActivity : BaseActivity() {
    var player: ExoPlayer? = null
    private var playerModel: PlayerModel? = null
    private var episodes: List<Episodes> = emptyList()
    private var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAppLogo(layoutInflater.inflate(R.layout.activity_player, null))
        keepScreenOn()
        @Suppress("DEPRECATION")
        playerModel = intent.getSerializableExtra("PLAYER_MODEL") as? PlayerModel
        position = intent.getIntExtra("position", 0)
        // Without the flag the list stays empty, so the end of playback closes the screen.
        if (intent.getBooleanExtra("seriesseasons", false)) episodes = sessionManager.getEpisodes().orEmpty()
        sessionManager.getStateSubject().onNext(true)
        play(playerModel?.media_url)
    }

    private fun play(url: String?) {
        if (url.isNullOrEmpty()) {
            showToast(getString(R.string.no_data_found))
            finish()
            return
        }
        // Lets a redirect switch between http and https. The user agent is replaced only when the
        // model gives a non-empty one.
        val dataSource = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        playerModel?.user_agent?.takeIf { it.isNotEmpty() }?.let { dataSource.setUserAgent(it) }
        val exoPlayer = ExoPlayer.Builder(this).setMediaSourceFactory(DefaultMediaSourceFactory(dataSource)).build()
        findViewById<PlayerView>(R.id.playerView).player = exoPlayer
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) playNextEpisode()
            }
        })
        // Set before load, which reaches the player only through this field.
        player = exoPlayer
        load(url, playerModel?.media_name)
    }

    private fun load(url: String, title: String?) {
        player?.setMediaItem(
            MediaItem.Builder().setUri(url).setMediaMetadata(MediaMetadata.Builder().setTitle(title).build()).build()
        )
        player?.prepare()
        player?.playWhenReady = true
    }

    /** Past the last episode (or outside a series) the player closes. */
    private fun playNextEpisode() {
        // With 5 episodes and position 2, index 3 plays and position becomes 3. At position 4,
        // index 5 is missing and the screen closes.
        val next = episodes.getOrNull(position + 1) ?: return finish()
        position++
        load(PurpleSDK.getSeriesEpisodeUrl(next.id, next.container_extension, next), next.title)
    }

    override fun onStop() {
        player?.pause()
        super.onStop()
    }

    override fun onDestroy() {
        player?.release()
        // Set to null after release, so any later null-safe call on it does nothing.
        player = null
        sessionManager.getStateSubject().onNext(false)
        super.onDestroy()
    }
}
