/*
 * Reads the QAPM report host from the qapmdomain.json asset; getDomainJson loads and parses the
 * whole file, and getQAPMHost takes its host field.
 */
package com.qq.reader.monitor.utlis;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class QAPMUtli {

    public static String getQAPMHost(Context context) {
        JSONObject object = getDomainJson(context);
        // optString returns an empty string when the key is missing, so a failed read gives an
        // empty host rather than null.
        String result = object.optString("host");
        return result;
    }

    private static JSONObject getDomainJson(Context context) {
        StringBuilder sb = new StringBuilder();
        InputStream is = null;
        try {
            AssetManager am = context.getApplicationContext().getAssets();
            is = am.open("qapmdomain.json");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line;
            // Lines are joined without separators, which JSON parsing tolerates because newlines
            // between tokens are only whitespace.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            JSONObject object = new JSONObject(sb.toString());
            return object;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // 其他异常时返回空对象
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after any exception, including a null context caught as Throwable, so callers
        // always get a non-null object.
        return new JSONObject();
    }
}
