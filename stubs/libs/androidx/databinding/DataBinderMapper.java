package androidx.databinding;

import android.view.View;

/** Stand-in for androidx.databinding.DataBinderMapper (artifact androidx.databinding:databinding-runtime,
 *  served by Google's Maven only): makes the binding class of a layout for a view inflated from it. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
