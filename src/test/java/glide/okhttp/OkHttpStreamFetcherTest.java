/*
 * Checks OkHttpStreamFetcher against a local JDK HttpServer started fresh for each test. A 200
 * response must reach onDataReady with the body, and the GlideUrl's headers must be sent. A 404
 * must reach onLoadFailed as an HttpException that carries the status. Result collects whichever
 * callback fires, and a latch lets the test wait for it.
 */
package glide.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OkHttpStreamFetcherTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The body echoes the X-Client request header, so the expected text proves the header was
        // sent.
        server.createContext("/image.png", exchange -> {
            byte[] body = ("image for " + exchange.getRequestHeaders().getFirst("X-Client"))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing.png", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        // The URL uses the port that was actually bound.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Records the callback result. The latch is released on success, on load failure and on a read
     * error, so await returns in every case.
     */
    private static final class Result implements DataFetcher.DataCallback<InputStream> {
        final CountDownLatch done = new CountDownLatch(1);
        String body;
        Exception failure;

        @Override
        public void onDataReady(InputStream data) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[64];
                int read;
                // Reads the stream to its end in 64-byte chunks before decoding it as UTF-8.
                while ((read = data.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                body = out.toString("UTF-8");
            } catch (IOException e) {
                // A read error is kept as the failure, and the latch is still released below.
                failure = e;
            }
            done.countDown();
        }

        @Override
        public void onLoadFailed(Exception e) {
            failure = e;
            done.countDown();
        }
    }

    @Test
    public void streamsTheBodyWithTheUrlHeaders() throws Exception {
        GlideUrl url = new GlideUrl(base + "/image.png", new LazyHeaders.Builder().addHeader("X-Client", "app").build());
        OkHttpStreamFetcher fetcher = new OkHttpStreamFetcher(new OkHttpClient(), url);
        Result result = new Result();
        fetcher.loadData(Priority.NORMAL, result);
        // await returns false if no callback came within 10 seconds, and that fails the test.
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        assertEquals("image for app", result.body);
        // cleanup() is called once the body has been read.
        fetcher.cleanup();
    }

    @Test
    public void unsuccessfulStatusFailsWithItsCode() throws Exception {
        OkHttpStreamFetcher fetcher = new OkHttpStreamFetcher(new OkHttpClient(), new GlideUrl(base + "/missing.png"));
        Result result = new Result();
        fetcher.loadData(Priority.NORMAL, result);
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        // The 404 must arrive as Glide's HttpException, with the code available from
        // getStatusCode().
        assertTrue(result.failure instanceof HttpException);
        assertEquals(404, ((HttpException) result.failure).getStatusCode());
        fetcher.cleanup();
    }
}
