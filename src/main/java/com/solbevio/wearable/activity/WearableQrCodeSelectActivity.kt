/*
 * Lets the user pick a gallery image as the QR code for one app and bind it. The tab index and
 * type ordinal from the launching intent go to WearableQrCodeBoundViewModel. That ViewModel's app
 * type and bitmap are observed to set the title and the preview. Tapping the preview first
 * explains and then requests storage read permission before it opens the gallery. The picked image
 * comes back in onActivityResult and is stored in the ViewModel, which then refreshes the preview.
 * The confirm button runs the bind and keeps a loading dialog up until its callback.
 */
package com.solbevio.wearable.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.PhotoUtils
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.view.dialog.LoadDialog
import com.solbevio.view.dialog.PermissionDescriptionDialog
import com.solbevio.view.utils.OnPermissionBackToSettingUtils
import com.solbevio.wearable.R
import com.solbevio.wearable.databinding.WearableQrcodeSelectLayoutBinding
import com.solbevio.wearable.model.WearableBusinessCardType
import com.solbevio.wearable.model.WearablePurchaseQrCodeType
import com.solbevio.wearable.viewmodel.WearableQrCodeBoundViewModel
import com.permissionx.guolindev.PermissionX

class WearableQrCodeSelectActivity : CommonWhiteActivity() {

    private lateinit var viewModel: WearableQrCodeBoundViewModel
    private lateinit var binding: WearableQrcodeSelectLayoutBinding

    companion object{
        /**
         * type is the tab index (0 business card, 1 purchase) and appType is the ordinal within
         * that tab's enum. These keys must match the ones read in getParamsFromIntent.
         */
        fun toActivity(context: Context, type: Int, appType: Int){
            val intent = Intent(context, WearableQrCodeSelectActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("appType", appType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WearableQrcodeSelectLayoutBinding.inflate(layoutInflater, contentLayout, false)
        setContentSubView(binding.root, getString(R.string.qrcode_binding))
        changeLayoutBg(0xFFF8F8F9.toInt())

        viewModel = ViewModelProvider(this).get(WearableQrCodeBoundViewModel::class.java)
        getParamsFromIntent(intent)
        initViews()
        observeModels()
    }

    private fun getParamsFromIntent(intent: Intent?){
        intent?.let {
            // If an extra is missing, it falls back to 0, which means the business card tab and
            // the first constant of its enum.
            val tabType = it.getIntExtra("type", 0)
            val appType = it.getIntExtra("appType", 0)
            viewModel.setAppType(tabType, appType)
        }
    }

    private fun initViews(){
        binding.qrcodeContainer.setOnClickListener {
            toPickerImg()
        }

        binding.okBt.setOnClickListener {
            // A new loading dialog is created on each tap and stays up until bindQrCode calls
            // back.
            val loadDialog = LoadDialog.getShowDialog(this)
            loadDialog.show()
            viewModel.bindQrCode {
                // runOnUiThread lets the dialog be dismissed even when bindQrCode calls back off
                // the main thread.
                runOnUiThread{
                    loadDialog.dismiss()
                }
            }
        }

        // Shows any bitmap the ViewModel already holds, for example one kept across a
        // configuration change. If there is none, the add icon stays visible.
        updateQrCodeImg(viewModel.qrCodeBitmap)
    }

    private fun updateQrCodeImg(bitmap: Bitmap?){
        if(bitmap == null){
            binding.addIcon.visibility = View.VISIBLE
        } else {
            binding.addIcon.visibility = View.GONE
            binding.qrcodeImg.setImageBitmap(bitmap)
        }
    }

    private fun toPickerImg(){
        // From API 33 (TIRAMISU), image reads need READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE, so the permission requested depends on the running SDK.
        val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mutableListOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // An in-app explanation dialog comes first. The system request starts only when the user
        // confirms, and cancelling does nothing.
        PermissionDescriptionDialog.showPermissionDescDialog(this,
            getString(R.string.open_storage_permissions_title),
            getString(R.string.open_storage_permissions_desc2),object :
                PermissionDescriptionDialog.PermissionOpenCallback {
                override fun onSure() {
                    // PermissionX shows its reason dialog for denials that can be asked again and
                    // sends permanently denied ones to the settings helper.
                    PermissionX.init(this@WearableQrCodeSelectActivity)
                        .permissions(permissionList)
                        .onExplainRequestReason { scope, deniedList ->
                            scope.showRequestReasonDialog(
                                deniedList,
                                getString(R.string.open_storage_permissions_desc2),
                                getString(R.string.sure), getString(R.string.cancel)
                            )
                        }
                        .onForwardToSettings { scope, deniedList ->
                            OnPermissionBackToSettingUtils.onPermissionBackToSettings(
                                this@WearableQrCodeSelectActivity,
                                deniedList,
                                getString(R.string.open_storage_permissions_desc2)
                            )
                        }.request { allGranted, grantedList, deniedList ->
                            LogUtil.i("TAG", "权限申请结果:$allGranted" + grantedList.toString())
                            // The gallery opens only when every requested permission is granted. A
                            // partial grant or no grant ends the flow here.
                            if (allGranted) {
                                // The picked image comes back through onActivityResult with
                                // request code 1010.
                                startActivityForResult(
                                    PhotoUtils.getGalleryPickerIntent(),
                                    1010
                                )
                            }
                        }
                }

                override fun onCancel() {}

            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The parsed bitmap goes to the ViewModel rather than straight to the view, and the bitmap
        // observer then calls updateQrCodeImg.
        viewModel.setQrCodeBitmap(PhotoUtils.parsePickerResult(this, resultCode, data))
    }

    private fun observeModels(){
        // Both observers are bound to this activity's lifecycle, so the title and preview follow
        // whatever the ViewModel holds.
        viewModel.observeAppType(this) {
            updateAppTitle(it)
        }
        viewModel.observeQrCodeBitmap(this){
            updateQrCodeImg(it)
        }
    }

    /**
     * The parameter is typed Any? because the app type can be either enum. Each enum supplies its
     * own display name, and any other value falls to the last branch.
     */
    private fun updateAppTitle(type: Any?){
        setTitleText(when(type){
            is WearablePurchaseQrCodeType -> type.getName(this)
            is WearableBusinessCardType -> type.getName(this)
            else -> ""
        })
    }
}
