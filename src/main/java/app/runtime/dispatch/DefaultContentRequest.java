package app.runtime.dispatch;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The splash presenter's default-content download (OfflineQueue.loadDefaultContent): a plain GET of
 * the application's defaultContentUri, answering the body text. A status outside 2xx or an empty
 * body is an error, so the stored content is not replaced by it.
 */
public final class DefaultContentRequest implements Callable<String> {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;

    public DefaultContentRequest(String url) {
        this.url = url;
    }

    @Override
    public String call() throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("default content: HTTP " + response.code() + " for " + url);
            }
            String text = body.string();
            if (text.isEmpty()) {
                throw new IOException("default content: empty body, HTTP " + response.code() + " for " + url);
            }
            return text;
        }
    }
}
