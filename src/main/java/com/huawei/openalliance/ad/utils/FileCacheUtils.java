package com.huawei.openalliance.ad.utils;

import android.content.Context;

import com.huawei.openalliance.ad.AdLogger;

import java.io.File;

public class FileCacheUtils
{
    public static final String TAG = "cd";

    /**
     * 缓存文件是否过期
     * 
     * @param context context
     * @param url 文件路径
     * @param cacheTime 缓存过期时间
     * @return true if cache file outdated
     */
    public static boolean isFileOutdated(Context context, String url,
            final long cacheTime)
    {
        // A blank path or a file that cannot be resolved is reported as not outdated, the same as
        // a fresh cache.
        if (BlankUtils.isBlank(url))
        {
            AdLogger.warn(TAG, "file path is empty");
            return false;
        }
        // Both methods resolve the path under the "normal" category, so saving and the expiry
        // check address the same file.
        File config = FileUtils2.getFile(context, url, "normal");
        if (config == null)
        {
            return false;
        }
        return FileUtils2.isExpired(config, cacheTime);
    }

    /**
     * 存储数据到本地
     * 
     * @param context context
     * @param url 文件路径
     * @param contentJson 待存储数据
     * @return 是否存储成功
     */
    public static boolean saveFileContent(Context context, String url,
            String contentJson)
    {
        // A blank path or a file that cannot be resolved reports failure without writing anything.
        if (BlankUtils.isBlank(url))
        {
            AdLogger.warn(TAG, "file path is empty");
            return false;
        }
        final File config = FileUtils2.getFile(context, url, "normal");
        if (config == null)
        {
            return false;
        }
        return FileUtils2.writeToFile(contentJson, config);
    }
}
