/*
 * Contract for one hook: hook reports whether it was installed, and unHook removes it.
 */
package com.tencent.qapmsdk.iocommon.hook

interface IHooker {

    fun hook(): Boolean

    fun unHook()
}
