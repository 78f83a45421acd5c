/*
 * Tests FileDownloader against an HttpServer on a free loopback port, started before and stopped
 * after each test. The handler serves the shared body array, which each test fills before calling
 * download. With a Range header it answers 206 with the tail from the start offset; without one it
 * answers 200 with everything. download gathers the reported percents, starts the transfer and
 * requires completion before the test checks them.
 */
package com.mm.michat.media;

import com.mm.michat.utils.FileDownloader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.mm.michat.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private HttpServer server;
    private byte[] body;

    /** A file server on this machine: it serves body, from N on for "Range: bytes=N-...". */
    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which download reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            // The offset sits between "bytes=" (6 characters) and the first dash, so
            // "bytes=40960-" gives from = 40960.
            int from = range == null ? 0 : Integer.parseInt(range.substring(6, range.indexOf('-')));
            // The length is the number of bytes left: resuming at 40960 of a 102400-byte body
            // announces 61440.
            ex.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body, from, body.length - from);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Downloads into file and returns every percent reported, once complete. */
    private List<Integer> download(File file, boolean isMainThread, boolean resume) throws Exception {
        // Synchronized because the callback need not run on the test thread.
        final List<Integer> percents = Collections.synchronizedList(new ArrayList<Integer>());
        // A one-element array, so the anonymous callback can set a flag that waitFor then checks.
        final boolean[] done = {false};
        FileDownloader downloader = new FileDownloader("http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4", new FileDownloader.DownloaderCallback() {
            @Override
            public void downloading(int percent) {
                percents.add(percent);
            }

            @Override
            public void downloadComplete(String savePath) {
                done[0] = true;
            }

            @Override
            public void downloadFailed(int errorType) {
            }
        }, isMainThread);
        downloader.setSavePath(file.getPath());
        downloader.setFileBreakDown(resume, body.length);
        downloader.downFile();
        assertTrue(waitFor(() -> done[0]));
        return percents;
    }

    @Test
    public void progressOnTheMainThreadComesOncePerPercent() throws Exception {
        body = new byte[100 * 1024];
        List<Integer> percents = download(dir.newFile("video.mp4"), true, false);
        // Exactly one 100 is expected, so a repeated report of the final percent fails the test.
        assertEquals(1, Collections.frequency(percents, 100));
    }

    @Test
    public void resumedDownloadCountsTheBytesOnDiskAndReaches100() throws Exception {
        body = new byte[100 * 1024];
        File file = dir.newFile("video.mp4");
        // Writes the first 40 KB, that is 40960 of 102400 bytes or 40 percent, to disk before
        // resuming.
        Files.write(file.toPath(), Arrays.copyOf(body, 40 * 1024));
        List<Integer> percents = download(file, false, true);
        assertEquals(Integer.valueOf(40), percents.get(0));
        assertEquals(Integer.valueOf(100), percents.get(percents.size() - 1));
        // An equal length shows that the tail was appended and did not overwrite the partial file.
        assertEquals(body.length, file.length());
    }

    @Test
    public void videoOf22MegabytesReaches100() throws Exception {
        // 23068672 bytes; multiplied by 100, that passes Integer.MAX_VALUE (2147483647), so
        // progress computed in int would not end at 100.
        body = new byte[22 * 1024 * 1024];
        List<Integer> percents = download(dir.newFile("video.mp4"), false, false);
        assertEquals(Integer.valueOf(100), percents.get(percents.size() - 1));
    }
}
