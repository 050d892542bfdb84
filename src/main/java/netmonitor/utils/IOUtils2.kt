/*
 * Reads text into strings. readText joins the lines of a stream and lets IOExceptions reach the
 * caller. readAssetText reads a named asset from the app's assets in one pass. It returns an empty
 * string if opening or reading fails, and it closes the reader either way.
 */
package netmonitor.utils

import android.content.Context
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class IOUtils2 {

    companion object {
        @Throws(IOException::class)
        fun readText(inputStream: InputStream): String {

            val reader = BufferedReader(InputStreamReader(inputStream))

            val builder = StringBuilder()
            var s: String? = null
            try {
                // readLine drops line terminators, so lines are joined with no separator: "a\nb"
                // yields "ab".
                while (reader.readLine().also { s = it } != null) {
                    builder.append(s)
                }
            } catch (e: IOException) {
                throw e
            }
            return builder.toString()
        }

        fun readAssetText(context: Context, fileName: String): String {
            var assetReader: BufferedReader? = null
            val assetBuilder = StringBuilder()
            return try {
                assetReader = BufferedReader(
                        InputStreamReader(context.getAssets().open(fileName))
                    )
                assetReader.readText()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                assetBuilder.clear()
                ""
            } catch (e: IOException) {
                e.printStackTrace()
                assetBuilder.clear()
                ""
            } finally {
                // The reader is null only when opening the asset threw; close errors are printed
                // and do not change the value already returned.
                if (assetReader != null) {
                    try {
                        assetReader.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
