/*
 * Extends BaseApplication so that under Robolectric the routes are registered, FileProvider's root
 * cache is emptied and ARouter's debug mode is on before the base onCreate runs ARouter.init.
 * onTerminate destroys ARouter before the base class shuts down.
 */
package com.tallaria.siweidaotu;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tallaria.siweidaotu.base.BaseApplication;

import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * The app's Application as Robolectric runs it (robolectric.properties): registers the route tables
 * before BaseApplication's ARouter.init, and clears ARouter's static state when the test ends.
 */
public class TestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Must run before super.onCreate, or init finds no routes.
        ARouterTestSupport.registerRoutes();
        // FileProvider caches each authority's roots in a static map that outlives the test, but
        // every test has its own files directories: the roots are read again for each test.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // destroy() in onTerminate only works in debug mode.
        ARouter.openDebug();
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        // Runs before the base teardown so the next test's init starts from empty routing state.
        ARouter.getInstance().destroy();
        super.onTerminate();
    }
}
