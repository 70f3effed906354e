package com.tallaria.siweidaotu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */
public class SharedPreferencesUtil {
    private static final String PREFERENCE_NAME="config";
    /**
     * Created once from the first context passed in, then shared by all callers. Every key goes to
     * the private "config" file.
     */
    public static SharedPreferences sp;
    public static String FILE_PATH;
    public static String FILE_NAME;

    /**
     * 保存数据的方法
     * @param mContext 上下文
     * @param key key
     * @param value value
     */
    public static void saveData(Context mContext,String key,String value){
        if (sp == null){
            sp = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        // apply() writes to disk asynchronously, but getData sees the new value at once.
        sp.edit().putString(key, value).apply();
    }

    /**
     * 返回值
     * @param mContext 上下文
     * @param key key
     * @param defaultValue 默认值
     * @return 返回值
     */
    public static String getData(Context mContext, String key, String defaultValue){
        if (sp == null){
            sp = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
        return sp.getString(key, defaultValue);
    }


}
