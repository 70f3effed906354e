/**
 * Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not on the classpath
 * here): turns an inflated layout root plus its R.layout id into the generated binding class, and
 * names the mappers of the libraries the app's mapper depends on.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /**
     * Binding for a layout whose inflated form has a single root view, or null when this mapper
     * does not know the layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * Binding for a layout whose inflated form is several sibling roots (a merge layout), or null.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /**
     * R.layout id for a root tag "layout/name_0", or 0 when the tag is not one of this mapper's.
     */
    public abstract int getLayoutId(String tag);

    /**
     * Name of a binding variable id, or null.
     */
    public abstract String convertBrIdToString(int id);

    /**
     * Mappers of other modules whose layouts are served together with this one.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
