/*
 * Holds the state for two separate roles that share the same untyped fields. One constructor wires
 * audio capability tracking to a player. Another prepares asset reading with an executor and a
 * per-platform byte set. In the audio role, onAudioCapabilitiesChanged checks the enabled flag and
 * the stored capabilities, pushes new capabilities into the player and, when ranking updates are
 * turned on, signals the ranking config's handler. In the asset role, openAssetStream reports
 * compressed assets to the callback and dispatchEvent posts work to the executor. The casts in
 * each method assume the fields were set by the matching constructor.
 */
package app.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.runtime.dispatch.DispatchRunnable;
import io.streams.Preconditions2;
import app.runtime.dispatch.TrackTypeIds;

import audio.AudioCapabilities;
import audio.AudioRendererHolder;
import audio.CapabilitiesCallback;
import audio.PlayerWrapper;
import audio.SettingsObserver;

import items.Item;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import playback.AppConfig;
import playback.PlaybackHolder;

import profiles.ActivityCallback;
import profiles.SignatureBytes;

import ranking.RankingConfig;

import receivers.AudioRouteHelperListener;

import sink.SinkListener;

import state.StateHolder;

public final class AudioRouteHelper {
    /**
     * Each field's real type depends on the constructor: context holds an application Context, an
     * Executor or an Item array, and listenerHandler holds a Handler, a byte array or a String
     * array.
     */
    public Object capabilities;
    public Object contentObserver;
    public final Object context;
    /**
     * Starts false in every constructor except the all-fields one, so onAudioCapabilitiesChanged
     * does nothing until it is set to true.
     */
    public boolean enabled;
    public final Object listener;
    public final Object listenerHandler;
    public final Object receiver;
    public final Object jobRunner;

    /**
     * Placeholder instance with empty arrays for the reference fields and a fresh StateHolder as
     * capabilities.
     */
    public AudioRouteHelper() {
        context = new Item[0];
        listener = new String[0];
        listenerHandler = new String[0];
        jobRunner = new String[0];
        receiver = new String[0];
        enabled = false;
        contentObserver = new String[0];
        capabilities = new StateHolder();
    }

    public static void onAudioCapabilitiesChanged(AudioRouteHelper helper, AudioCapabilities newCapabilities) {
        // Skips the update when disabled or when the new capabilities equal the last ones stored,
        // so repeated identical notifications cause no work.
        if (helper.enabled && !newCapabilities.equals((AudioCapabilities) helper.capabilities)) {
            helper.capabilities = newCapabilities;
            PlayerWrapper player = (PlayerWrapper) ((androidx.core.view.inputmethod.a_2) helper.listener).b;
            // Requires the caller to be on the player's playback looper, so the player fields
            // below are only written from that thread.
            Preconditions2.checkState(player.playbackLooper == Looper.myLooper());
            // Also compares against the player's own capabilities, because the player may already
            // hold them even when this helper did not.
            if (!newCapabilities.equals(player.getCapabilities())) {
                player.capabilities = newCapabilities;
                SinkListener sinkListener = player.listener;
                if (sinkListener != null) {
                    PlaybackHolder holder = (AudioRendererHolder) sinkListener.renderer;
                    RankingConfig ranking;
                    // The ranking reference and its parameters are each read under their own lock,
                    // and each lock is held only for that single read, not while signalling.
                    synchronized (holder.lock) {
                        ranking = holder.ranking;
                    }
                    if (ranking != null) {
                        boolean updatesEnabled;
                        synchronized (ranking.lock) {
                            updatesEnabled = ranking.parameters.capabilityUpdatesEnabled;
                        }
                        // The handler is signalled only when the parameters enable capability
                        // updates and an app config is attached; otherwise the method ends with
                        // only the stored values updated.
                        if (updatesEnabled) {
                            AppConfig appConfig = ranking.appConfig;
                            if (appConfig != null) {
                                // Forward the change to the player's handler.
                                appConfig.handler.send(26);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened as a file descriptor, which
     * is the case for compressed assets; the callback is told first when the message says so.
     * Other IOExceptions propagate.
     */
    public FileInputStream openAssetStream(AssetManager manager, String s) throws IOException {
        try {
            return manager.openFd(s).createInputStream();
        } catch (FileNotFoundException e1) {
            String message = e1.getMessage();
            if (message != null && message.contains("compressed")) {
                ((ActivityCallback) listener).onCompressedAsset();
            }
            return null;
        }
    }

    /**
     * Posts a DispatchRunnable carrying this helper, the event code and the payload, so the work
     * runs on the executor rather than the calling thread; this needs context to hold the Executor
     * from the asset constructor.
     */
    public void dispatchEvent(int i, Serializable serializable) {
        ((Executor) context).execute(new DispatchRunnable(this, i, serializable, 8));
    }

    public AudioRouteHelper(Item[] context, String[] listener, String[] listenerHandler, String[] jobRunner, String[] receiver, boolean enabled, String[] contentObserver, StateHolder capabilities) {
        this.context = context;
        this.listener = listener;
        this.listenerHandler = listenerHandler;
        this.jobRunner = jobRunner;
        this.receiver = receiver;
        this.enabled = enabled;
        this.contentObserver = contentObserver;
        this.capabilities = capabilities;
    }

    /**
     * Audio-role constructor; capabilities stays null and enabled stays false here.
     */
    public AudioRouteHelper(Context context, androidx.core.view.inputmethod.a_2 listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        int sdkInt = TrackTypeIds.sdkInt;
        Looper looper = Looper.myLooper();
        // Handler callbacks run on the constructing thread's looper, or on the main looper when
        // that thread has none.
        Looper handlerLooper = looper == null ? Looper.getMainLooper() : looper;
        SettingsObserver noObserver = null;
        listenerHandler = new Handler(handlerLooper, null);
        int sdk = TrackTypeIds.sdkInt;
        // The callback exists only on API 23 and up and the route listener only on API 21 and up;
        // on lower levels these fields are null.
        jobRunner = sdk >= 23 ? new CapabilitiesCallback(this, 0) : null;
        receiver = sdk >= 21 ? new AudioRouteHelperListener(this, 6) : null;
        AudioCapabilities defaultCapabilities = AudioCapabilities.DEFAULT;
        Uri uriFor;
        if (sdk >= 17) {
            String manufacturer = TrackTypeIds.manufacturer;
            // The surround-sound setting is watched only for these two manufacturers on API 17 and
            // up; for example, a device from any other maker gets a null observer.
            if ("Amazon".equals(manufacturer) || "Xiaomi".equals(manufacturer)) {
                uriFor = Settings.Global.getUriFor("external_surround_sound_enabled");
            } else {
                uriFor = null;
            }
        } else {
            uriFor = null;
        }
        // The observer gets this helper, the handler and the application context's content
        // resolver.
        contentObserver = uriFor != null ? new SettingsObserver(this, (Handler) listenerHandler, ((Context) this.context).getContentResolver(), uriFor, 0) : noObserver;
    }

    /**
     * Asset-role constructor: context holds the executor, listener the callback, receiver the path
     * and jobRunner the file, while capabilities and contentObserver stay null.
     */
    public AudioRouteHelper(AssetManager manager, Executor executor, ActivityCallback callback, String path, File file) {
        enabled = false;
        this.context = executor;
        this.listener = callback;
        this.receiver = path;
        this.jobRunner = file;
        // Pick the byte set for this platform level; none below 24.
        int sdk = Build.VERSION.SDK_INT;
        byte[] version;
        if (sdk >= 31) {
            version = SignatureBytes.forApi31;
        } else {
            // Example: SDK 29 falls into the 28 group and SDK 25 into the 24 group, while SDK 23
            // and below reach the default and get null.
            switch (sdk) {
                case 24:
                case 25:
                    version = SignatureBytes.forApi24;
                    break;
                case 26:
                    version = SignatureBytes.forApi26;
                    break;
                case 27:
                    version = SignatureBytes.forApi27;
                    break;
                case 28:
                case 29:
                case 30:
                    version = SignatureBytes.forApi28;
                    break;
                default:
                    version = null;
                    break;
            }
        }
        // The chosen byte set, or null, is kept in listenerHandler.
        this.listenerHandler = version;
    }
}
