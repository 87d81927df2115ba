/*
 * Builds the detail rows shown for a bound scale (nickname, MAC, and the maker's name, phone and
 * address) and unbinds the device. setActivityContext must run before getProduct, because every
 * row label is read from that Activity. getProduct starts the product request, then publishes rows
 * from an empty ProductInfo; a successful response rebuilds them from the product info for the UI
 * language. Unbinding sets unboundDeviceStatus on success and shows a toast on failure.
 */
package com.solbevio.btcontrol.new_device.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.new_device.DeviceManager
import com.solbevio.btcontrol.new_device.bean.DeviceMsgBean
import com.solbevio.code.listener.ApiImplListener
import com.solbevio.code.util.LanguageUIUtil
import com.solbevio.code.util.MyMutableLiveData
import com.solbevio.mode.ProductInfo
import com.solbevio.mode.ScaleInfo
import com.solbevio.mode.json.JsonProductInfo
import com.solbevio.view.utils.HttpsBusiness
import com.google.gson.Gson
import com.luck.picture.lib.utils.ToastUtils
import java.lang.reflect.Type

class NewDeviceMsgViewModel(private val context: Application) : AndroidViewModel(context) {

    lateinit var scaleInfo: ScaleInfo
    /**
     * Read by setProductInfo for row labels; using it before setActivityContext throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    val scaleMsg: MyMutableLiveData<MutableList<DeviceMsgBean>> by lazy {
        MyMutableLiveData<MutableList<DeviceMsgBean>>()
    }

    val unboundDeviceStatus: MyMutableLiveData<Boolean> by lazy {
        MyMutableLiveData<Boolean>()
    }

    /**
     * One backing list, cleared and refilled on each rebuild, so scaleMsg always receives this
     * same mutable instance.
     */
    private val _scaleMsg: MutableList<DeviceMsgBean> = ArrayList()

    private val api = HttpsBusiness(context)

    fun setActivityContext(activity: Activity) {
        this.activity = activity
    }


    fun getProduct(scaleInfo: ScaleInfo) {
        api.setApiImplListener(object : ApiImplListener {
            override fun onSuccess(data: Any, dataType: Type) {
                val gson = Gson()
                // Round-trips the untyped response through JSON to turn it into a JsonProductInfo.
                val result = gson.fromJson(gson.toJson(data), JsonProductInfo::class.java)
                val productInfo: ProductInfo?
                productInfo = if (LanguageUIUtil.getInstance(context).isChinese) {
                    result.zh
                } else {
                    result.en
                }
                // If the entry for the chosen language is null, the rows already published stay as
                // they are.
                if (productInfo!=null){
                    setProductInfo(scaleInfo, productInfo)
                }

            }

            // Failures are ignored, leaving the placeholder rows in place.
            override fun onFailure(msg: String, code: Int) {

            }

        })
        api.getProductInfo(scaleInfo.product_id, null)
        // Placeholder rows from a fresh ProductInfo; any of its fields that are empty or null show
        // as "/".
        setProductInfo(scaleInfo,ProductInfo())
    }


    private fun setProductInfo(scaleInfo: ScaleInfo, productInfo: ProductInfo?) {
        // The rows are always built in this order: nickname, MAC, maker name, phone, address.
        productInfo?.run {
            _scaleMsg.clear()
            // Tagged NIKE_NAME so this row can be told apart from the others.
            _scaleMsg.add(DeviceMsgBean(activity.getString(R.string.nickname), scaleInfo.name,type=com.solbevio.btcontrol.new_device.bean.Type.NIKE_NAME))
            _scaleMsg.add(DeviceMsgBean("MAC", scaleInfo.mac))
            // TextUtils.isEmpty is true for null as well as "", so either case shows "/".
            _scaleMsg.add(
                DeviceMsgBean(
                    activity.getString(R.string.firm_info),
                    if (TextUtils.isEmpty(this.name)) "/" else this.name
                )
            )
            _scaleMsg.add(
                DeviceMsgBean(
                    activity.getString(R.string.firm_tel),
                    if (TextUtils.isEmpty(this.phone)) "/" else this.phone
                )
            )
            _scaleMsg.add(
                DeviceMsgBean(
                    activity.getString(R.string.firm_address),
                    if (TextUtils.isEmpty(this.address)) "/" else this.address,
                    isAddress = true
                )
            )
            scaleMsg.value = _scaleMsg
        }
    }

    /**
     * 解绑
     */
    fun unboudDevice(scaleInfo:ScaleInfo) {
        DeviceManager().unBindDevice(
            scaleInfo,
            object : DeviceManager.OnDeviceManagerListener {
                // On success only the flag is set; on failure the message, which may be null, is
                // shown as a toast and the flag is not touched.
                override fun onListener(status: Boolean, msg: String?) {
                    if (status) {
                        unboundDeviceStatus.value = true
                    } else {
                        ToastUtils.showToast(context,msg)
                    }
                }

            }
        )

    }
}
