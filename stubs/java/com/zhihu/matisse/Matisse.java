/**
 * Stand-in for com.zhihu.matisse.Matisse (library Matisse, not served by any registry here): picks
 * images through the platform's own picker instead of the library's gallery screen.
 * from(activity).choose(types).maxSelectable(n).forResult(code) starts ACTION_GET_CONTENT for the
 * chosen types (several allowed when n > 1; the platform picker does not enforce n);
 * obtainResult(data) reads the picked Uris back from the result Intent.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /**
     * The Uris picked: every item of the result's ClipData, or else its data Uri; empty if none.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
