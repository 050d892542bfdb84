/*
 * Decides whether a URL's host is allowed by matching it against domain lists held in one JSON
 * object with a "debug" and a "release" array; HttpDebugConfig.isDevEnv chooses which array is
 * used. The lazily created singleton loads that object once, from whitelist.json under
 * AppConstant.ROOT_PATH if that file parses, otherwise from the bundled asset of the same name.
 * saveWhiteList merges a server-supplied "whiteList" array into the current environment's key and
 * writes the whole object back to that file, so later loads prefer it. isInWhiteList uses getHost2
 * to parse hosts and isSubdomainOf to compare them.
 */
package app.webutil;

import android.text.TextUtils;

import app.net.http.HttpDebugConfig;
import web.bridge.WebJsRouter;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.FileUtils;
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

public class WhiteList {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile WhiteList instance;
    /**
     * Null until a load or merge sets it; while null, isInWhiteList returns false for every URL.
     */
    public JSONObject whiteList;

    public WhiteList() {
        this.loadWhiteList();

    }

    public static WhiteList getInstance() {
        if (instance == null) {
            synchronized (WhiteList.class) {
                if (instance == null) {
                    instance = new WhiteList();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing once an object is loaded. The file under ROOT_PATH wins when it exists and
     * parses; if it is missing, unreadable or holds invalid JSON, control falls through to the
     * asset copy.
     */
    public final void loadWhiteList() {
        if (this.whiteList != null) {
            return;
        }
        File file = new File(AppConstant.ROOT_PATH + "whitelist.json");
        try {
            if (file.exists()) {
                InputStream is = new FileInputStream(file);
                String json = new String(FileUtils.readStringFromInputStream(is, "UTF-8"));
                this.whiteList = new JSONObject(json);
                is.close();
                return;
            }
        } catch (FileNotFoundException e) {
            Log.e("WhiteList", "error:" + e.getMessage());
            Log.printErrStackTrace(e, null, null);
        } catch (JSONException e) {
            Log.e("WhiteList", "error:" + e.getMessage());
            Log.printErrStackTrace(e, null, null);

        } catch (IOException e) {
            Log.printErrStackTrace(e, null, null);
        }

        try {
            int size;
            // Reads the asset in one read sized by available(); if parsing fails here too,
            // whiteList stays null.
            InputStream is = BaseApplication.Companion.getINSTANCE().getResources().getAssets().open("whitelist.json");
            // 获取文件的字节数
            size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            String json = new String(buffer, "UTF-8");
            this.whiteList = new JSONObject(json);
            is.close();
            Log.i("WhiteList", "whitelist = " + this.whiteList);
        } catch (UnsupportedEncodingException e) {
            Log.printErrStackTrace(e, null, null);
        } catch (IOException e) {
            Log.printErrStackTrace(e, null, null);
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * An empty URL, no loaded object, or a missing or empty array for the current environment all
     * give false; otherwise the result is true as soon as any entry matches.
     */
    public boolean isInWhiteList(String url) {
        if (!TextUtils.isEmpty(url) && this.whiteList != null) {
            JSONArray list;
            if (HttpDebugConfig.isDevEnv()) {
                list = whiteList.optJSONArray("debug");
            } else {
                list = whiteList.optJSONArray("release");
            }
            if (list != null && list.length() != 0) {
                for (int i = 0; i < list.length(); ++i) {
                    if (this.isSubdomainOf(url, list.optString(i))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only the current environment's array is replaced, and the other key is kept. A missing or
     * empty "whiteList" array changes nothing, and invalid JSON is logged with the lists left as
     * they were, though a null object still becomes an empty one.
     */
    public void mergeWhiteList(String json) {
        if (this.whiteList == null) {
            this.whiteList = new JSONObject();
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("whiteList")) {
                JSONArray list = jsonObject.optJSONArray("whiteList");
                if (list != null && list.length() > 0) {
                    if (HttpDebugConfig.isDevEnv()) {
                        whiteList.putOpt("debug", list);
                    } else {
                        whiteList.putOpt("release", list);
                    }

                }
            }

        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }

    }

    public void saveWhiteList(String json) {
        // The raw JSON is handed to WebJsRouter before being merged and written.
        WebJsRouter.updateWhiteList(json);
        try {
            File file = new File(AppConstant.ROOT_PATH + "whitelist.json");
            if (!file.exists()) {
                file.createNewFile();
            }

            mergeWhiteList(json);
            // Writes the merged object, both environment keys included, replacing the file's
            // previous contents.
            byte[] b = whiteList.toString().getBytes();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(b);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            Log.printErrStackTrace(e, null, null);
        } catch (IOException e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    public final String resolveHost(String url) {
        String host;
        if (TextUtils.isEmpty(url)) {
            Log.i("WhiteList", "white list url is null");
            return null;
        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
            host = url;
        } else {
            host = this.getHost2(url);
        }

        return host;
    }

    public boolean isSubdomainOf(String sub, String whiteListDomainUrl) {
        String subDomain = this.getHost2(sub);
        if (!TextUtils.isEmpty(subDomain) && !TextUtils.isEmpty(whiteListDomainUrl)) {
            String whiteListDomain = this.resolveHost(whiteListDomainUrl);
            if (TextUtils.isEmpty(whiteListDomain)) {
                Log.e("WhiteList", "white list host is null");
                return false;
            } else if (whiteListDomain.equals(subDomain)) {
                return true;
            } else if (subDomain.endsWith(whiteListDomain)) {
                try {
                    String firstDomain = subDomain.substring(0, subDomain.length() - whiteListDomain.length());
                    if (!firstDomain.endsWith(".")) {
                        return false;
                    } else {
                        // The remaining prefix may hold only letters, digits, dots and hyphens.
                        String domainRegex = "^[A-Za-z0-9.-]+$";
                        return firstDomain.matches(domainRegex);
                    }
                } catch (IndexOutOfBoundsException e) {
                    Log.e("WhiteList", "IndexOutOfBoundsException" + e.getMessage());
                    return false;
                } catch (Exception e) {
                    Log.e("WhiteList", "Exception : " + e.getMessage());
                    return false;
                }
            } else {
                return false;
            }
        } else {
            Log.i("WhiteList", "url or whitelist is null");
            return false;
        }
    }

    /**
     * Percent-decodes first, so an encoded host is compared in decoded form. A malformed %
     * sequence makes the decoder throw IllegalArgumentException, which ends here as null. Only
     * http and https URLs yield a host.
     */
    public String getHost2(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                Log.i("WhiteList", "url is null");
                return null;
            } else {
                url = URLDecoder.decode(url, "UTF-8");
                // Decoded spaces and '#' characters, including any that were present literally,
                // are escaped again so they cannot break URI parsing or start a fragment.
                url = url.replaceAll(" ", "%20");
                url = url.replaceAll("#", "%23");//对#进行转义
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    Log.e("WhiteList", "url don't starts with http or https");
                    return null;
                } else {
                    URI uri = new URI(url);
                    // URI.getHost returns null when the authority is not a valid server name,
                    // which callers treat as having no host.
                    return uri.getHost();
                }
            }
        } catch (UnsupportedEncodingException e) {
            Log.e("WhiteList", "getHostByURI error : " + e.getMessage());
        } catch (URISyntaxException e) {
            Log.e("WhiteList", "getHostByURI error : " + e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.printErrStackTrace(e, null, null);
        }

        return null;
    }
}
