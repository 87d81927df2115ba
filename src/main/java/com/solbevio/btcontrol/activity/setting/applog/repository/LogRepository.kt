/*
 * Wraps the app-log upload steps: listing log files, zipping a file, getting an upload token,
 * sending the zip with the Qiniu UploadManager and reporting the upload to the server. The network
 * methods return nothing and report only through the given OnCallBack, with faile() as the shared
 * error path; a null callback drops the result. uploadZIPToQN needs the token string that
 * getQNToken or getQNTokenWithToken hands to tokenResult.
 */
package com.solbevio.btcontrol.activity.setting.applog.repository

import com.solbevio.btcontrol.activity.setting.applog.OnCallBack
import com.solbevio.btcontrol.utils.ZipUtils
import com.solbevio.code.MyAplication
import com.solbevio.code.listener.ApiImplListener
import com.solbevio.code.util.FileUtil
import com.solbevio.view.utils.HttpsBusiness
import com.qiniu.android.storage.UploadManager
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type

class LogRepository {

    /**
     * 获取文件夹下所有文件的列表
     *
     * @param fileParentPath 文件夹路径
     * @return File[]
     */
    suspend fun getAllFiles(fileParentPath: String):Array<File>?{
        // The result may be null, as the return type allows, so callers must check it before
        // iterating.
        return FileUtil.getAllFiles(fileParentPath)
    }

    /**
     * 文本文件转zip
     *
     * @param file 文本文件
     * @param zipFilePath zip 文件路径
     * @return true:转换成功 false:转换失败
     */
    fun txtToZipFile(file: File?, zipFilePath: String?):Boolean{
        // A null file returns false without touching zipFilePath.
        if (file != null) {
            // Creates or overwrites the file at zipFilePath before zipping starts.
            val zipOutputStream = FileOutputStream(File(zipFilePath))
            try {
                // Any exception thrown by ZipUtils.toZip becomes a false result instead of
                // propagating.
                ZipUtils.toZip(file.path, zipOutputStream, false)
                return true
            }catch (e:Exception){
                return false
            }
        }
        return false
    }

    /**
     * 获取七牛token
     *
     * @param key 上传到七牛的文件名称
     * @param onCallBack 回调接口
     */
    fun getQNToken(key: String?,onCallBack: OnCallBack?){
        var token = ""
        // A new HttpsBusiness per call keeps each listener tied to this one request.
        val bis = HttpsBusiness(MyAplication.context)
        bis.getRunCloudToken("chipscloud-run", key)
        // The listener is attached after the request call; success passes the response data as a
        // string to tokenResult, and failure calls faile() and drops msg and code.
        bis.setApiImplListener(object :ApiImplListener{
            override fun onSuccess(data: Any?, dataType: Type?) {
                token = data.toString()
                onCallBack?.tokenResult(token)
            }

            override fun onFailure(msg: String?, code: Int) {
                onCallBack?.faile()
            }

        })
    }

    /**
     * Same flow as getQNToken, except that accountToken is passed on to getRunCloudTokenWithToken.
     */
    fun getQNTokenWithToken(accountToken: String?, key: String?,onCallBack: OnCallBack?){
        var token = ""
        val bis = HttpsBusiness(MyAplication.context)
        bis.getRunCloudTokenWithToken(accountToken,"chipscloud-run", key)
        bis.setApiImplListener(object :ApiImplListener{
            override fun onSuccess(data: Any?, dataType: Type?) {
                token = data.toString()
                onCallBack?.tokenResult(token)
            }

            override fun onFailure(msg: String?, code: Int) {
                onCallBack?.faile()
            }

        })
    }

    /**
     * 上传zip到七牛
     *
     * @param zipFilePath zip文件路径
     * @param srcKey 上传到七牛的文件名称
     * @param token 七牛token
     * @param onCallBack 回调接口
     */
    fun uploadZIPToQN(zipFilePath: String,token: String,srcKey: String,onCallBack: OnCallBack?){
        var uploadOK = false
        val mUploadManager = UploadManager()
        // put takes the local zip path, the remote key and the token, and passes no upload
        // options; the completion handler runs once the upload ends, and only info.isOK chooses
        // zipUploadResult over faile().
        mUploadManager.put(zipFilePath, srcKey, token,{ key, info, response ->
            uploadOK = info.isOK
            if (uploadOK){
                onCallBack?.zipUploadResult()
            }else{
                onCallBack?.faile()
            }
        }, null)

    }

    /**
     * 上传zip日志信息到服务器
     *
     * @param remark 错误描述信息
     * @param date 错误日志参考日期
     * @param key 上传到七牛的文件名称
     * @param onCallBack 回调接口
     */
    fun uploadZIPMsgToService(remark: String?, date: String?, key: String?,onCallBack: OnCallBack?){
        val bis = HttpsBusiness(MyAplication.context)
        // Success carries no data to the caller, only zipMsgUploadResult(); failure goes to
        // faile().
        bis.uploadLogZip(remark, date, key)
        bis.setApiImplListener(object :ApiImplListener{
            override fun onSuccess(data: Any?, dataType: Type?) {
                onCallBack?.zipMsgUploadResult()
            }

            override fun onFailure(msg: String?, code: Int) {
                onCallBack?.faile()
            }

        })


    }

    /**
     * Same as uploadZIPMsgToService, with accountToken passed first to uploadLogZipWithToken.
     */
    fun uploadZIPMsgToServiceWithToken(accountToken: String?,remark: String?, date: String?,
                                       key: String?,onCallBack: OnCallBack?){
        val bis = HttpsBusiness(MyAplication.context)
        bis.uploadLogZipWithToken(accountToken,remark, date, key)
        bis.setApiImplListener(object :ApiImplListener{
            override fun onSuccess(data: Any?, dataType: Type?) {
                onCallBack?.zipMsgUploadResult()
            }

            override fun onFailure(msg: String?, code: Int) {
                onCallBack?.faile()
            }

        })


    }


}
