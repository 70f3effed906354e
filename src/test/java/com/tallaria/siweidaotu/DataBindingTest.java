/*
 * Walks every field of R.layout, keeps the layouts DataBinderMapperImpl knows by tag, inflates
 * each with DataBindingUtil and checks the binding is attached to its root and that every public
 * field it declares is non-null. The number of layouts bound must be exactly 72, so adding or
 * removing a data-binding layout changes that count.
 */
package com.tallaria.siweidaotu;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** Every layout of the binding mapper inflates into its binding class with every field found. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void everyMapperLayoutBindsAllItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            String tag = "layout/" + field.getName() + "_0";
            // A layout's root carries the tag "layout/<name>_0"; the mapper answers 0 for layouts
            // that are not data-binding layouts, which are skipped.
            if (mapper.getLayoutId(tag) == 0) {
                continue;
            }
            // The throwaway parent lets the root's layout params resolve without attaching it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(inflater.getContext()), false);
            assertNotNull(field.getName(), binding);
            assertSame(field.getName(), binding, DataBindingUtil.getBinding(binding.getRoot()));
            // getSuperclass steps from the generated implementation to the binding class whose
            // public fields hold the views.
            for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isPublic(view.getModifiers())) {
                    assertNotNull(field.getName() + "." + view.getName(), view.get(binding));
                }
            }
            // Runs the binding expressions once so that an error in them fails here.
            binding.executePendingBindings();
            bound++;
        }
        assertEquals(72, bound);
    }
}
