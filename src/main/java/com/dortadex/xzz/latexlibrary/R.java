package com.dortadex.xzz.latexlibrary;

public final class R {

    private R(){};
    /**
     * 存储字符串的类
     * 是一个不可继承的 final 类
     */
    public static final class string{

        private string(){};
        /**
         * 应用程序的名字。
         */
        public static final int app_name=0x7f10001f;
    }
}
