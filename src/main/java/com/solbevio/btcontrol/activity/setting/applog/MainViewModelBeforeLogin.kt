/*
 * Gathers the app's daily log files into one text file, zips it and uploads it through
 * LogRepository, then reports the outcome to an OnZipFileUploadListner. Construction starts the
 * merge on a background coroutine and fixes the zip name, path and upload key, and toUploadZipFile
 * waits for that merge before zipping. The upload then runs as a chain of OnCallBack calls on this
 * object: tokenResult starts the file upload, zipUploadResult sends the log details, and
 * zipMsgUploadResult clears the zip folder and reports success. faile reports failure at any step.
 * The listener, remark and repository are kept in fields so these callbacks can reach them.
 */
package com.solbevio.btcontrol.activity.setting.applog

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.setting.applog.repository.LogRepository
import com.solbevio.btlib.BleAplication
import com.solbevio.code.MyAplication
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.FileUtil
import com.solbevio.code.util.TimeUtil
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModelBeforeLogin: ViewModel(), OnCallBack {

    private var mContext: Context? = null
    /**
     * Sent with both the token request and the log-details request; only setContext sets it, so it
     * stays null unless that is called first.
     */
    private var accountToken: String? = null
    @JvmField
    val selectTime = MutableLiveData<String>()
    var allTime = mutableListOf<String>()
    private val curSelectFile = MutableLiveData<File>()
    private val zipFileName = MutableLiveData<String>()
    private val zipFilePath = MutableLiveData<String>()
    private val fileKey = MutableLiveData<String>()
    private var logRepository:LogRepository? = null
    private var onZipFileUploadListner:OnZipFileUploadListner? = null
    /**
     * Log files sorted oldest first by the date in their names; null until the merge has read the
     * folder.
     */
    var allFile: Array<File>? = null
    private var parentPath = ""
    private var remark:String? = null;
    // The merge of all logs, which an upload waits for
    private var mergeJob: Job? = null

    init {
        getAllFileNames()
        if(!FileUtil.isFileExist("/solbevio/log_zip/", Environment.DIRECTORY_DOCUMENTS)){
            FileUtil.createSDDir("/solbevio/log_zip/", Environment.DIRECTORY_DOCUMENTS)
        }
        val id = DataEngine.getInstance(MyAplication.context).account.id;
        // The name joins the current time and the account id, so id 42 gives a name ending in
        // "_42.zip"; the path and the key below both reuse it.
        zipFileName.value = TimeUtil.getCurDate("yyyy-MM-dd_HH_mm_ss")+"_$id.zip"
        parentPath = FileUtil.getDiskDir(BleAplication.getContexts(),Environment.DIRECTORY_DOCUMENTS)+"/solbevio/log_zip/"
        zipFilePath.value = parentPath + "${zipFileName.value}"
        fileKey.value = "okok/log/${zipFileName.value}"
    }

    fun setContext(context: Context, token: String?){
        this.mContext = context
        this.accountToken = token
    }

    // Merges all log files, ordered by date, into one file named after today's date
    private fun getAllFileNames(): List<String>? {
        // The job is kept so toUploadZipFile can join it; the returned null carries nothing.
        mergeJob = viewModelScope.launch {
            val (file1, curDate) = withContext(Dispatchers.IO) {
            val logRepository = LogRepository()
            val curPath = FileUtil.getDiskDir(BleAplication.getContexts(),Environment.DIRECTORY_DOCUMENTS)+"/solbevio/log/"
            allFile = logRepository.getAllFiles(curPath)
            // Names are expected as yyyy-MM-dd.txt, and the extension is stripped before parsing
            // so files sort by date rather than by name.
            allFile = allFile?.sortedBy { file -> TimeUtil.getTimestamp(file.name.replace(".txt","").trim(),"yyyy-MM-dd") }?.toTypedArray()
            val curDate = TimeUtil.getCurDate(Locale.ENGLISH)
            val file1 = File(MyAplication.context.externalCacheDir?.path,"$curDate.txt")
            var str =""
            // An empty or missing log folder leaves the string empty, so the merged file is
            // written empty.
            allFile?.forEach {
                str += it.readText()
            }
            file1.writeText(str);
            file1 to curDate
            }
            // Set on the main thread after the IO block returns, replacing any choice
            // getCurSelectFile made before the merge ended.
            curSelectFile.setValue(file1)
            selectTime.value = curDate
        }
        return null
    }

    /**
     * Selects the first file whose name contains fileName; a null name or no match leaves the
     * selection unchanged.
     */
    fun getCurSelectFile(fileName: String?){
        fileName?.let {
            allFile?.apply {
                forEachIndexed { index, file ->
                    if (file.name.contains(fileName)){
                        curSelectFile.value = if(index in indices) elementAt(index) else null
                        return
                    }
                }
            }
        }
    }
    fun toUploadZipFile(onZipFileUploadListner:OnZipFileUploadListner?, remark : String? = ""){
        this.onZipFileUploadListner = onZipFileUploadListner
        this.remark = remark
        logRepository = LogRepository()
        viewModelScope.launch {
        // The zip step needs curSelectFile, which is set only when the merge ends.
        mergeJob?.join()
        // A false or null zip result counts as failure, and the listener gets the
        // compression-failed message.
        if(logRepository!!.txtToZipFile(curSelectFile.value, zipFilePath.value) == true){
            logRepository?.getQNTokenWithToken(accountToken, fileKey.value, this@MainViewModelBeforeLogin)
        }else{
            onZipFileUploadListner?.onFile(MyAplication.getContexts().getString(R.string.comp_failed_p_try_again))
        }
        }
    }

    override fun tokenResult(token: String) {
        logRepository?.uploadZIPToQN(zipFilePath.value!!,token,fileKey.value!!,this)
    }

    override fun zipUploadResult(){
        logRepository?.uploadZIPMsgToServiceWithToken(accountToken,remark, selectTime.value, fileKey.value,this)
    }

    override fun zipMsgUploadResult() {
        // Deletes the uploaded zip and everything else in the zip folder before reporting success.
        FileUtil.deleteDirAllFile(File(parentPath))
        onZipFileUploadListner?.onSuccuss(if (mContext == null) MyAplication.getContexts().getString(R.string.upload_success) else mContext!!.getString(R.string.upload_success))
    }

    override fun faile() {
        onZipFileUploadListner?.onFile(if (mContext == null) MyAplication.getContexts().getString(R.string.upload_failed_p_try_again) else mContext!!.getString(R.string.upload_failed_p_try_again))
    }


}
