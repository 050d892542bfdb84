package com.ixlefen.paylibrary.net.volley;

/**
 * Log tag of the pay network layer.
 */
public class VolleyLog {
    public static String TAG = "Volley";
}
