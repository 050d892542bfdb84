/*
 * Inflates a zlib-compressed input file into the output file, streaming through an 8 KB buffer. On
 * success the input is deleted and true is returned; on any exception the partly written output is
 * deleted and false is returned.
 */
package app.download.status;

import com.tencent.mars.xlog.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.InflaterInputStream;

/**
 * 字体插件下载的是压缩字体（.c），解压为阅读器加载的字体文件
 */
public class FontConverter {

    public static final String TAG = "FontConverter";

    /**
     * @return 解压成功返回true，成功后删除压缩文件；失败时删除不完整的输出
     */
    public static boolean convert(String input, String output) {
        File in = new File(input);
        File out = new File(output);
        // With no input file nothing is created and no output is touched.
        if (!in.exists()) {
            Log.e(TAG, "convert: input not found " + input);
            return false;
        }
        byte[] buffer = new byte[8192];
        try (InputStream is = new InflaterInputStream(new BufferedInputStream(new FileInputStream(in)));
             OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            // The catch runs after try-with-resources has closed both streams, so the output file
            // is no longer open when it is deleted.
            out.delete();
            return false;
        }
        // Runs only after both streams have closed without error.
        in.delete();
        return true;
    }
}
