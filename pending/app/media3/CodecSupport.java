/*
 * Implements several small interfaces with fixed answers or thin wrappers. Codec lookups go
 * straight to the platform MediaCodecList. Capability checks return constants, and the segment
 * cursor is always empty. A one-time clock offset is loaded into shared TimeSync state under two
 * locks. A successful JSON response is stored as consumer data in the session. A helper opens an
 * instrumented GET connection.
 */
package app.media3;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import clock.TimeSync;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.zenmefen.utils.helper.SessionStore;

import http.ConnectionResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.NoSuchElementException;

import loading.LoadTask;
import logging.Logger2;

import org.json.JSONObject;

import playback.PlaybackComponent;
import segments.SegmentCursor;

import app.solo.ResultCallback;

public final class CodecSupport implements CouponsFragmentComponent, PlaybackComponent, ResultCallback, SegmentCursor, LoadTask {


    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public boolean supportsSecurePlayback(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Reports secure playback only for the exact pair "secure-playback" and "video/avc". The
        // capabilities argument is ignored.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public boolean isTunnelingSupported(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public long getFirstSample() {
        // The cursor never holds samples: next returns false, and both sample getters throw.
        throw new NoSuchElementException();
    }

    @Override
    public void updateClockSnapshot() throws IOException {

        // loadLock lets only one thread load the offset. valueLock guards offset and initialized,
        // so loadOffset runs without blocking readers of the value. If loadOffset throws,
        // initialized stays false and a later call retries. Once it is set, every call returns
        // early.
        synchronized (TimeSync.loadLock) {
            synchronized (TimeSync.valueLock) {
                if (TimeSync.initialized) {
                    return;
                }
            }

            long loadedOffset = TimeSync.loadOffset();
            synchronized (TimeSync.valueLock) {
                TimeSync.offset = loadedOffset;
                TimeSync.initialized = true;
            }
        }
    }

    @Override
    public boolean isSoftwareOnly() {
        return false;
    }


    @Override
    public void onError(Object error) {
        Logger2.log(error);
    }

    @Override
    public void onSuccess(Object response) {
        // Only JSONObject responses are stored, as their string form. Other types are ignored, and
        // any exception from the store is printed rather than propagated.
        if (response instanceof JSONObject) {
            try {
                SessionStore.getInstance().setConsumerData(response.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void release() {

    }

    @Override
    public long getLastSample() {
        throw new NoSuchElementException();
    }

    public static ConnectionResponse openGetConnection(String url) throws IOException {
        // The connection is wrapped for Firebase Performance monitoring before the method is set
        // and connect is called. A malformed URL fails with an IOException before any connection
        // is made.
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        connection.setRequestMethod("GET");
        connection.connect();
        return new ConnectionResponse(connection);
    }
}
