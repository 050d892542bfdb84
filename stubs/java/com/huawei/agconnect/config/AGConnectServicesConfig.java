package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Stand-in for Huawei AppGallery Connect core config (AGConnectServicesConfig), which no registry
 * serves. Reads agconnect-services.json from the app's assets, as the SDK does; a path such as
 * "client/app_id" walks the JSON objects. Missing file or key gives null.
 */
public class AGConnectServicesConfig {
    public static final String FILE_NAME = "agconnect-services.json";
    private final JSONObject root;

    private AGConnectServicesConfig(JSONObject root) {
        this.root = root;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        JSONObject json = new JSONObject();
        if (context != null) {
            try (InputStream in = context.getAssets().open(FILE_NAME)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                json = new JSONObject(out.toString("UTF-8"));
            } catch (Exception e) {
                json = new JSONObject();
            }
        }
        return new AGConnectServicesConfig(json);
    }

    public String getString(String path) {
        return getString(path, null);
    }

    public String getString(String path, String def) {
        if (path == null) {
            return def;
        }
        Object node = root;
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (!(node instanceof JSONObject) || !((JSONObject) node).has(part)) {
                return def;
            }
            node = ((JSONObject) node).opt(part);
        }
        return node == null || node instanceof JSONObject ? def : String.valueOf(node);
    }
}
