/**
 * Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter (data-binding base adapters,
 * not on the classpath here): the android:src binding of ImageView with a Drawable value.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
