/*
 * Prepares request parameters in two layers. encryptString passes a string to AES.encrypt with a
 * key and IV taken from AES.getKeys(), then joins their hex forms with an underscore and hands
 * that to rsaEncrypt. rsaEncrypt runs RSA.encryptPublicKey with Constans.PUBLIC_KEY_STRING and
 * URL-safe Base64 encodes the output. Both methods live in the companion object, keep no state of
 * their own, and report most failures through a null result or empty bean fields.
 */
package com.ixlefen.cooperate.reader.free.netmonitor.utils

import android.text.TextUtils
import android.util.Log
import com.ixlefen.cooperate.reader.free.netmonitor.secrecy.AES
import com.ixlefen.cooperate.reader.free.netmonitor.secrecy.Base64Utils
import com.ixlefen.cooperate.reader.free.netmonitor.secrecy.Constans
import com.ixlefen.cooperate.reader.free.netmonitor.secrecy.EncryptKVBean
import com.ixlefen.cooperate.reader.free.netmonitor.secrecy.RSA
import com.ixlefen.cooperate.reader.free.netmonitor.secrecy.Utils
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * 加密
 */
class ParamEncryUtils{

    companion object{

        /**
         * @param data
         * @return 默认 UTF-8 编码
         */
        public fun rsaEncrypt(data: String): String? {
            // Empty input returns null before any key work; any exception from the RSA step or the
            // encoding is logged and also gives null.
            if (TextUtils.isEmpty(data)) {
                return null
            }
            var source = ByteArray(0)

            try {
                source = data.toByteArray(charset("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            var result1: String? = null
            try {

                val encryData = RSA.encryptPublicKey(source, Constans.PUBLIC_KEY_STRING)
                val resulta = encryData
                result1 = Base64Utils.encodeURLSafe(resulta)

            } catch (e: Exception) {
                Log.d(AES.TAG, "encrypt e = $e")
                e.printStackTrace()
            }

            return result1
        }

        public fun encryptString(srcStr: String): EncryptKVBean {
            val encryptKVBean = EncryptKVBean("", "")
            if (TextUtils.isEmpty(srcStr)) {
                return encryptKVBean
            }

            // The !! throws NullPointerException if the map lacks "dkey" or "iv", so those entries
            // must exist before this runs.
            val dkey = AES.getKeys().get("dkey")!! as ByteArray
            val iv = AES.getKeys().get("iv")!! as ByteArray

            if (Utils.isEmpty(dkey) || Utils.isEmpty(iv)) {
                return encryptKVBean
            }

            // A failure here leaves the value empty but still fills in the key below.
            try {
                val encryptValue = AES.encrypt(srcStr, dkey, iv)
                encryptKVBean.setEncryptValue(encryptValue)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (!Utils.isEmpty(dkey) && !Utils.isEmpty(iv)) {
                val encrptKey = Utils.toHex(dkey) + "_" + Utils.toHex(iv)
                val rslt = ParamEncryUtils.rsaEncrypt(encrptKey)
                if (rslt != null) {
                    encryptKVBean.setEncryptKey(rslt)
                }
            }
            return encryptKVBean
        }


    }


}
