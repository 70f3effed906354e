/*
 * Opens AboutUsActivity through its ARouter path and drives the update check by setting the
 * version answer on HttpUtils' singleton. One test checks the up-to-date toast. The other serves a
 * fake package from a local HttpServer, tries a closed port and a missing path to see the failure
 * toast and retry label, then downloads and checks the install intent and saved bytes.
 * noNewVersion resets the singleton after each test so its answer does not leak into the next.
 */
package com.tallaria.siweidaotu.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.sun.net.httpserver.HttpServer;
import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.ui.activities.AboutUsActivity;
import com.tallaria.siweidaotu.utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A6: the about screen and its update check. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * JUnit creates a new instance per test, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void noNewVersion() {
        HttpUtils.getInstance().setNewVersion(new GetNewBean(false, "", "", ""));
    }

    private AboutUsActivity openAbout() {
        // As the mine tab opens it.
        ARouter.getInstance().build("/about/us/act").navigation();
        return driver.next();
    }

    @Test
    public void upToDateSaysSo() {
        AboutUsActivity about = openAbout();
        assertEquals("v3.5.0", ((TextView) about.findViewById(R.id.versionName)).getText().toString());
        driver.tap(about, R.id.checkVersionText);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        // Passes when no dialog was made or the latest one is closed.
        assertTrue(driver.latestDialog() == null || !driver.latestDialog().isShowing());
    }

    @Test
    public void newerVersionDownloadsThePackageForTheInstallerOrSaysItFailed() throws Exception {
        // Byte values cycle 0..255, so a shifted or truncated copy fails the comparison.
        byte[] apk = new byte[6000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        // Port 0 lets the system choose a free port on loopback.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app-3.6.0.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        int closedPort;
        // Binds a free port and closes it at once, so a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try {
            AboutUsActivity about = openAbout();

            // A download that cannot connect, or that the server answers with an error (404), says
            // so and offers another try.
            for (String url : new String[]{"http://127.0.0.1:" + closedPort + "/app-3.6.0.apk",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/app-3.7.0.apk"}) {
                // Clears earlier toasts so an old one cannot end the wait below.
                ShadowToast.reset();
                HttpUtils.getInstance().setNewVersion(new GetNewBean(true, "3.6.0", url, "修复导出"));
                driver.tap(about, R.id.checkVersionText);
                Dialog failing = driver.latestDialog();
                assertEquals("发现新版本 v3.6.0", ((TextView) failing.findViewById(R.id.tip)).getText().toString());
                assertEquals("修复导出", ((TextView) failing.findViewById(R.id.tipText)).getText().toString());
                failing.findViewById(R.id.confirmBtn).performClick();
                // Polls up to 50 times, 100 ms of looper time each plus idle's sleeps, for the
                // download thread to report.
                for (int i = 0; i < 50 && !"下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()); i++) {
                    driver.idleFor(100);
                }
                assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
                // After a failure the confirm button becomes a retry.
                assertEquals("重新下载", ((TextView) failing.findViewById(R.id.confirmBtn)).getText().toString());
                failing.findViewById(R.id.cancelBtn).performClick();
                driver.idle();
                assertFalse(failing.isShowing());
            }

            // Same version, now pointing at the path the server serves.
            HttpUtils.getInstance().setNewVersion(new GetNewBean(true, "3.6.0", "http://127.0.0.1:" + server.getAddress().getPort() + "/app-3.6.0.apk", "修复导出"));
            driver.tap(about, R.id.checkVersionText);
            Dialog update = driver.latestDialog();
            update.findViewById(R.id.confirmBtn).performClick();
            // Waits up to about 3 s for the download to finish and ask for the installer.
            Intent install = driver.nextStartedIntent();
            assertNotNull(install);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The package is handed over as a content URI of this FileProvider authority.
            assertEquals("com.gtfuhua.siweidaotugongju.fileprovider", install.getData().getAuthority());
            assertFalse(update.isShowing());
            assertEquals("app-3.6.0.apk", install.getData().getLastPathSegment());
            // The file is saved in the app's "apk" folder under the URL's last segment.
            File apkFile = new File(FileUtils.getFilePath(RuntimeEnvironment.getApplication(), "apk"), "app-3.6.0.apk");
            assertArrayEquals(apk, Files.readAllBytes(apkFile.toPath()));
        } finally {
            // In finally so the port is released even when an assertion fails.
            server.stop(0);
        }
    }
}
