/*
 * Reads the bundled asset qapmdomain.json into a JSONObject and exposes its "host" entry.
 * readDomainConfig never returns null: when the asset cannot be opened, read or parsed, it logs
 * the error and yields an empty object, so getHost then returns an empty string instead of
 * failing.
 */
package qapm.domain;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class DomainConfigLoader {

    public static JSONObject readDomainConfig(Context context) {
        JSONObject jsonObject = null;
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getApplicationContext().getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("qapmdomain.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined without separators, and JSON treats line breaks between tokens
                // as whitespace, so the parsed result is the same.
                stringBuilder.append(line);
            }
            jsonObject = new JSONObject(stringBuilder.toString());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            return jsonObject;
        }
    }

    public static String getHost(Context context) {
        JSONObject jsonObject = readDomainConfig(context);
        // optString gives an empty string when the key is absent.
        String value = jsonObject.optString("host");
        return value;
    }
}
