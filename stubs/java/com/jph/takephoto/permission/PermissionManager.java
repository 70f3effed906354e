/**
 * Stand-in for com.jph.takephoto.permission.PermissionManager (library TakePhoto, not served by any
 * registry here): the runtime permissions a TakePhoto call needs. onPickFromCapture needs CAMERA;
 * both pick calls also need WRITE_EXTERNAL_STORAGE below Android 13 (from 13 on the platform no
 * longer grants it, and the pictures are read through the content resolver). Other calls need none.
 * checkPermission asks for the missing ones (request code 3000, through the Fragment when there is
 * one) and answers WAIT; the host passes its onRequestPermissionsResult through
 * onRequestPermissionsResult and handlePermissionsResult, which makes the deferred call again when
 * all were granted and reports takeFail when one was denied.
 */
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    private static final int REQUEST_PERMISSIONS = 3000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED, ONLY_CAMERA_DENIED, ONLY_STORAGE_DENIED
    }

    private PermissionManager() {
    }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String name = method.getName();
        if (!name.startsWith("onPick")) {
            return TPermissionType.NOT_NEED;
        }
        List<String> needed = new ArrayList<>();
        if (name.equals("onPickFromCapture")) {
            needed.add(Manifest.permission.CAMERA);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        String[] permissions = missing.toArray(new String[0]);
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().requestPermissions(permissions, REQUEST_PERMISSIONS);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS);
        }
        return TPermissionType.WAIT;
    }

    /**
     * NOT_NEED for another request code; otherwise GRANTED, or which of camera / storage was denied.
     */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) {
            return TPermissionType.NOT_NEED;
        }
        if (grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        boolean cameraDenied = false;
        boolean storageDenied = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (Manifest.permission.CAMERA.equals(permissions[i])) {
                    cameraDenied = true;
                } else {
                    storageDenied = true;
                }
            }
        }
        if (cameraDenied && storageDenied) {
            return TPermissionType.DENIED;
        }
        if (cameraDenied) {
            return TPermissionType.ONLY_CAMERA_DENIED;
        }
        if (storageDenied) {
            return TPermissionType.ONLY_STORAGE_DENIED;
        }
        return TPermissionType.GRANTED;
    }

    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        switch (type) {
            case DENIED:
                listener.takeFail(TResult.of(null), "没有相机和存储权限，无法获取图片");
                break;
            case ONLY_CAMERA_DENIED:
                listener.takeFail(TResult.of(null), "没有相机权限，无法拍照");
                break;
            case ONLY_STORAGE_DENIED:
                listener.takeFail(TResult.of(null), "没有存储权限，无法获取图片");
                break;
            case GRANTED:
                if (invokeParam != null) {
                    try {
                        invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                }
                break;
            default:
                break;
        }
    }
}
