/**
 * Stand-in for the app maker's client SDK request callback (com.gtdev5.geetolsdk.mylibrary, not
 * served by any registry). HttpUtils calls onRequestBefore first, then one of the others on the
 * main thread.
 */
package com.gtdev5.geetolsdk.mylibrary.callback;

import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseCallback<T> {

    public abstract void onRequestBefore();

    public abstract void onFailure(Request request, Exception e);

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int errorCode, Exception e);
}
