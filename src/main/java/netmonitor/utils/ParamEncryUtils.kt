/*
 * Encrypts a parameter string in hybrid form. The text is AES-encrypted to hex with a key and IV
 * from AesCipherUtil. That key and IV, as hex joined by "_", are then RSA-encrypted with RsaKeys'
 * public key and Base64-encoded. The two results fill an EncryptKVBean2 as value and key, and
 * failures are printed or logged rather than thrown.
 */
package netmonitor.utils

import android.text.TextUtils
import android.util.Log
import app.netmonitor.encrypt.AesCipherUtil
import app.netmonitor.encrypt.Base64Util
import app.netmonitor.encrypt.EncryptKVBean2
import app.netmonitor.encrypt.HexUtil
import app.netmonitor.encrypt.RSA2
import app.netmonitor.encrypt.RsaKeys
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class ParamEncryUtils {
    companion object {

        fun encryptParams(srcStr: String): EncryptKVBean2 {
            // Each field stays an empty string unless its step succeeds, so callers always get a
            // bean back, even on failure.
            val kvBean = EncryptKVBean2("", "")

            // Empty input returns the bean with both fields empty.
            if (!TextUtils.isEmpty(srcStr)) {
                val dkey = AesCipherUtil.generateKeyAndIv()["dkey"]!! as ByteArray
                val iv = AesCipherUtil.generateKeyAndIv()["iv"]!! as ByteArray
                if (!HexUtil.isEmpty(dkey) && !HexUtil.isEmpty(iv)) {
                    try {
                        val encryPWord: String = AesCipherUtil.encryptToHex(
                            srcStr, dkey,
                            iv
                        )
                        kvBean.encryptValue = encryPWord
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    if (!HexUtil.isEmpty(dkey) && !HexUtil.isEmpty(iv)) {
                        // AES key and iv as hex, joined by "_", then RSA-encrypted
                        val dk = HexUtil.toHexString(dkey) + "_" + HexUtil.toHexString(
                            iv
                        )
                        // A null result, from empty input or an RSA or Base64 exception, leaves
                        // encryptKey empty while encryptValue may already be set.
                        val edkValue = encryptToBase64(dk)
                        if (edkValue != null) {
                            kvBean.encryptKey = edkValue
                        }
                    }

                    // 最终结果
                    return kvBean
                }
            }

            // 最终结果
            return kvBean
        }

        /**
         * RSA加密为Base64
         */
        fun encryptToBase64(data: String): String? {
            var encryPWord: String? = null
            if (TextUtils.isEmpty(data)) {
                return null
            }
            var srcBytes = ByteArray(0)
            try {
                srcBytes = data.toByteArray(Charset.forName("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            try {
                // The UTF-8 bytes are encrypted with the public key string and the cipher bytes
                // are Base64-encoded; any exception here leaves the result null.
                val encryptedData: ByteArray =
                    RSA2.encryptWithPublicKey(srcBytes, RsaKeys.PUBLIC_KEY_STRING)
                encryPWord = Base64Util.encodeBase64(encryptedData)
            } catch (e: java.lang.Exception) {
                Log.d(AesCipherUtil.TAG, "encrypt e = $e")
                e.printStackTrace()
            }
            return encryPWord
        }
    }
}
