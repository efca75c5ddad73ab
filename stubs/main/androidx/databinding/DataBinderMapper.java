// Stand-in for androidx.databinding:databinding-runtime (no registry serves it): maps a layout id
// and its inflated root to the binding class that the data-binding compiler generated for it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinderForViews(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> getBindingMappers() {
        return Collections.emptyList();
    }
}
