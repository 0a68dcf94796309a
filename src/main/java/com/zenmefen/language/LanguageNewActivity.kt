/*
 * Shows a language choice screen with an English and an Arabic option, each shown only if the
 * current concept lists that language, over a background video looping in ExoPlayer. The three
 * clickable areas hand their taps to ChangeLanguageClickListener with indices 0, 1 and 2.
 * refreshLanguages and applyLanguage restyle both options and the continue button through
 * updateButtons. Playback position, item index and play state are saved in onStop when the player
 * is released, and they are restored when onStart builds a new one.
 */
package com.zenmefen.language

import android.os.Bundle
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import language.binding.LanguageSelectionBinding
import com.zenmefen.base.BaseActivity
import com.zenmefen.utils.helper.SessionStore
import app.language.listeners.ChangeLanguageClickListener
import app.language.listeners.LanguageListener
import app.util.callbacks.TaggedDelegate

class LanguageNewActivity : BaseActivity(), LanguageListener {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private lateinit var binding: LanguageSelectionBinding
    var presenter: TaggedDelegate? = null
    var enabled: Boolean = false
    var selected: Boolean = false
    private var player: ExoPlayer? = null
    private var playWhenReady = true
    private var windowIndex = 0
    private var positionMs: Long = 0


    /**
     * Without a concept, both "en-us" and "ar-sa" are offered. A concept whose list holds neither
     * leaves both containers as the layout set them.
     */
    override fun setupViews() {
        val bottomPart = binding.bottomPart
        val confirmContainer = binding.confirmContainer
        val continueButton = binding.continueButton
        // The continue label starts in its Arabic translation, the same text applyLanguage sets.
        continueButton.text = SessionStore.getInstance().getArabicTranslation("continue_label", "استمر")
        val languages = mutableListOf<String>()
        val concept = SessionStore.getInstance().concept
        if (concept != null) {
            languages.addAll(concept.languages)
        } else {
            languages.add("en-us")
            languages.add("ar-sa")
        }
        languages.forEach {
            // "en-us" reveals confirmContainer and "ar-sa" reveals bottomPart, ignoring case;
            // other codes are skipped.
            if (it.equals("en-us", ignoreCase = true)) {
                confirmContainer.visibility = View.VISIBLE
            } else if (it.equals("ar-sa", ignoreCase = true)) {
                bottomPart.visibility = View.VISIBLE
            }
        }
        binding.chooseYourArabicLabel.text = SessionStore.getInstance().getEnglishTranslation("chose_your_language_english", "Choose your language to continue")
        binding.chooseYourEnglishLabel.text = SessionStore.getInstance().getArabicTranslation("chose_your_language_english", "اختر لغتك للمتابعة")
        bottomPart.setOnClickListener(ChangeLanguageClickListener(this, 0))
        confirmContainer.setOnClickListener(ChangeLanguageClickListener(this, 1))
        continueButton.setOnClickListener(ChangeLanguageClickListener(this, 2))
    }

    override fun setupFonts() {

    }

    override fun setupTranslations() {

    }

    override fun logEvent(eventName: String?, params: HashMap<*, *>?, screenName: String?, value: Double) {
        throw NullPointerException()
    }

    override fun setPresenter(presenter: Any?) {
        // A null presenter is accepted. A non-null value of another type throws ClassCastException
        // from the cast.
        this.presenter = presenter as TaggedDelegate?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any view method reads it, so it is inflated before
        // setContentView.
        binding = LanguageSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = TaggedDelegate(this)
        presenter?.initLayoutForLocale()
    }

    override fun onResume() {
        super.onResume()
        // onStart has usually built the player already; this null check only retries when that
        // attempt returned early or threw.
        if (player == null) {
            startPlayback()
        }
    }

    private fun startPlayback() {
        try {
            val sessionStore = SessionStore.getInstance()
            // The stream address comes from preferences, with a built-in default when the key is
            // absent.
            val url = sessionStore.preferences.getString("languageStreamingId", "https://customer-YOUR_CUSTOMER_CODE.cloudflarestream.com/YOUR_VIDEO_ID/manifest/video.mpd")
            // A blank stored value leaves player null, so no video plays and onResume tries again
            // on the next resume.
            if (url.isNullOrBlank()) return
            val newPlayer = ExoPlayer.Builder(this).build()
            val playerView = binding.videoView
            playerView.setPlayer(newPlayer)
            val mediaItem = MediaItem.Builder()
                .setUri(url)
                .setMimeType(MimeTypes.APPLICATION_MPD)
                .build()
            // Resumes at the index and position saved by onStop; both start at zero on first
            // launch.
            newPlayer.setMediaItems(listOf(mediaItem), windowIndex, positionMs)
            newPlayer.playWhenReady = playWhenReady
            // Repeats the single item so the background video loops.
            newPlayer.repeatMode = Player.REPEAT_MODE_ONE
            newPlayer.prepare()
            newPlayer.playWhenReady = playWhenReady
            player = newPlayer
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // Unlike onResume, this does not check player first, because onStop always leaves it null.
        startPlayback()
    }

    override fun onStop() {
        super.onStop()
        player?.let {
            // State is read before release(), which ends the player, so the next onStart can
            // resume from here.
            positionMs = it.currentPosition
            windowIndex = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.release()
        }
        player = null
    }

    override fun refreshLanguages() {
        val sessionStore = SessionStore.getInstance()
        val continueButton = binding.continueButton
        continueButton.text = sessionStore.getEnglishTranslation("continue_label", "Continue")
        // English state: the continue button reads "Continue" and enabled becomes false;
        // applyLanguage passes the two background ids and the two flag ids in swapped order, with
        // enabled true.
        updateButtons(
            2131231072,
            2131231071,
            2131231669,
            2131231668,
            false,
        )
    }

    override fun applyLanguage() {
        val sessionStore = SessionStore.getInstance()
        val continueButton = binding.continueButton
        continueButton.text = sessionStore.getArabicTranslation("continue_label", "استمر")
        updateButtons(
            2131231071,
            2131231072,
            2131231668,
            2131231669,
            true
        )
    }

    /**
     * Applies the two container backgrounds and both flag images. selected is set to true first,
     * so the continue button ends fully opaque after either language is picked.
     */
    fun updateButtons(bottomBackground: Int, confirmBackground: Int, arabicFlagImage: Int, englishFlagImage: Int, isEnabled: Boolean) {
        enabled = isEnabled
        selected = true
        binding.bottomPart.setBackgroundResource(bottomBackground)
        binding.confirmContainer.setBackgroundResource(confirmBackground)
        binding.arabicFlag.setImageResource(arabicFlagImage)
        binding.englishFlag.setImageResource(englishFlagImage)
        if (selected) {
            binding.continueButton.alpha = 1.0F
        } else {
            binding.continueButton.alpha = 0.5F
        }
    }
}
