/**
 * Stand-in for com.jph.takephoto.model.InvokeParam (library TakePhoto, not served by any registry
 * here): one call made on the TakePhoto proxy (the proxy, the method and its arguments), kept so
 * that a call deferred for permissions can be made again.
 */
package com.jph.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {

    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
