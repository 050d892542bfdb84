/*
 * Decides whether to show a guide linking to an ad page and opens that page, taking title and link
 * from the ad service's first ad. isShowGuide works on a status passed in, while
 * requestJalteZaInfo fetches a status in the background and VipInfoTaskListener stores it for
 * getVipStatus. The ad check, title and link each query the ad service anew.
 */
package app.jalteza

import android.app.Activity
import android.text.TextUtils

import app.facade.ServiceRouter
import app.jump.JumpUtils

import com.qq.reader.bookhandle.buy.jalteza.GetJalteZaInfoTask
import com.qq.reader.bookhandle.buy.jalteza.JalteZaInfo
import com.qq.reader.common.json.GsonUtil
import com.qq.reader.core.readertask.ReaderTaskHandler
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask
import com.tencent.mars.xlog.Log

object JalteZaUtil {
    private var TAG = "JalteZaUtil"

    /** Java callers reach the members through JalteZaUtil.Companion as well as INSTANCE. */
    @JvmField
    val Companion: JalteZaUtil = this

    /**
     * Alias of isShowGuide, as is needShowVipGuide.
     */
    fun shouldShowGuide(status: Int): Boolean = isShowGuide(status)

    fun needShowVipGuide(status: Int): Boolean = isShowGuide(status)

    fun getGuideText(): String = getJalteZaGuideTitle()

    fun openJalteZa(activity: Activity, from: String) = jumpJalteZa(activity, from)

    /**
     * Stays at -1 until a response is parsed. -1 is outside 1–3, so isJalteZa(-1) is false.
     */
    @Volatile
    private var vipStatus = -1

    fun isShowGuide(status: Int): Boolean {
        // True only when status is outside 1–3 and a first ad exists with non-empty title and
        // link; status 2 gives false whatever the ad.
        return !isJalteZa(status) && hasJalteZaAd() && !TextUtils.isEmpty(getJalteZaGuideTitle()) && !TextUtils.isEmpty(getJalteZaLinkUrl())
    }

    private fun hasJalteZaAd(): Boolean {
        var hasAd = false
        // False when either the ad service or its first ad is null.
        val adService = ServiceRouter.getAdService()
        if (adService != null) {
            val ad = adService.firstAdv

            Log.d(TAG, "hasJalteZaAd = $ad != null")
            hasAd = ad != null
        }
        return hasAd
    }

    fun getVipStatus(): Int {
        // Last parsed status, or -1 before any response; isShowGuide does not read it.
        return vipStatus
    }

    fun requestJalteZaInfo() {
        // The result arrives asynchronously in VipInfoTaskListener; on a connection error
        // vipStatus keeps its last value.
        ReaderTaskHandler.getInstance().addTask(GetJalteZaInfoTask(VipInfoTaskListener()))
    }

    fun isJalteZa(status: Int): Boolean {
        // statuses 1, 2 and 3 count as VIP
        val isVip = status == 1 || status == 2 || status == 3
        Log.d(TAG, "isVip = $isVip")
        return isVip
    }

    fun getJalteZaGuideTitle(): String {
        var title: String = ""
        // Stays empty when there is no ad service or no first ad.
        val adService = ServiceRouter.getAdService()
        if (adService != null) {

            val advInfo = adService.firstAdv
            if (advInfo != null) {
                Log.d(TAG, "Month Vip guide title = ${advInfo.advTitle}")
                title = advInfo.advTitle
            }
        }
        return title
    }

    private fun getJalteZaLinkUrl(): String {
        var link: String = ""
        val adService = ServiceRouter.getAdService()
        if (adService != null) {

            val advInfo = adService.firstAdv
            if (advInfo != null) {
                Log.d(TAG, "Month Vip guide link url = ${advInfo.advLinkUrl}")
                link = advInfo.advLinkUrl

            }
        }
        return link
    }

    fun jumpJalteZa(activity: Activity, from: String) {
        val URL = getJalteZaLinkUrl()
        // The from value is appended with an ampersand, so link L and from x give L&from=x.
        JumpUtils.jump(activity, "$URL&from=$from", null)
    }


    private class VipInfoTaskListener : ReaderJSONNetTaskListener {
        override fun onConnectionError(task: ReaderProtocolTask, ex: Exception) {
            Log.e(TAG, "requestJalteZaInfo error  " + ex.message)
        }

        /**
         * Parses the body into JalteZaInfo and stores its status; vipStatus is volatile so readers
         * on other threads see the write.
         */
        override fun onConnectionRecieveData(task: ReaderProtocolTask, str: String, time: Long) {
            Log.d(TAG, "requestJalteZaInfo result $str")
            val vipInfo = GsonUtil.parseJsonWithGson(str, JalteZaInfo::class.java)
            vipStatus = (vipInfo as JalteZaInfo).status
        }
    }


}
