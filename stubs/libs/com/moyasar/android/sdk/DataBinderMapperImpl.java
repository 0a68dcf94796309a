// Stand-in for Moyasar's data binding mapper: the stand-in has no layouts of its own.
package com.moyasar.android.sdk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Gives null for every layout id, which a generated mapper returns only for ids it does not
     * know.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
