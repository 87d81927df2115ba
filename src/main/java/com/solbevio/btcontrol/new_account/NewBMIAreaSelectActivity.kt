/*
 * Lets the user choose which area's BMI standard applies, draws that area's BMI scale and saves
 * the choice. onStart loads the area bean and passes it through onArea. NewAreaSelectDialog calls
 * the same onArea method when the user picks an area, so norAreaBean, bmiRange and the views stay
 * in step. The chosen area code is saved as bmiStrange in one of two ways. In normal use, next
 * saves it and then opens MainActivity. When the screen is opened from the settings page,
 * onDestroy saves it instead.
 */
package com.solbevio.btcontrol.new_account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.MainActivity
import com.solbevio.btcontrol.databinding.NewActivityBmiAreaSetBinding
import com.solbevio.btcontrol.new_account.dialog.NewAreaSelectDialog
import com.solbevio.btcontrol.new_account.dialog.bean.NewAreaSelectBean
import com.solbevio.btcontrol.new_account.utils.AreaUtil
import com.solbevio.code.MyAplication
import com.solbevio.code.bean.Area
import com.solbevio.code.util.ActivityUtil
import com.solbevio.code.util.AreaCodeUtil
import com.solbevio.code.util.LanguageUIUtil
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.StandardUtil
import com.solbevio.code.util.DecimalFormatUtils
import com.example.lib_skin.SkinManager
import java.text.NumberFormat
import java.util.Locale

class NewBMIAreaSelectActivity : NewCreateUserInfoBaseActivity(), NewAreaSelectDialog.OnAreaCallBack {

    private lateinit var binding: NewActivityBmiAreaSetBinding
    override fun getTopFuTitle1(): String {
        return getString(R.string.bmi_standards)
    }

    override fun getTopFuTitle2(): String {
       return getString(R.string.p_sel_bmi_localstandard)
    }

    override fun getContentViewId(): Int {
        return R.layout.new_activity_bmi_area_set
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseBind.skinTopView.background=SkinManager.getInstance().getDrawable("new_set_center_top_bg")
        // This binds to the first child of baseBind.baseContentLl, so it has to run after
        // super.onCreate has set up baseBind.
        binding= NewActivityBmiAreaSetBinding.bind(baseBind.baseContentLl.getChildAt(0))
    }

    override fun next() {
        // With a null bean, the safe call gives null, and toString then stores the text "null".
        PrefsUtil.getInstance(this).bmiStrange=norAreaBean?.area.toString()
        startActivity(Intent(this, MainActivity::class.java))
        ActivityUtil.getInstance().finishAllActivity()
    }

    private lateinit var bmiRange:FloatArray
    private var norAreaBean: NewAreaSelectBean?=null
    private var isfromsetpage:Boolean=false
    override fun onStart() {
       super.onStart()
        binding.selectAreaTv.setOnClickListener(this)
        baseBind.userInfoNextTv.setText(getString(R.string.sure))
        //是默认地区还是设置地区的标识

        if (norAreaBean == null) norAreaBean= AreaUtil.getAreaBean(this)
        bmiRange = AreaCodeUtil.getAreaBmiRange(norAreaBean!!.area.toString())
        // Draws the scale for the current area at start, through the same path the dialog callback
        // uses.
        onArea(bmiRange,norAreaBean)
        setName(norAreaBean)
        binding.selectAreaTipsTv.setText(norAreaBean?.areaTips)

        // In settings mode the next button and numLl are hidden, so the choice is saved in
        // onDestroy rather than in next.
        isfromsetpage= intent.getBooleanExtra(ISFROMSETPAGE,false)
        if (isfromsetpage){
            baseBind.userInfoNextTv.visibility= View.GONE
            binding.numLl.visibility= View.GONE
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.selectAreaTv) {
            NewAreaSelectDialog(this, this,norAreaBean?.area.toString()).show()
        }
    }

    companion object {
        val ISFROMSETPAGE="ISFROMSETPAGE"
        fun toNewBMIAreaSelectActivity(context: Context) {
            context.startActivity(Intent(context, NewBMIAreaSelectActivity::class.java))
        }
    }



    /**
     * A null range is ignored, which keeps the previous area, name and scale.
     */
    override fun onArea(bmiRange: FloatArray?, autoSelectAreaBean: NewAreaSelectBean?) {
        if (bmiRange != null) {
            this.bmiRange=bmiRange
            this.norAreaBean=autoSelectAreaBean
            setName(autoSelectAreaBean)
            binding.selectAreaTipsTv.setText(autoSelectAreaBean?.areaTips)
            // bmiRange holds the outer limits at its two ends and the inner boundaries in between.
            // For example, [10, 18.5, 24, 28, 40] gives bmi [18.5, 24, 28] and resultRange
            // ["10.0", "40.0"]. The range needs at least two entries, or the array size here is
            // negative.
            val bmi = FloatArray(bmiRange.size - 2)
            for (i in bmi.indices) {
                bmi[i] = bmiRange[1 + i]
            }
            val colors = ArrayList<Int?>()
            for (i in StandardUtil.StandardSet.BMI.color.indices) {
                colors.add(StandardUtil.StandardSet.BMI.color[i])
            }
            val healthRange = arrayOfNulls<String>(bmi.size)
            val numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)
            numberFormat.maximumFractionDigits = 1
            for (i in healthRange.indices) {
                // Each inner boundary gets one label.
                healthRange[i] = "" + DecimalFormatUtils.getOneFloat(bmi[i])
            }
            val flags = StandardUtil.StandardSet.BMI.standards
            val resultRange = arrayOf("" + bmiRange[0], "" + bmiRange[bmiRange.size - 1])
            binding.indexCrv.setColors(colors)
            binding.indexCrv.setContent("BMI", resultRange, healthRange, flags, bmi, 0f, 0, -1)
        }
    }

    private fun setName(autoSelectAreaBean :NewAreaSelectBean?) {

        // For the default area, the name gets the matching country group in parentheses. The first
        // group whose contactCountries contains the current area code is used; if none matches,
        // the "other" string is used.
        if (autoSelectAreaBean?.area == Area.DEFAULT){
            val areaCode = LanguageUIUtil.getInstance(this).curArea

            //获取所有地区列表
            val areaBeanList = AreaUtil.getAreaBeanList(this)
            var countryName: String = MyAplication.context.getString(R.string.other)
            for (areaBean in areaBeanList) {
                if (areaBean.contactCountries.contains(areaCode)) {
                    countryName=areaBean.areaName.toString()
                    break
                }
            }
            val areaName="${autoSelectAreaBean?.areaName}($countryName)"
            binding.selectAreaTv.setText(areaName)
        } else {
            binding.selectAreaTv.setText(autoSelectAreaBean?.areaName)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
       if (isfromsetpage){
           val areaCode=norAreaBean?.area.toString()
           // This runs only in settings mode, where next is hidden and never saves.
           PrefsUtil.getInstance(this).bmiStrange=areaCode
       }
    }
}
