/*
 * Launches the app through the splash screen to home and follows home's tabs, drawer, file picker
 * and web pages. Screens that home only asks for are checked through the started intents and route
 * paths rather than started. Results are fed back to home by hand with receiveResult. Each test
 * begins with HomeSupport.startHome, so the first-start agreement and storage grant are part of
 * its path.
 */
package com.tallaria.siweidaotu.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.ui.activities.CommonWebActivity;
import com.tallaria.siweidaotu.ui.activities.MainActivity;
import com.tallaria.siweidaotu.ui.activities.RecycleBinActivity;
import com.tallaria.siweidaotu.ui.activities.SelectFileActivity;
import com.tallaria.siweidaotu.ui.activities.SplashActivity;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.tallaria.siweidaotu.utils.LitePalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static com.tallaria.siweidaotu.ui.HomeSupport.CHOOSE_THEME;
import static com.tallaria.siweidaotu.ui.HomeSupport.EDITOR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S2 (second half), S3 and S4: from the start to the home screen, its tabs and drawer, web pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /**
     * A new driver for each test instance.
     */
    private final AppDriver driver = new AppDriver();

    @Test
    public void firstStartReachesHomeWithFilesMineAndDrawer() {
        MainActivity home = HomeSupport.startHome(driver);
        // The node function menu is seeded: 8 shared entries, 1 for roots, 6 for branches.
        assertEquals(9, LitePalUtil.getFunctionMenu("1").size());
        assertEquals(14, LitePalUtil.getFunctionMenu("2").size());

        // Files tab: no map yet, so the "create" tile shows.
        assertEquals(View.VISIBLE, home.findViewById(R.id.createLayout).getVisibility());
        AppDriver.screenshot(home.getWindow().getDecorView(), "home-files");

        driver.tap(home, R.id.mineTab);
        // The mine tab is page 1 of the pager.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(HomeSupport.texts(home.findViewById(R.id.viewPager)).contains("未登录"));

        driver.tap(home, R.id.menuBtn);
        RecyclerView drawer = home.findViewById(R.id.drawerRecyclerView);
        assertEquals(Arrays.asList("回收站", "设置", "账户"), HomeSupport.rows(drawer));
        AppDriver.screenshot(home.getWindow().getDecorView(), "home-drawer");
        // Back closes the drawer first, not the app.
        home.onBackPressed();
        assertEquals(View.GONE, home.findViewById(R.id.drawerView).getVisibility());
        assertFalse(home.isFinishing());

        driver.tap(home, R.id.menuBtn);
        HomeSupport.row(drawer, "回收站").performClick();
        driver.idle();
        // The recycle bin entry starts RecycleBinActivity and also closes the drawer.
        assertEquals(RecycleBinActivity.class.getName(), driver.nextStartedIntent().getComponent().getClassName());
        assertEquals(View.GONE, home.findViewById(R.id.drawerView).getVisibility());
    }

    /** What the system starts to view this file, with the type the app gives a map's attachment. */
    private static ResolveInfo viewer(String uri) {
        // The MIME type comes from the file name. resolveActivity returns null when no activity
        // handles the intent with the default category.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(uri), FileUtils.getMIMEType(new File(uri)));
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
    }

    @Test
    public void mapOpenedWithTheAppReachesTheEditorThroughHome() {
        // Maps are the app's to open, other files are not.
        assertEquals(SplashActivity.class.getName(), viewer("file:///storage/emulated/0/Download/plan.xm").activityInfo.name);
        assertNull(viewer("content://com.gtfuhua.siweidaotugongju.fileprovider/external_files/report.xlsx"));

        // First start, opened from a file manager: agree, home, allow storage, then the editor.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("file:///storage/emulated/0/Download/plan.xm"));
        HomeSupport.startHome(driver, view);
        Intent editor = HomeSupport.nextRequest(driver, EDITOR);
        // The editor gets the path part of the file URI and isOpen set to true.
        assertEquals("/storage/emulated/0/Download/plan.xm", editor.getStringExtra("path"));
        assertTrue(editor.getBooleanExtra("isOpen", false));

        // A later start with another file: home opens it at once (storage already allowed).
        view = new Intent(Intent.ACTION_VIEW, Uri.parse("file:///storage/emulated/0/Download/trip.xm"));
        // The agreement flag is set by now, so this start neither taps agree nor grants storage.
        HomeSupport.startHome(driver, view);
        editor = HomeSupport.nextRequest(driver, EDITOR);
        assertEquals("/storage/emulated/0/Download/trip.xm", editor.getStringExtra("path"));
        assertTrue(editor.getBooleanExtra("isOpen", false));
    }

    @Test
    public void newMapFromThePickerGoesThroughTheThemeChooserToTheEditor() throws Exception {
        // A Work folder under dt makes home list one folder row.
        File dt = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "dt");
        new File(dt, "Work").mkdirs();
        MainActivity home = HomeSupport.startHome(driver);
        RecyclerView files = home.findViewById(R.id.recyclerView);
        HomeSupport.row(files, "Work").performClick();
        driver.idle();
        SelectFileActivity work = driver.next();
        // The picker's "+" sheet, "new map": the picker closes with 203 and home starts a map.
        HomeSupport.titleIcon(work).performClick();
        driver.idle();
        driver.latestDialog().findViewById(R.id.newDtBtn).performClick();
        driver.idle();
        // The picker's result is delivered to home together with the picker's own intent.
        driver.returnResult(work, home, work.getIntent());
        Intent chooser = HomeSupport.nextRequest(driver, CHOOSE_THEME);
        // Home asks for the theme chooser with requestCode 205. Answering 205 with no data makes
        // home request the editor with no path, which means a new map.
        assertEquals(205, chooser.getIntExtra("requestCode", 0));
        shadowOf(home).receiveResult(chooser, 205, null);
        driver.idle();
        Intent editor = HomeSupport.nextRequest(driver, EDITOR);
        assertNull(editor.getStringExtra("path"));

        // The editor saves the new map and closes: the files tab lists it.
        new FileOutputStream(new File(dt, "new.xm")).close();
        shadowOf(home).receiveResult(editor, Activity.RESULT_CANCELED, null);
        driver.idle();
        // The create tile comes first, then the folder, then the map name without its extension.
        assertEquals(Arrays.asList("创建导图", "Work", "new"), HomeSupport.rows(files));
    }

    @Test
    public void mineTabOpensTheAgreementAndPolicyPages() {
        MainActivity home = HomeSupport.startHome(driver);
        driver.tap(home, R.id.mineTab);
        for (int button : new int[]{R.id.agreementBtn, R.id.policyBtn}) {
            driver.tap(home, button);
            CommonWebActivity web = driver.next();
            // Each button opens the same web screen with its own title.
            String title = button == R.id.agreementBtn ? "用户协议" : "隐私政策";
            assertTrue(HomeSupport.texts(web.getWindow().getDecorView()).contains(title));
            WebView page = web.findViewById(R.id.webView);
            String url = shadowOf(page).getLastLoadedUrl();
            assertTrue(url, url.startsWith("http://help.example/h5/help/detail-375-200"));
            // The first page's progress reaches the bar, which goes once the page is loaded.
            shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
            assertEquals(View.GONE, web.findViewById(R.id.ub_progressBarLoading).getVisibility());
            // The title's back button finishes the web screen.
            web.findViewById(R.id.titleBackBtn).performClick();
            assertTrue(web.isFinishing());
        }
    }
}
