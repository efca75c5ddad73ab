package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * Lookup tables for the views of a transition, keyed by view, by id and by name.
 */
public class ViewTransitionHolder {
    /**
     * Maps views to their transition information.
     */
    public final KeyValueMap<View, ViewTransitionInfo> viewInfos = new KeyValueMap<>();
    /**
     * Maps view ids to views.
     */
    public final SparseArray<View> viewIds = new SparseArray<>();
    public final ItemArray<View> viewsWithoutId = new ItemArray<>();
    /**
     * Maps names to views.
     */
    public final KeyValueMap<String, View> namesToViews = new KeyValueMap<>();
}
