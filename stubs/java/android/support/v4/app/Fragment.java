package android.support.v4.app;

/**
 * Stand-in for support-v4 (not in this build). Shim: arouter-compiler 1.5.2 looks this type up (NPE if absent) and _ARouter does an instanceof on it.
 * (Under Gradle, Jetifier would rewrite these references to AndroidX.)
 */
public class Fragment {
    /**
     * The arguments are dropped here, unlike support-v4 Fragment, which keeps them for
     * getArguments.
     */
    public void setArguments(android.os.Bundle args) {
    }
}
