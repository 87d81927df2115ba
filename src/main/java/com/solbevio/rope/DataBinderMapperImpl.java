package com.solbevio.rope;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbevio.rope.databinding.RopeBindDialogBindingImpl;
import com.solbevio.rope.databinding.RopeConfirmDialogBindingImpl;
import com.solbevio.rope.databinding.RopeSetItemType1BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's data binding layouts, as the other modules' mappers do: layout resource id
 * to binding class, layout tag to layout id, and BR id to name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ROPEBINDDIALOG = 1;
    private static final int LAYOUT_ROPECONFIRMDIALOG = 2;
    private static final int LAYOUT_ROPESETITEMTYPE1 = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rope_bind_dialog, LAYOUT_ROPEBINDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rope_confirm_dialog, LAYOUT_ROPECONFIRMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rope_set_item_type1, LAYOUT_ROPESETITEMTYPE1);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ROPEBINDDIALOG: {
                    if ("layout/rope_bind_dialog_0".equals(tag)) {
                        return new RopeBindDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rope_bind_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_ROPECONFIRMDIALOG: {
                    if ("layout/rope_confirm_dialog_0".equals(tag)) {
                        return new RopeConfirmDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rope_confirm_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_ROPESETITEMTYPE1: {
                    if ("layout/rope_set_item_type1_0".equals(tag)) {
                        return new RopeSetItemType1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rope_set_item_type1 is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.solbevio.view.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/rope_bind_dialog_0", com.solbevio.rope.R.layout.rope_bind_dialog);
            sKeys.put("layout/rope_confirm_dialog_0", com.solbevio.rope.R.layout.rope_confirm_dialog);
            sKeys.put("layout/rope_set_item_type1_0", com.solbevio.rope.R.layout.rope_set_item_type1);
        }
    }
}
