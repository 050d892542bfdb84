/*
 * Helpers for files, streams and assets that share no state. Each method builds its own path or
 * stream: strings are written as UTF-8, streams are read into one string, an EPUB cache folder is
 * located from a URL and cleared, and asset names are looked up in one folder.
 */
package app.util.text;

import android.content.Context;
import android.content.res.AssetManager;

import app.config.AppPaths;

import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileHelper {


    /**
     * 写文件(如没有则创建)
     */
    public static void writeFile(String filePath, String content) {
        try {
            File file = new File(filePath);
            // Parent directories are created only when the file is missing, and append mode is
            // off, so existing content is replaced.
            if (!file.exists()) {
                File dir = file.getParentFile();
                dir.mkdirs();
            }
            FileOutputStream outStream = new FileOutputStream(file, false);
            try {
                outStream.write(content.getBytes("UTF-8"));
                outStream.flush();
            } finally {
                outStream.close();
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * 读流（按行读取，行之间不保留换行符）
     */
    public static String readStream(InputStream inStream) throws Exception {
        BufferedInputStream bufferedStream = new BufferedInputStream(inStream);
        StringBuilder sb = new StringBuilder();
        // Decodes with the platform default charset and drops line breaks, so "a\nb" yields "ab".
        BufferedReader reader = new BufferedReader(new InputStreamReader(bufferedStream));
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    /**
     * 删除缓存EPUB文件夹
     */
    public static void deleteCache(String url) {
        if (url == null) {
            return;
        }
        int hashCode = url.hashCode();
        int lastIndex = url.lastIndexOf("/");
        // URLs without a slash, or whose last segment has no dot, are ignored.
        if (lastIndex == -1) {
            return;
        }
        String tempStr = url.substring(lastIndex + 1);
        lastIndex = tempStr.lastIndexOf(".");
        if (lastIndex == -1) {
            return;
        }
        String fileName = tempStr.substring(0, lastIndex);
        String cachePath = new StringBuffer().append(AppPaths.epubDirPath).append(hashCode).append(fileName).toString();
        File file = new File(cachePath);
        if (!file.exists()) {
            return;
        }
        FileUtils.clear(file);
    }

    /**
     * 判断Asset资源是否存在
     */
    public static boolean assetExists(Context context, String fileName) {
        String[] list;
        AssetManager assets = context.getAssets();
        try {
            // Only the "bookstore" asset folder is searched, and the name is trimmed first, so "
            // a.json " matches "a.json".
            list = assets.list("bookstore");
            for (int i = 0; i < list.length; i++) {
                if (list[i].equals(fileName.trim())) {
                    System.out.println(fileName + "存在");
                    return true;
                }
            }
        } catch (IOException e) {
            Log.printErrStackTrace(e, null, null);
            System.out.println(fileName + "不存在");
            return false;
        }
        System.out.println(fileName + "不存在");
        return false;
    }
}
