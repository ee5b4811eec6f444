/*
 * Exercises the cloud client against an in-process CloudServer. Setup stores that server's address
 * as the SDK's cached host and swaps the JVM-wide ProxySelector so only loopback requests can
 * connect; teardown restores the selector and stops the server. Each cloud test calls a task's
 * run() directly on this thread, then checks what the server received together with the error,
 * status and host fields the manager was left with. Two tests cover local helpers instead: storage
 * root listing and the file digest.
 */
package soldedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.tools.app.manager.simple.App;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CloudClientTest {

    private final CloudServer server = new CloudServer();
    private ProxySelector previous;
    private CleanManager manager;

    @Before
    public void start() throws IOException {
        // commit() writes synchronously, so host_url is already stored when the manager is
        // constructed below.
        String host = server.start();
        App.getInstance().getSharedPreferences("trustlook_clean_cache_sdk_shared_pref", Context.MODE_PRIVATE)
                .edit().putString("host_url", host).commit();
        manager = new CleanManager(App.getInstance(), Region.INTL);
        // Nothing leaves this machine: any other host goes through a proxy port with nobody behind it.
        int closed;
        // Binding port 0 gets a free port from the OS; closing the socket right away leaves a port
        // where connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        Proxy dead = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closed));
        previous = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                // Matches the literal host string, so a request to localhost by name would also be
                // sent to the dead proxy.
                return Collections.singletonList("127.0.0.1".equals(uri.getHost()) ? Proxy.NO_PROXY : dead);
            }
            // Connect failures are not recorded here; the request just fails with its own error.
            public void connectFailed(URI uri, SocketAddress sa, IOException e) { }
        });
    }

    @After
    public void stop() {
        // The default selector is JVM-wide, so it must be put back or later tests in the same
        // process would lose network access.
        ProxySelector.setDefault(previous);
        server.stop();
    }

    @Test
    public void packageUploadIsRefusedWithoutAnApiKey() throws Exception {
        PkgInfo pkg = new PkgInfo();
        pkg.pkgName = "com.example.game";
        pkg.md5 = "0CC175B9C0F1B6A831C399E269772661";
        // run() is called directly, so the upload finishes on this thread before the asserts
        // below.
        new UploadTask(manager, new ArrayList<>(Collections.singletonList(pkg))).run();

        // The refused upload reaches the server exactly once.
        assertEquals(1, server.received.size());
        CloudServer.Received post = server.received.get(0);
        assertEquals("/v3/clean", post.path);
        JSONObject body = new JSONObject(post.body);
        assertEquals("com.example.game", body.getJSONArray("pks").getJSONObject(0).getString("nm"));
        // hpn carries the package name of the app whose context the manager was given.
        assertEquals(App.getInstance().getPackageName(), body.getString("hpn"));
        // 401 is error code 2 and sets no cache period.
        assertEquals(4, manager.errorType);
        assertEquals(2, manager.errorCode);
        // key_expire is read from a different preferences file than the one holding host_url, and
        // stays at its default 0.
        assertEquals(0L, App.getInstance().getSharedPreferences("trustlook_clean_sdk_shared_pref", 0).getLong("key_expire", 0));
    }

    @Test
    public void hostRefreshFailsOverThenReports403() {
        new HostUpdateTask(manager).run();

        // Three requests reach the server in this run; the asserts pin the first one's path and
        // the third one's 401 reply.
        assertEquals(3, server.received.size());
        assertEquals("/sdk/info/3.0.4.20220902", server.received.get(0).path);
        assertEquals(401, server.received.get(2).status);
        // After the run the manager's host no longer points at the local server, and its status
        // reads 403 even though the third reply logged was 401.
        assertEquals("https://sla-intl.cloud.example/", manager.hostUrl);
        assertEquals(403, manager.status);
    }

    @Test
    public void storageRootsFallBackToThePrimaryVolume() {
        // Under Robolectric no further volumes are found, so the list holds only the primary
        // external storage path.
        List<String> roots = StoragePaths.listStoragePaths();
        assertEquals(Collections.singletonList(Environment.getExternalStorageDirectory().getPath()), roots);
        assertTrue(roots.get(0).length() > 0);
    }

    // A SHA-1 digest that starts with a zero keeps all 40 hex digits.
    @Test
    public void hashKeepsLeadingZerosOfLongerDigests() throws Exception {
        File file = File.createTempFile("hash", ".txt");
        Files.write(file.toPath(), "file6".getBytes());
        assertEquals("0A856EB66FF730BD2EDC068B17C0CB51FC09FC4B", FileHasher.computeDigest(file, "SHA-1", 1024));
    }
}
