/*
 * Shows a bottom dialog where the user picks the app language from a fixed list, and stores the
 * pick in PrefsUtil as appLangType. On creation it reads the stored value, marks the matching
 * entry as selected and hands the list to a NewAreaSelectDialogAdapter. The adapter reports a tap
 * back through onChecked, which saves that entry's areaTips, tells the owner through
 * OnChangeCallBack and closes the dialog.
 */
package com.solbevio.btcontrol.new_setting.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.NewDialogAreaSelectBinding
import com.solbevio.btcontrol.new_account.dialog.adapter.NewAreaSelectDialogAdapter
import com.solbevio.btcontrol.new_account.dialog.bean.NewAreaSelectBean
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.ViewUtil
import com.solbevio.view.dialog.BottomDialog

class LanguageSetDialog(context: Activity, private val onChangeCallBack: OnChangeCallBack) :
    BottomDialog(context), NewAreaSelectDialogAdapter.OnCheckedItem {
    private var bind: NewDialogAreaSelectBinding

    /**
     * The first entry takes its label from a string resource. The rest show each language under
     * its own name.
     */
    private val list: MutableList<NewAreaSelectBean> = mutableListOf(
        NewAreaSelectBean(context.getString(R.string.default_key), "", ""),
        NewAreaSelectBean("English", "", "en"),
        NewAreaSelectBean("简体中文", "", "zh"),
        NewAreaSelectBean("繁体中文", "", "Tw"),
        NewAreaSelectBean("Dansk", "", "da"),
        NewAreaSelectBean("Русский", "", "ru"),
        NewAreaSelectBean("Türkçe", "", "tr"),
        NewAreaSelectBean("עברית", "", "iw"),
        NewAreaSelectBean("Deutsch", "", "de"),
        NewAreaSelectBean("Italiano", "", "it"),
        NewAreaSelectBean("日本語", "", "ja"),
        NewAreaSelectBean("Français", "", "fr"),
        NewAreaSelectBean("Polski", "", "pl"),
        NewAreaSelectBean("Nederlands", "", "nl"),
        NewAreaSelectBean("Português", "", "pt"),
        NewAreaSelectBean("Español", "", "es"),
        NewAreaSelectBean("Tiếng Việt", "", "vi"),
        NewAreaSelectBean("العربية", "", "ar"),
        NewAreaSelectBean("한국어", "", "ko"),
        NewAreaSelectBean("Українська","","uk"),
        NewAreaSelectBean("ไทย","","th")
    )

    init {
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.new_dialog_area_select,
            null,
            false
        )
        // The dialog passes itself as the adapter's OnCheckedItem, so taps on rows come back to
        // onChecked.
        val adapter = NewAreaSelectDialogAdapter(context, this, true)
        bind.areaList.layoutManager = LinearLayoutManager(context)
        bind.areaList.adapter = adapter
        val appLangType =
            PrefsUtil.getInstance(context).appLangType
        // If nothing is stored yet, the first entry is marked as selected. If the stored value
        // matches no entry's areaTips, no row is marked at all.
        if (TextUtils.isEmpty(appLangType)) {
            list[0].isSelect = true
        } else {
            // The loop does not stop at the first match, so every bean whose areaTips equals the
            // stored value gets marked.
            for (bean in list) {
                if (appLangType == bean.areaTips) {
                    bean.isSelect = true
                }
            }
        }
        // The selection flags are set before update, so the list the adapter gets already carries
        // the selection.
        adapter.update(list)
        // Adds the inflated layout and passes 500 dp, converted to pixels for this device.
        addView(bind.root, 0, 0, ViewUtil.dip2px(context, 500f))
    }

    override fun onChecked(newAreaSelectBean: NewAreaSelectBean) {
        // The value is saved before onChange runs, so the callback can read the new language from
        // PrefsUtil.
        PrefsUtil.getInstance(context).appLangType = newAreaSelectBean.areaTips
        onChangeCallBack.onChange()
        dismiss()
    }

    interface OnChangeCallBack {
        fun onChange()
    }
}
