/*
 * Decides whether a url's host is on a domain whitelist kept as a JSON object with one array per
 * build type, "debug" or "release". The single lazily built instance loads whitelist.json from
 * AppConstant.ROOT_PATH and falls back to the bundled asset of the same name. updateWhitelist
 * forwards the new data to WebBinderPoolUtil, merges its "whiteList" array under the current build
 * type's key and rewrites the local file. isUrlInWhiteList extracts the url's host and accepts an
 * exact match or a subdomain of any entry for the current build type.
 */
package com.qq.reader.web;

import android.text.TextUtils;

import com.qq.reader.appconfig.AppDebug;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.web.multiprocess.WebBinderPoolUtil;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * android h5白名单
 * android server下发json数据之后需要解析并且保存至本地，以便下次进行读取，如果本地文件损坏或者被删除，则读取assets目录下的配置
 */
@SuppressWarnings("all")
public class WhiteListUtil {
    /**
     * Volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile WhiteListUtil instance;
    /**
     * Stays null if both the local file and the asset fail to load; isUrlInWhiteList then returns
     * false until setWebWhiteist creates an object.
     */
    private JSONObject whitelist;
    private static final String fileName = "whitelist.json";
    private static final String TAG = "WhiteList";

    public static WhiteListUtil getInstance() {
        if (null == instance) {
            synchronized (WhiteListUtil.class) {
                if (null == instance) {
                    instance = new WhiteListUtil();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings({"ConstantConditions"})
    private WhiteListUtil() {
        initWhiteList();
    }

    /**
     * 初始化whiteList
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void initWhiteList() {
        if (null != whitelist) {
            return;
        }
        File file = new File(AppConstant.ROOT_PATH + fileName);
        InputStream open = null;
        try {
            // The local file wins over the asset; if it is missing, unreadable or not valid JSON,
            // control falls through to the asset.
            if (file.exists()) {
                open = new FileInputStream(file);
                byte[] readStringFromInputStream = FileUtils.readStringFromInputStream(open, "UTF-8");
                String content = new String(readStringFromInputStream);
                whitelist = new org.json.JSONObject(content);
                if (null != open) {
                    open.close();
                    open = null;
                }
                return;
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "error:" + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e(TAG, "error:" + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != open) {
                try {
                    open.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // assets
        InputStream inputStream = null;
        try {
            inputStream = BaseApplication.Companion.getINSTANCE().getResources().getAssets()
                                                   .open(fileName);
            // The asset is read into one buffer sized from available() and parsed as UTF-8 JSON.
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            // 将信息存储在字节数组里面
            inputStream.read(buffer);
            String strFile = new String(buffer, "UTF-8");
            whitelist = new JSONObject(strFile);
            if (null != inputStream) {
                inputStream.close();
                inputStream = null;
            }
            Log.i(TAG, "whitelist = " + whitelist);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新白名单并保存到本地文件
     * @param webwhitelist JSON格式数据
     */
    public void updateWhitelist(String webwhitelist) {
        // The raw string is forwarded before it is parsed, whether or not it turns out to be
        // valid.
        WebBinderPoolUtil.updateWebWhiteList(webwhitelist);
        try {
            File file = new File(AppConstant.ROOT_PATH + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // The file gets the whole merged object, not just the payload; e.g. with
            // {"release":[...]} in memory and payload {"whiteList":["a.com"]} in a debug build,
            // the file becomes {"release":[...],"debug":["a.com"]}.
            setWebWhiteist(webwhitelist);
            byte[] buffer = whitelist.toString().getBytes();
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(buffer);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析下发的白名单数据，按debug/release保存
     * @param webwhitelist String形数据
     */
    public void setWebWhiteist(String webwhitelist) {
        // A payload without "whiteList", with an empty array, or with invalid JSON leaves the
        // current list unchanged; otherwise only the current build type's key is replaced.
        if (null == whitelist) {
            whitelist = new JSONObject();
        }
        try {
            JSONObject jsonObject = new JSONObject(webwhitelist);
            if (!jsonObject.has("whiteList")) {
                return;
            }
            JSONArray jsonArray = jsonObject.optJSONArray("whiteList");
            if (null != jsonArray && jsonArray.length() > 0) {
                String type = AppDebug.isDebug() ? "debug" : "release";
                whitelist.putOpt(type, jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The url must be http or https, after decoding, to yield a host; any other url gives false.
     */
    public boolean isUrlInWhiteList(String url) {
        if (TextUtils.isEmpty(url) || whitelist == null) {
            return false;
        }
        JSONArray domains;
        String type = AppDebug.isDebug() ? "debug" : "release";
        domains = whitelist.optJSONArray(type);
        if (domains == null) {
            return false;
        }
        int length = domains.length();
        // 判断是否在白名单内
        for (int i = 0; i < length; i++) {
            String dom = domains.optString(i);
            boolean ret = isUrlHostMatchWhitelist(url, dom);
            if (ret) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断url的host是否与白名单域名相同，或为其子域名
     */
    public boolean isUrlHostMatchWhitelist(String url, String domain) {
        String hostByURI = getHostByURI(url);
        if (TextUtils.isEmpty(hostByURI) || TextUtils.isEmpty(domain)) {
            Log.i(TAG, "url or whitelist is null");
            return false;
        }
        String configHost = getWhiteListHost(domain);
        if (TextUtils.isEmpty(configHost)) {
            Log.e(TAG, "white list host is null");
            return false;
        }
        if (configHost.equals(hostByURI)) {
            return true;
        }
        // 防止仅后缀字符相同、但并非子域名的host被误匹配
        if (hostByURI.endsWith(configHost)) {
            try {
                // With configHost "qq.com": "book.qq.com" leaves prefix "book.", which ends in a
                // dot and passes the pattern, so it matches; "myqq.com" leaves "my", so it does
                // not.
                String prefix = hostByURI.substring(0, hostByURI.length() - configHost.length());
                if (!prefix.endsWith(".")) {
                    return false;
                }
                // The prefix may hold only letters, digits, dots and hyphens.
                String regExp = "^[A-Za-z0-9.-]+$";
                return prefix.matches(regExp);
            } catch (IndexOutOfBoundsException e) {
                Log.e(TAG, "IndexOutOfBoundsException" + e.getMessage());
                return false;
            } catch (Exception e) {
                // Other exceptions are logged and fall through to false.
                Log.e(TAG, "Exception : " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * return URI.getHost
     */
    public String getHostByURI(String urlStr) {
        String host = null;
        if (TextUtils.isEmpty(urlStr)) {
            Log.i(TAG, "url is null");
            return host;
        }
        try {
            // rawStr keeps the url undecoded, with only spaces and # encoded, for the host
            // comparison below.
            String rawStr = urlStr.replaceAll(" ", "%20").replaceAll("#", "%23");
            // Decoding first means a percent-encoded url is judged by its decoded host. A url that
            // is already a full http(s) url must also have the same host before decoding.
            urlStr = URLDecoder.decode(urlStr, "UTF-8");
            // 对空格和#进行编码，使其能被URI解析
            urlStr = urlStr.replaceAll(" ", "%20");
            urlStr = urlStr.replaceAll("#", "%23");

            if (!urlStr.startsWith("http://") && !urlStr.startsWith("https://")) {
                Log.e(TAG, "url don't starts with http or https");
                return host;
            }
            URI uri = new URI(urlStr);
            if (rawStr.startsWith("http://") || rawStr.startsWith("https://")) {
                String rawHost = new URI(rawStr).getHost();
                if (rawHost == null || !rawHost.equals(uri.getHost())) {
                    return host;
                }
            }
            host = uri.getHost();
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "getHostByURI error : " + e.getMessage());
        } catch (URISyntaxException e) {
            Log.e(TAG, "getHostByURI error : " + e.getMessage());
        }
        return host;
    }

    /**
     * An entry without a scheme, such as "qq.com", is used as the host as it stands; an entry with
     * a scheme is reduced to its host by getHostByURI.
     */
    private String getWhiteListHost(String whiteListUrl) {
        if (TextUtils.isEmpty(whiteListUrl)) {
            Log.i(TAG, "white list url is null");
            return null;
        }
        if (!whiteListUrl.startsWith("http://") && !whiteListUrl.startsWith("https://")) {
            return whiteListUrl;
        }

        return getHostByURI(whiteListUrl);
    }
}
