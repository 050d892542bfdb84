/*
 * Provides the application base class. It registers itself as the static instance when
 * constructed, fills AppConstant with screen metrics in the main process only, and falls back to a
 * folder on the SD card when the platform's external cache or files directory is unavailable. The
 * companion builds the image loader from the stored instance, so getInstance and initImageLoader
 * must run after construction. It also keeps a weak reference to the visible activity and forwards
 * reported exceptions to one optional listener.
 */
package com.qq.reader.core

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build

import com.qq.reader.core.config.AppConstant
import com.qq.reader.core.imageloader.core.DefaultConfigurationFactory
import com.qq.reader.core.imageloader.core.ImageLoader
import com.qq.reader.core.imageloader.core.ImageLoaderConfiguration
import com.qq.reader.core.utils.SysDeviceUtils
import com.tencent.mars.xlog.Log

import java.io.File
import java.lang.ref.WeakReference

open class BaseApplication : ApplicationInstance() {
    open fun setUIN() {

    }

    open fun appNetworkStart(
        activity: Activity?,
        intent: Intent?,
        pushMsg: String?
    ) {

    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var INSTANCE: BaseApplication? = null

        fun getInstance(): BaseApplication {
            // Throws if called before any BaseApplication has been constructed, since INSTANCE is
            // set only in init.
            return INSTANCE!!
        }

        var isDebugApplication = false


        fun initImageLoader() {
            try {
                val config = ImageLoaderConfiguration.Builder(INSTANCE!!.applicationContext)
                config.threadPriority(Thread.NORM_PRIORITY - 2)
                config.diskCacheFileNameGenerator(DefaultConfigurationFactory.createFileNameGenerator())
                val res = INSTANCE!!.applicationContext.resources
                val dm = res.displayMetrics
                // Screens with density 1.5 or less get small caches: the memory cache is capped at
                // 500 * 1024 only when a fifth of the max heap exceeds that, e.g. a 64 MB heap
                // gives about 13.4 million bytes, so the cap applies.
                if (dm.density <= 1.5) {
                    val maxMemory = Runtime.getRuntime().maxMemory()
                    if (maxMemory / 5 > 500 * 1024) {
                        config.memoryCacheSize(500 * 1024)
                    }
                    config.byteMemoryCacheSize(100 * 1024)
                } else {
                    config.byteMemoryCacheSize(5 * 1024 * 1024)
                }
                ImageLoader.getInstance().init(config.build())
            } catch (e: Exception) {
                Log.printErrStackTrace("BaseApplication", e, null, null)
                Log.e("QQReader", "erro sdcard ERROR")
            }

        }
    }

    init {
        INSTANCE = this
    }

    private var mExceptionListener: ExceptionListener? = null

    /**
     * Held weakly so the application does not keep a finished activity alive.
     */
    private var currentShowActivity: WeakReference<Activity>? = null
    var isMainProcess: Boolean = false
    var isAllowNet: Boolean = false




    override fun getExternalCacheDir(): File? {
        try {
            // Uses the platform cache directory only when the SDK string parses above 8 and the
            // directory exists; a non-numeric value throws, is caught, and falls through to the SD
            // card folder.
            if (null != Build.VERSION.SDK && Build.VERSION.SDK.toInt() > 8) {
                val file = super.getExternalCacheDir()
                if (null != file && file.exists()) {
                    return file
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Fall back to the app folder on the SD card
        val file = File(
            SysDeviceUtils.getSDcardPath() + ""
                        + AppConstant.DEFAULT_PATH
        )


        if (!file.exists()) {
            file.mkdir()
        }

        return file

    }

    override fun getExternalFilesDir(type: String?): File? {
        var file: File? = null
        try {
            file = super.getExternalFilesDir(type)
            if (null != file && file.exists()) {
                return file
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The same SD card folder is returned whatever type was requested.
        file = File(
            (SysDeviceUtils.getSDcardPath() + ""
                    + AppConstant.DEFAULT_PATH))

        if (!file.exists()) {
            file.mkdir()
        }

        return file
    }

    fun initDevice() {
        val dm = resources.displayMetrics
        AppConstant.screenWidth = dm.widthPixels
        AppConstant.screenHeight = dm.heightPixels
        AppConstant.screen_density = dm.density
        // Dpi is derived from density with 160 as the baseline, e.g. density 2.75 gives 440.
        AppConstant.screen_dpi = (dm.density * 160).toInt()
        AppConstant.statusBarHeight = SysDeviceUtils.getStatusBarHeight(this)
        AppConstant.navigationBarHeight = SysDeviceUtils.getNavigationBarHeight(this)
    }


    override fun onCreate() {
        super.onCreate()
        isMainProcess = SysDeviceUtils.isMainProcess()
        // Secondary processes skip device setup, leaving AppConstant screen values unset there.
        if (!isMainProcess) {
            return
        }
        initDevice()

    }

    fun getCurrentShowActivity(): Activity? {
        return currentShowActivity?.get()
    }

    fun setCurrentShowActivity(activity: Activity) {
        this.currentShowActivity = WeakReference(activity)
    }

    fun setExceptionListener(listener: ExceptionListener) {
        mExceptionListener = listener
    }

    fun reportException(e: Exception) {
        mExceptionListener?.onException(e)
    }

    interface ExceptionListener {
        fun onException(e: Exception)
    }
}
