/**
 * Stand-in for com.jph.takephoto.app.TakePhoto (library TakePhoto, not served by any registry
 * here): takes a picture with the camera app or picks one from the gallery and reports the
 * picture's file path to a TakeResultListener. TakePhotoImpl does the work.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /**
     * Restores a capture in progress from the state saved by onSaveInstanceState.
     */
    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    /**
     * Passes the host's activity results in; those of a capture or pick become takeSuccess,
     * takeCancel or takeFail, the rest are ignored.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Starts the camera app writing the picture to outPutUri.
     */
    void onPickFromCapture(Uri outPutUri);

    /**
     * Starts the gallery to pick one picture.
     */
    void onPickFromGallery();

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
