/*
 * Lists class-path folders of the routes package for ARouter's generated root, provider and
 * interceptor classes and passes each name to LogisticsCenter's register method through
 * reflection. registerRoutes must run before ARouter.init, as TestApplication ensures. Any failure
 * is rethrown as IllegalStateException so the run stops.
 */
package com.tallaria.siweidaotu;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The host's part of routing: on a device the build registers ARouter's generated route tables;
 * under Robolectric (no dex files to scan) this calls LogisticsCenter.register(className) for each
 * generated ARouter$$Root$$*, $$Providers$$* and $$Interceptors$$* class before ARouter.init.
 */
public final class ARouterTestSupport {
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";

    private ARouterTestSupport() {
    }

    public static void registerRoutes() {
        try {
            // register is not public, so it is opened with setAccessible; the null target works
            // because it is static.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String className : generatedRouteClasses()) {
                register.invoke(null, className);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Set<String> generatedRouteClasses() throws Exception {
        // A class-path folder can be listed twice; each class is registered once.
        Set<String> names = new LinkedHashSet<>();
        Enumeration<URL> dirs = ARouterTestSupport.class.getClassLoader().getResources(ROUTES_PACKAGE.replace('.', '/'));
        for (URL url : Collections.list(dirs)) {
            // Only folders on disk can be listed; route classes inside a jar are not found.
            if (!"file".equals(url.getProtocol())) continue;
            String[] files = new File(url.toURI()).list();
            // list gives null when the path is not a readable folder.
            if (files == null) continue;
            for (String f : files) {
                // Group classes do not match and are not registered here; \w excludes '$', so
                // nested class files are skipped too.
                if (f.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class")) {
                    // Strips ".class", e.g. "ARouter$$Root$$app.class" becomes the routes package
                    // plus ".ARouter$$Root$$app".
                    names.add(ROUTES_PACKAGE + "." + f.substring(0, f.length() - ".class".length()));
                }
            }
        }
        return names;
    }
}
