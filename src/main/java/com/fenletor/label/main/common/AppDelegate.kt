package com.fenletor.label.main.common

import android.app.Application
import android.content.Context
import android.os.HandlerThread
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.Logger
import com.fenletor.common.log.CustomCsvFormatStrategy
import com.fenletor.common.log.CustomDiskLogStrategy
import com.fenletor.label.main.core.Config
import com.fenletor.label.main.ui.favourite.model.MyObjectBox
import com.fenletor.label.main.utils.FileUtils
import io.objectbox.BoxStore
import java.io.File

/**
 * Since this class instantiates as a singleton, it is possible to maintain application level states.
 */
class AppDelegate: Application(), Thread.UncaughtExceptionHandler {

    private val _uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?
    var boxStore: BoxStore? = null

    init {
        // The previous default handler is captured before onCreate installs this class, so crashes
        // can still be passed on to it.
        _uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    // -------------------------------------------------------------------------------------------
    // Application context, accessible through AppDelegate.getAppContext()
    // -------------------------------------------------------------------------------------------
    companion object {
        @JvmStatic
        var appContext: Context? = null
            private set
        @JvmStatic
        fun initializeAppContext(context: Context) {
            appContext = context.applicationContext
        }

        // The disk writer's thread of the last configLogger call
        private var logThread: HandlerThread? = null

        @JvmStatic
        private fun configLogger() {
            // With an empty mode prefix no adapter is added at all, so both console and disk
            // logging stay off.
            val modePrefix = Config.modePrefix
            // modePrefix 是空的就不需要 log
            if (modePrefix.isEmpty()) return

            //----------------- 配置 logger
            Logger.addLogAdapter(AndroidLogAdapter())
            //----------------- 配置 logger

            //----------------- 配置 log 路徑&檔名
            val fileUtils = FileUtils(appContext)
            val customLogDirectoryPath = fileUtils.baseDir + File.separator + Config.APP_LOCAL_DIR + File.separator + Config.LOCAL_LOGS_DIR //pass in the directory like folder1/folder2/folder3
            //----------------- 配置 log 路徑&檔名

            //----------------- 配置 log 內容
            val threadName = "AndroidFileLogger.$customLogDirectoryPath"
            // Disk writes run on this thread's looper. The thread must be started before its
            // looper is read. Each call starts another thread and quits the previous one once its
            // queued writes are done.
            val ht = HandlerThread(threadName)
            ht.start()
            logThread?.quitSafely()
            logThread = ht
            val customHandler = CustomDiskLogStrategy.WriteHandler(ht.looper, customLogDirectoryPath, modePrefix)
            val customDiskLogStrategy = CustomDiskLogStrategy(customHandler)
            val customCsvFormatStrategy = CustomCsvFormatStrategy.newBuilder()
                .logStrategy(customDiskLogStrategy)
                .build()

            Logger.addLogAdapter(DiskLogAdapter(customCsvFormatStrategy))
            //----------------- 配置 log 內容
        }

        @JvmStatic
        fun rebuildLogger() {
            // Adapters are cleared first so that rebuilding does not add them twice and duplicate
            // every line.
            Logger.clearLogAdapters()
            configLogger()
        }
    }

    override fun onCreate() {
        super.onCreate()

        initializeAppContext(applicationContext)
        // The logger builds its file path from appContext, so the context must be set first.
        configLogger()
        // Global app handlers and variables for all app components accessible within the process.
        Thread.setDefaultUncaughtExceptionHandler(this)
        boxStore = MyObjectBox.builder()
            .androidContext(this)
            .build()

    }

    override fun uncaughtException(thread: Thread, throwable: Throwable?) {
        if (throwable == null) return
        Logger.e(throwable,"throwable")
        // This throws if no default handler existed when the class was constructed.
        _uncaughtExceptionHandler!!.uncaughtException(thread, throwable)
    }
}
