package com.tallaria.siweidaotu;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tallaria.siweidaotu.base.BaseApplication;

/**
 * The app's Application as Robolectric runs it (robolectric.properties): registers the route tables
 * before BaseApplication's ARouter.init, and clears ARouter's static state when the test ends.
 */
public class TestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        ARouterTestSupport.registerRoutes();
        // destroy() in onTerminate only works in debug mode.
        ARouter.openDebug();
        forgetFileProviderRoots();
        super.onCreate();
    }

    /**
     * FileProvider keeps the roots it read for an authority in a static cache; each test has its
     * own storage folders, so the roots read in an earlier test are dropped.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((java.util.Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onTerminate() {
        ARouter.getInstance().destroy();
        super.onTerminate();
    }
}
