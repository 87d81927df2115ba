/*
 * Merges the app's daily log text files into one cache file, then zips it and uploads it through a
 * chain of callbacks. On creation it fixes the zip name from the current time and account id,
 * derives the zip path and remote key from that name, and starts the merge in viewModelScope.
 * toUploadZipFile waits for the merge, zips the selected file and asks the repository for a token,
 * passing this object as OnCallBack. Each override then starts the next step: token, upload,
 * posting the record, then cleanup and success, with faile reporting failure. The listener and
 * remark stored by toUploadZipFile are what the later callbacks use.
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

class MainViewModel: ViewModel(),OnCallBack {

    //所有文件名称时间，从小到大
    var allTime: List<String> = ArrayList()

    //所有的文件
    var allFile: Array<File>? = null
    /**
     * Optional; when it is unset, the result messages fall back to the application context.
     */
    private var mContext: Context? = null

    //当前选中的日志文件
    private val curSelectFile = MutableLiveData<File>()

    //文件ZIP名称
    private val zipFileName = MutableLiveData<String>()

    //文件ZIP路径
    private val zipFilePath = MutableLiveData<String>()

    //文件七牛key
    private val fileKey = MutableLiveData<String>()
    /**
     * Created fresh on each toUploadZipFile call, and tokenResult does nothing while it is null.
     */
    private var logRepository: LogRepository? =null
    private var onZipFileUploadListner: OnZipFileUploadListner? = null
    private var remark: String? = null

    // The merge of all logs, which an upload waits for
    private var mergeJob: Job? = null

    @JvmField
    val selectTime = MutableLiveData<String>()//当前的时间

    /**
     * Directory that holds the zip; it is set in init and emptied after a successful upload.
     */
    private var parentPath = ""

    init {
        // 获取所有文件
        getAllFileNames()
        // Ensures the zip directory exists before any zip is written into it.
        if (!FileUtil.isFileExist("/solbevio/log_zip/", Environment.DIRECTORY_DOCUMENTS)) {
            FileUtil.createSDDir("/solbevio/log_zip/", Environment.DIRECTORY_DOCUMENTS)
        }
        val id = DataEngine.getInstance(MyAplication.context).account.id
        // The name is the formatted current time, an underscore, the account id and ".zip". With
        // id 42 it ends in "_42.zip", and fileKey is the same name under "okok/log/".
        zipFileName.value =
            TimeUtil.getCurDate("yyyy-MM-dd_HH_mm_ss") + "_" + id + "." + "zip"
        parentPath = FileUtil.getDiskDir(BleAplication.getContexts(), Environment.DIRECTORY_DOCUMENTS) + "/solbevio/log_zip/"
        zipFilePath.value = parentPath + zipFileName.value.toString()
        fileKey.value = "okok/log/" + zipFileName.value.toString()
    }

    // 初始化设置
    fun setContext(context: Context) {
        mContext = context
    }



    /**
     * Launches the merge and keeps its Job in mergeJob so an upload can join it. The method
     * returns before the merge finishes.
     */
    private fun getAllFileNames(): List<String>? {
        // 使用协程作用域启动
        mergeJob = viewModelScope.launch {
            // File reads and writes run on Dispatchers.IO, and the results come back as a pair.
            // The LiveData values are then set on the scope's main dispatcher.
            val (file, curDate) = withContext(Dispatchers.IO) {
            val	repository = LogRepository()//进行初始化赋值
            val dirPath = FileUtil.getDiskDir(BleAplication.getContexts(), Environment.DIRECTORY_DOCUMENTS) + "/solbevio/log/"
            allFile = repository.getAllFiles(dirPath)
            //对allFile按照file文件名从小到大排序
            allFile?.sortBy {
                // Sorts by the date parsed from the name without ".txt", so a file named for an
                // earlier yyyy-MM-dd day is merged first.
                TimeUtil.getTimestamp(it.name.replace(".txt", "").trim(), "yyyy-MM-dd")
            }
            //获取当前缓存目录，用于临时存储所有数据
            val curDate = TimeUtil.getCurDate(Locale.ENGLISH)
            val file = File(
                MyAplication.context.externalCacheDir?.path,
                curDate + ".txt"
            )
            //将所有文件的内容写入到file中
            val allContent = allFile?.fold("") { acc, file ->
                acc + file.readText()
            }
            file.writeText(allContent ?: "")
            file to curDate
            }
            // The merged cache file, named after the current date, becomes the default selection
            // that an upload zips.
            curSelectFile.value = file
            selectTime.value = curDate

        }

        return null
    }

    //此方法应该在allFile已经获取数据之后再调用
    //根据文件名选择当前文件
    fun getCurSelectFile(fileName: String?) {

        //判断当前文件路径显示是否在记录中出现
        //获取当前选择的文件
        if (fileName != null && allFile != null) {
            // Selects the first file whose name contains fileName, so a partial name can match.
            // With no match, or a null fileName or allFile, the selection is left unchanged.
            allFile?.forEachIndexed { index, file ->
                val name = file.name
                if (name.contains(fileName)) {
                    //返回文件
                    curSelectFile.value = allFile?.getOrNull(index)
                    return
                }

            }
        }
    }

    //上传zip文件,会将当前选中的文件进行压缩
    fun toUploadZipFile(onZipFileUploadListner: OnZipFileUploadListner?, remark: String? = "") {
        this.onZipFileUploadListner = onZipFileUploadListner
        this.remark = remark
        logRepository = LogRepository()
        viewModelScope.launch {
        // Waits for the merge started in init so that curSelectFile is set before zipping. If the
        // merge has already finished, join returns at once.
        mergeJob?.join()
        //文件上传
        //先zip压缩日志文件
        if (logRepository?.txtToZipFile(
                curSelectFile.value,
                zipFilePath.value
            ) == true
        ) {
            //如果zip压缩文件成功则获取七牛token
            logRepository?.getQNToken(
                fileKey.value, this@MainViewModel
            )
        } else {
            // A failed zip ends the chain here, and no token is requested.
            onZipFileUploadListner?.onFile(MyAplication.getContexts().getString(R.string.comp_failed_p_try_again))

        }
        }

    }

    /**
     * Second step, reached once a token arrives: uploads the zip under fileKey. The !! relies on
     * init having set both the path and the key.
     */
    override fun tokenResult(token: String) {
        //获取到token后上传压缩包到七牛
        if (null != logRepository) {
            logRepository?.uploadZIPToQN(
                zipFilePath.value!!,
                token,
                fileKey.value!!, this
            )
        }
    }


    /**
     * Third step after the upload: sends the remark, the selected date and the key.
     */
    override fun zipUploadResult() {
        //如果压缩包上传成功，则上传压缩包信息到服务器
        logRepository?.uploadZIPMsgToService(
            remark,
            selectTime.value,
            fileKey.value, this
        )
    }

    /**
     * Final step: deletes every file in the zip directory, then reports success to the listener.
     */
    override fun zipMsgUploadResult() {
        //将所有文件夹里的文件都删除
        FileUtil.deleteDirAllFile(File(parentPath))
        val message = (mContext ?: MyAplication.getContexts()).getString(R.string.upload_success)
        onZipFileUploadListner?.onSuccuss(message)

    }

    /**
     * Shared failure path for the repository steps, taking its message from mContext when set.
     */
    override fun faile() {

        val message = (mContext ?: MyAplication.getContexts()).getString(R.string.upload_failed_p_try_again)
        onZipFileUploadListner?.onFile(message)

    }


}
