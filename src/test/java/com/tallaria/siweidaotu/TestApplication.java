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
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        ARouter.getInstance().destroy();
        super.onTerminate();
    }
}
