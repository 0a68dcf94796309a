/*
 * Fetches a GlideUrl over OkHttp and hands the response body to Glide as an InputStream. loadData
 * copies the URL and its headers into a request, stores the callback and enqueues the call through
 * Firebase Performance's OkHttp wrapper. The result then arrives on onResponse or onFailure. A 2xx
 * body stream is wrapped with its declared length and passed to onDataReady, other statuses become
 * an HttpException, and cleanup closes the stream and body afterwards.
 */
package glide.okhttp;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.streams.ExpectedLengthInputStream;
import io.streams.Preconditions2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpStreamFetcher implements DataFetcher, Callback {
    public final Call.Factory client;
    public final GlideUrl url;
    public ExpectedLengthInputStream responseStream;
    public ResponseBody response;
    public DataFetcher.DataCallback callback;

    /**
     * Volatile because cancel can run on a different thread from loadData.
     */
    public volatile Call call;

    public OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
        this.client = client;
        this.url = url;
    }

    @Override public void cleanup() {
        try {
            if (responseStream != null) {
                responseStream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (response != null) {
            response.close();
        }
        callback = null ;
    }

    @Override public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override public void cancel() {
        Call local = call;
        // Reading the field once into a local keeps the null check and the cancel on the same call
        // object.
        if (local != null) {
            local.cancel();
        }
    }

    @Override public void loadData(Priority priority, DataFetcher.DataCallback callback) {
        Request.Builder i = new Request.Builder();
        i.url(url.toStringUrl());
        // Each header from the GlideUrl is added to the request as a String key and value.
        for (Map.Entry headerEntry : (Set<Map.Entry>) (Set) url.getHeaders().entrySet()) {
            String key = (String) headerEntry.getKey();
            i.addHeader(key, (String) headerEntry.getValue());
        }

        Request iRequest = i.build();

        // The callback is stored before enqueueing, so a response arriving on another thread finds
        // it already set.
        this.callback = callback;
        call = client.newCall(iRequest);

        FirebasePerfOkHttpClient.enqueue(call, this);
    }

    @Override public void onResponse(Call call, Response response) {
        // The body is kept even for failed statuses so that cleanup can close it.
        this.response = response.body();
        if (response.isSuccessful()) {
            Preconditions2.checkNotNullWithMessage(this.response, "Argument must not be null");
            // OkHttp reports -1 when the content length is unknown.
            long contentLength = response.body().contentLength();
            responseStream =
                    new ExpectedLengthInputStream(response.body().source().inputStream(), contentLength);
            callback.onDataReady(responseStream);
        } else {
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override public void onFailure(Call call, IOException e) {
        // Logging happens only when the OkHttpFetcher tag is enabled at debug level, and the
        // failure is reported either way.
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }
        callback.onLoadFailed(e);
    }
}
