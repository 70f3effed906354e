/*
 * Starts image picking for the feedback form in two steps. GetPhoto hands the permission check to
 * PermissionUtils with the picture permissions that suit the running Android version, and only the
 * granted path opens the Matisse image picker limited to images. Both answers come back to the
 * calling activity: the picked images under requestCode and the permission dialog under
 * permissionRequestCode. The caller tells them apart by these two codes and calls GetPhoto again
 * after a grant.
 */
package com.tallaria.siweidaotu.ui.feedback.tool;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * Picks images for feedback: asks for the picture permission first, then opens the picker.
 */
public class MatisseUtil {

    /**
     * Reading pictures: the media permission from Android 13 on, the storage permissions before.
     */
    public static final String[] PICTURE_PERMISSION = Build.VERSION.SDK_INT >= 33
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * With the permission granted, opens the picker for up to maxSelectable images; its result
     * comes back to the activity under requestCode. Without it, the permission is requested under
     * permissionRequestCode and the user picks again once it is granted.
     */
    public static void GetPhoto(Activity activity, int maxSelectable, int permissionRequestCode, int requestCode) {
        PermissionUtils.checkAndRequestMorePermissions(activity, PICTURE_PERMISSION, permissionRequestCode,
                () -> Matisse.from(activity)
                        .choose(MimeType.ofImage())
                        .maxSelectable(maxSelectable)
                        .forResult(requestCode));
    }
}
