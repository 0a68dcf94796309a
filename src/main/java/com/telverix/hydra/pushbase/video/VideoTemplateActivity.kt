/*
 * Plays the first media URL of a push notification payload in an ExoPlayer inside a fixed-ratio
 * frame sized from the screen width. onCreate reads the payload, and prepareMedia finds the views,
 * builds the player and starts playback. The lifecycle callbacks share playbackPosition,
 * currentWindow and playerReleased: pausing, stopping or destroying releases the player once and
 * records where it was, and onResume rebuilds it from mediaUrl and seeks back. setFullScreenLayout
 * changes only the player view's layout params.
 */
package com.telverix.hydra.pushbase.video

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import com.telverix.hydra.pushbase.R
import com.telverix.hydra.pushbase.notification.model.NotificationPayload
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util

/**
 * A fullscreen activity to play the video of a push notification
 */
internal class VideoTemplateActivity : Activity() {
    private var fullscreen = false
    /**
     * Screen width in pixels captured in onCreate; setFullScreenLayout scales it for the player
     * width.
     */
    private var portraitWidth = 0
    private lateinit var player: ExoPlayer
    private lateinit var openAppButton: ImageButton
    private lateinit var closeVideoButton: ImageButton
    private var playerView: StyledPlayerView? = null
    private var context: Context? = null
    private var fullscreenIcon: ImageView? = null
    private var aspectRatioFrameLayout: FixedAspectRatioFrameLayout? = null
    private var extras: Bundle? = null
    /**
     * Saved by releasePlayer so onResume can seek the rebuilt player back to the same window and
     * position.
     */
    private var playbackPosition = 0L
    private var currentWindow = 0
    private var mediaUrl: String? = null
    /**
     * True from a release until onResume rebuilds; onPause, onStop and onDestroy all call
     * releasePlayer, and this flag makes every call after the first a no-op.
     */
    private var playerReleased = false

    /**
     * Builds a new player on each call and replaces the field. The bandwidth meter listens to HTTP
     * transfers so adaptive track selection can use the measured throughput. Any exception is
     * printed and swallowed.
     */
    private fun initializePlayer(mUrl: String) {
        try {
            val bandwidthMeter = DefaultBandwidthMeter.Builder(context!!).build()
            val trackSelectionFactory = AdaptiveTrackSelection.Factory()
            val trackSelector = DefaultTrackSelector(context!!, trackSelectionFactory)
            player = ExoPlayer.Builder(context!!).setTrackSelector(trackSelector).build()
            val userAgent = Util.getUserAgent(this.context!!, this.context!!.packageName)
            val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setTransferListener(bandwidthMeter)
            // DefaultDataSource serves local and asset URIs itself and passes network URIs to the
            // HTTP factory.
            val dataSourceFactory = DefaultDataSource.Factory(context!!, httpDataSourceFactory)
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(mUrl))
            player.setMediaSource(mediaSource)
            player.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playMedia() {
        // Media is ready to be played
        playerView?.requestFocus()
        playerView?.visibility = View.VISIBLE
        playerView?.player = player
        // Playback begins once enough is buffered, not at this line.
        player.playWhenReady = true
    }

    private fun prepareMedia(mUrl: String) {
        // Load media, wait for ready then play
        aspectRatioFrameLayout = findViewById(R.id.video_layout)
        aspectRatioFrameLayout!!.visibility = View.VISIBLE
        playerView = findViewById(R.id.stylePLayer)
        // Kept so onResume can build a new player after a release.
        mediaUrl = mUrl
        initializePlayer(mUrl)
        playMedia()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        val url = mediaUrl
        // The first resume after onCreate skips this, since the player from prepareMedia was never
        // released.
        if (playerReleased && url != null) {
            initializePlayer(url)
            player.seekTo(currentWindow, playbackPosition)
            playMedia()
            playerReleased = false
        }
        // Runs on each resume, since the system bars can come back while the activity is away.
        hideSystemUi()
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    private fun hideSystemUi() {
        playerView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    private fun releasePlayer() {
        // The isInitialized check covers payloads with no URL, where no player was ever built.
        if (!::player.isInitialized || playerReleased) return
        playbackPosition = player.currentPosition
        currentWindow = player.currentWindowIndex
        player.release()
        playerReleased = true
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.video_template_layout)
        context = this
        val intent = intent ?: throw IllegalStateException("Intent cannot be null")
        // A missing payload, missing details, null or empty media list or null URL means no player
        // is built.
        val payload = intent.getParcelableExtra<NotificationPayload>("HYDRA_NOTIFICATION_PAYLOAD")
        if (payload != null) {
            val expandedDetails = payload.notificationExpandedDetails
            if (expandedDetails != null) {
                val summary = expandedDetails.media
                if (summary != null) {
                    val media = summary.firstOrNull()
                    if (media != null) {
                        val url = media.url
                        if (url != null) {
                            prepareMedia(url)
                        }
                    }
                }
            }
        }
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        fullscreenIcon = findViewById(R.id.pt_video_fullscreen_icon)
        portraitWidth = displaymetrics.widthPixels
        // Starts in the non-fullscreen size: on a 1080-pixel-wide screen the player is 972 pixels
        // wide.
        setFullScreenLayout(false)
        fullscreen = true
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    fun setFullScreenLayout(isFullScreen: Boolean) {
        // Expects prepareMedia to have set aspectRatioFrameLayout; with a null layout nothing is
        // changed.
        val params = aspectRatioFrameLayout?.layoutParams as? FrameLayout.LayoutParams ?: return
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        val height: Int
        val width: Int
        if (isFullScreen) {
            playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
            height = FrameLayout.LayoutParams.MATCH_PARENT
            // Fullscreen is wider than the portrait screen: 1080 pixels give 1404, and
            // RESIZE_MODE_FILL stretches the video to fill the view.
            width = (portraitWidth * 1.3).toInt()
        } else {
            height = FrameLayout.LayoutParams.MATCH_PARENT
            width = (portraitWidth * 0.9).toInt()
        }
        params.height = height
        params.width = width
        playerView?.layoutParams = params
    }
}
