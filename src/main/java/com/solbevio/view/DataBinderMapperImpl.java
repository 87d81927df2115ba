/*
 * Maps layout resource ids and view tags to binding classes for the data binding library. A layout
 * id is first turned into a small local constant from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the root view's tag against the expected "layout/<name>_0" string
 * before building the matching binding. getLayoutId runs the other way, turning such a tag back
 * into the resource id through InnerLayoutIdLookup. Both tables are filled once in static
 * initializers and only read afterwards. Layouts not listed here yield null or 0, and
 * collectDependencies names one further mapper from the base adapters library.
 */
package com.solbevio.view;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbevio.view.databinding.AlarmTimeSetViewBindingImpl;
import com.solbevio.view.databinding.CommonConfirmDialogBindingImpl;
import com.solbevio.view.databinding.CommonListSelectDialogBindingImpl;
import com.solbevio.view.databinding.DialogMainCradTrendLayoutBindingImpl;
import com.solbevio.view.databinding.ItemMainCardTrendIndexLayoutBindingImpl;
import com.solbevio.view.databinding.ListSelectItemViewBindingImpl;
import com.solbevio.view.databinding.ThemedCommonConfirmDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * stand for a layout id that does not belong to this module.
     */
    private static final int LAYOUT_ALARMTIMESETVIEW = 1;
    private static final int LAYOUT_COMMONCONFIRMDIALOG = 2;
    private static final int LAYOUT_COMMONLISTSELECTDIALOG = 3;
    private static final int LAYOUT_DIALOGMAINCRADTRENDLAYOUT = 4;
    private static final int LAYOUT_ITEMMAINCARDTRENDINDEXLAYOUT = 5;
    private static final int LAYOUT_LISTSELECTITEMVIEW = 6;
    private static final int LAYOUT_THEMEDCOMMONCONFIRMDIALOG = 7;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);
    static {
        // Each of the seven layout resource ids is mapped to the local constant that selects its
        // case in the switch in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_time_set_view, LAYOUT_ALARMTIMESETVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_confirm_dialog, LAYOUT_COMMONCONFIRMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_list_select_dialog, LAYOUT_COMMONLISTSELECTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_main_crad_trend_layout, LAYOUT_DIALOGMAINCRADTRENDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_card_trend_index_layout, LAYOUT_ITEMMAINCARDTRENDINDEXLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_select_item_view, LAYOUT_LISTSELECTITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.themed_common_confirm_dialog, LAYOUT_THEMEDCOMMONCONFIRMDIALOG);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.common_confirm_dialog maps to 2, while any id not put above maps
        // to 0 and falls straight through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout whose root view has no tag throws, rather than being treated as an
            // unknown layout.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Each case accepts only its exact _0 tag string; any other tag on a known layout
                // throws IllegalArgumentException naming the layout and the received tag.
                case  LAYOUT_ALARMTIMESETVIEW: {
                    if ("layout/alarm_time_set_view_0".equals(tag)) {
                        return new AlarmTimeSetViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alarm_time_set_view is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONCONFIRMDIALOG: {
                    if ("layout/common_confirm_dialog_0".equals(tag)) {
                        return new CommonConfirmDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_confirm_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONLISTSELECTDIALOG: {
                    if ("layout/common_list_select_dialog_0".equals(tag)) {
                        return new CommonListSelectDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_list_select_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMAINCRADTRENDLAYOUT: {
                    if ("layout/dialog_main_crad_trend_layout_0".equals(tag)) {
                        return new DialogMainCradTrendLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_main_crad_trend_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMAINCARDTRENDINDEXLAYOUT: {
                    if ("layout/item_main_card_trend_index_layout_0".equals(tag)) {
                        return new ItemMainCardTrendIndexLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_main_card_trend_index_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTSELECTITEMVIEW: {
                    if ("layout/list_select_item_view_0".equals(tag)) {
                        return new ListSelectItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_select_item_view is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMEDCOMMONCONFIRMDIALOG: {
                    if ("layout/themed_common_confirm_dialog_0".equals(tag)) {
                        return new ThemedCommonConfirmDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for themed_common_confirm_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known
        // case either returns or throws.
        return null;
    }

    /**
     * Returns null for a null or empty array. For a known layout it only checks that views[0]
     * carries a tag and throws if it does not; otherwise it returns null.
     */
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

    /**
     * Does the inverse of the static table, so "layout/list_select_item_view_0" yields
     * R.layout.list_select_item_view, while null or an unlisted tag yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns null for any id other than 0, since InnerBrLookup holds only the "_all" entry.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on each call, holding one new mapper instance from the base adapters
     * library.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * As a nested holder, this table is built when it is first read, not when the outer class
     * loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * The keys must match the tag strings compared in getDataBinder; changing one without the
     * other makes getLayoutId and getDataBinder disagree about the same layout.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/alarm_time_set_view_0", com.solbevio.view.R.layout.alarm_time_set_view);
            sKeys.put("layout/common_confirm_dialog_0", com.solbevio.view.R.layout.common_confirm_dialog);
            sKeys.put("layout/common_list_select_dialog_0", com.solbevio.view.R.layout.common_list_select_dialog);
            sKeys.put("layout/dialog_main_crad_trend_layout_0", com.solbevio.view.R.layout.dialog_main_crad_trend_layout);
            sKeys.put("layout/item_main_card_trend_index_layout_0", com.solbevio.view.R.layout.item_main_card_trend_index_layout);
            sKeys.put("layout/list_select_item_view_0", com.solbevio.view.R.layout.list_select_item_view);
            sKeys.put("layout/themed_common_confirm_dialog_0", com.solbevio.view.R.layout.themed_common_confirm_dialog);
        }
    }
}
