/*
 * Checks HtmlLoader and HtmlLoaderThread against a local HTTP server that counts requests and
 * serves a Korean page encoded in EUC-KR. load decodes with the given charset and caches the page
 * under the cache directory. A time no later than the cached file's time is served from the cache
 * without a request. A failed fetch or an empty URL gives null. The thread test checks that
 * callbacks arrive on the main thread, that stopWebView reports a stop, and that the thread ends
 * after its last load.
 */
package com.tnkfactory.ad.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class HtmlLoaderTest {

    /**
     * Non-ASCII text, so decoding with the wrong charset would change it and fail the checks.
     */
    private static final String PAGE = "<p>안녕하세요</p>\n";

    private final Context context = RuntimeEnvironment.getApplication();
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port, read back when the base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Every path gets the same EUC-KR bytes.
            byte[] body = PAGE.getBytes(Charset.forName("EUC-KR"));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void loadDecodesWithTheCharsetAndCachesThePage() throws Exception {
        assertEquals(PAGE, HtmlLoader.load(context, base + "ad.html", "EUC-KR", 0));
        // The cache file takes its name from the URL's last path segment, under a tnkad folder.
        File cache = new File(context.getCacheDir(), "tnkad/ad.html");
        assertEquals(PAGE, new String(Files.readAllBytes(cache.toPath())));

        // A time equal to the cache's modified time is served from the file, so the request count
        // stays at one; a millisecond later forces a second download.
        assertEquals(PAGE, HtmlLoader.load(context, base + "ad.html", "EUC-KR", cache.lastModified()));
        assertEquals(1, requests.get());
        assertEquals(PAGE, HtmlLoader.load(context, base + "ad.html", "EUC-KR", cache.lastModified() + 1));
        assertEquals(2, requests.get());

        // Nothing listens on port 1, so the fetch fails and gives null rather than throwing.
        assertNull(HtmlLoader.load(context, "http://127.0.0.1:1/none.html", "EUC-KR", 0));
        assertNull(HtmlLoader.load(context, "", "EUC-KR", 0));
    }

    @Test
    public void threadDeliversOnTheMainThreadAndStops() throws Exception {
        List<String> heard = new ArrayList<>();
        HtmlLoaderThread thread = new HtmlLoaderThread(context);
        thread.setListener(new HtmlLoaderThread.Listener() {
            public void onStopped() {
                heard.add("stopped");
            }

            public void onLoaded(String html) {
                // A delivery off the main thread records "off main", which would fail the final
                // list check.
                heard.add(Looper.myLooper() == Looper.getMainLooper() ? html : "off main");
            }
        });

        thread.load(base + "thread.html", "EUC-KR", 0);
        // Loading runs on the loader's own thread, so the test polls until the callback has been
        // posted and run.
        awaitHeard(heard, 1);
        thread.stopWebView(new WebView(context));
        shadowOf(Looper.getMainLooper()).idle();
        thread.loadHtml(base + "thread2.html", "EUC-KR", 0, true);
        awaitHeard(heard, 3);
        // Waits up to five seconds for the thread to finish after its last load.
        thread.join(5000);

        assertEquals(List.of(PAGE, "stopped", PAGE), heard);
        assertFalse(thread.isAlive());
    }

    /**
     * Polls for up to ten seconds, idling the main looper each time so callbacks posted from the
     * loader thread run.
     */
    private static void awaitHeard(List<String> heard, int count) {
        long end = System.currentTimeMillis() + 10000;
        while (heard.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(heard.size() >= count);
    }
}
