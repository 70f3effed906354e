/*
 * Checks the permission set from PermissionUtils and runs the caller's callback when
 * PermissionUtils reports them granted. A plain refusal requests them again with request code 11
 * and sets the stored exportPermssion flag. A refusal with do-not-ask requests again only while
 * that flag is unset; otherwise it shows a dialog whose confirm button opens the app's settings
 * page.
 */
package com.tallaria.siweidaotu.utils;

import android.content.Context;

import com.tallaria.siweidaotu.dialog.CommonDialog;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

/**
 * 检测软件所需要的危险权限
 **/
public class CheckPermissionsUtil {
    public interface Callback {
        void onHasPermission();//有权限
    }

    public static void check(Context context, Callback callback) {
        PermissionUtils.checkMorePermissions(context, PermissionUtils.permissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                callback.onHasPermission();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                PermissionUtils.requestMorePermissions(context, permission, 11);
                SpUtils.getInstance().putBoolean("exportPermssion", true);
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // The flag becomes true only after an earlier plain refusal, so the system prompt
                // is tried once more before the settings dialog is used.
                if (!SpUtils.getInstance().getBoolean("exportPermssion", false)) {
                    PermissionUtils.requestMorePermissions(context, permission, 11);
                } else {
                    new CommonDialog().Builder(context)
                            .setMessage("由于您未授权会导致部分功能无法使用")
                            .setConfirmText("去授权").setCancelText("取消")
                            .setCallbackListener(new CommonDialog.CallbackListener() {
                                @Override
                                public void onConfirm() {
                                    PermissionUtils.toAppSetting(context);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                }

            }
        });
    }
}
