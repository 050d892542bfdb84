/*
 * Holds global switches for HTTP logging and prints a message to the debug log inside a box,
 * pretty-printing JSON objects and arrays with four-space indents.
 */
package com.qq.reader.core.http;

import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Switches and helpers for logging HTTP responses.
 */
public class HttpLogUtil {

    private static final String TAG = "HttpLog";
    /**
     * Used both to join the head line to the message and to split the result into boxed lines.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static boolean useHttpLog = false;
    public static boolean useFormatJsonLog = false;

    /**
     * Logs msg pretty-printed when it is a JSON object or array, otherwise as is.
     */
    public static void printJson(String tag, String msg, String headString) {
        String message;
        try {
            // Only the first character is checked, so JSON with leading whitespace is printed
            // unformatted.
            if (msg.startsWith("{")) {
                message = new JSONObject(msg).toString(4);
            } else if (msg.startsWith("[")) {
                message = new JSONArray(msg).toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            // Text that looks like JSON but fails to parse is printed as is.
            message = msg;
        }
        message = headString + LINE_SEPARATOR + message;
        Log.d(TAG, "╔═══════════════════════════════════════════════════════════════════════════════════════");
        Log.d(TAG, tag);
        // Splitting lets every line, including each line of indented JSON, get the border prefix.
        for (String line : message.split(LINE_SEPARATOR)) {
            Log.d(TAG, "║ " + line);
        }
        Log.d(TAG, "╚═══════════════════════════════════════════════════════════════════════════════════════");
    }
}
