package com.tallaria.siweidaotu.ui.feedback.tool;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

public class CommonUtils {

    //对图片进行resize处理，等比例缩放，限制图片在w*h内
    public static String getImgProcess(int w, int h) {
        return "?x-oss-process=image/resize,m_lfit,w_" + w + ",h_" + h;
    }

    //获取用户头像地址
    public static String getHeadUrl(String path, String userId) {

        AliOssBean aliOssParam = Utils.getAliOssParam();
        if (aliOssParam != null) {
            // The user id serves as the object name, and the avatar is always requested at 200 by
            // 200.
            return "http://" + path + "." + aliOssParam.getEndpoint() + "/" + userId + getImgProcess(200, 200);
        } else return null;

    }

    //获取缩放后的图片地址
    public static String getImgUrl(String path, String imgName, int width, int height) {

        AliOssBean aliOssParam = Utils.getAliOssParam();
        if (aliOssParam != null) {

            return "http://" + path + "." + aliOssParam.getEndpoint() + "/" + imgName + getImgProcess(width, height);
        } else return null;

    }

    //获取图片地址
    public static String getImgUrl(String path, String imgName) {
        AliOssBean aliOssParam = Utils.getAliOssParam();
        if (aliOssParam != null) {
            return "http://" + path + "." + aliOssParam.getEndpoint() + "/" + imgName;
        } else return null;
    }


}
