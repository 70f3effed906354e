/**
 * Stand-in for the app maker's client SDK Gson helper (com.gtdev5.geetolsdk.mylibrary, not served
 * by any registry): parses a JSON array into a list of the given class.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtils {

    public static <T> List<T> getFromList(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
