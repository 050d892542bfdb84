/*
 * Loads a native library and installs the hookers that subclasses register, keeping track of which
 * hooks actually took. connect loads the library, removes earlier hooks, re-registers the hookers
 * and hooks them. disconnect unhooks and resets the flags so that a later connect does the work
 * again. The library-loaded flag survives disconnect.
 */
package com.tencent.qapmsdk.iocommon.hook

import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.util.SoUtil

abstract class JniBridge() {
    @JvmField
    protected var isSoLoaded: Boolean = false
    @JvmField
    protected var isHookSuccess: Boolean = false
    private val hookers = ArrayList<IHooker>()
    private val hookedHookers = ArrayList<IHooker>()
    private var isLoadLib: Boolean = false


    private fun loadJni(libName: String): Boolean {
        // Once loaded, later calls skip loading even if a different libName is passed.
        if (isLoadLib) {
            return true
        }
        isLoadLib = SoUtil.loadLibrary(libName)
        return isLoadLib
    }

    private fun doHook(): Boolean {
        var isAllSuccess = true
        if (isSoLoaded) {
            hookers.forEach {
                // "&&" stops at the first failure: if A succeeds and B fails, C is never hooked,
                // hookedHookers is [A] and the result is false.
                isAllSuccess = isAllSuccess && it.hook().also { ok -> if (ok) hookedHookers.add(it) }
            }
        }
        return isAllSuccess
    }

    private fun doUnhook() {
        // Every hook that was installed is removed, even after a partly failed connect.
        hookedHookers.forEach {
            it.unHook()
        }
        hookedHookers.clear()
    }

    fun disconnect() {
        doUnhook()
        isSoLoaded = false
        isHookSuccess = false
    }

    /**
     * 注册hooker
     */
    abstract fun registerHookers()

    fun registerHooker(hooker: IHooker) {
        hookers.add(hooker)
    }

    fun connect(soName: String): Boolean {
        Logger.d(TAG, "connect isHookSuccess:  $isHookSuccess")
        // After a partial failure this is false, so the next call retries.
        if (isHookSuccess) {
            return true
        }
        if (!loadJni(soName)) {
            Logger.e(TAG, "install loadJni failed")
            return false
        }
        //注册hooker
        doUnhook()
        hookers.clear()
        registerHookers()
        try {
            isSoLoaded = true
            isHookSuccess = doHook()
        } catch (e: Error) {
            Logger.e(TAG, "call jni method error ")
        }
        return isHookSuccess
    }

    companion object {
        private const val TAG = "QAPM_iocommon_JniBridge"
    }

}
