/*
 * Acts as a screen with no UI of its own that takes the incoming link from the intent data, strips
 * everything up to and including the "deeplink" marker plus one character, and hands the result to
 * JumpUtils when it is supported. The activity finishes at the end of onCreate, whether or not a
 * jump happened.
 */
package com.qq.reader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.jump.JumpUtils;

public class DeepLinkTransformActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String schemeUrl = null;
        if (intent == null) {
            finish();
        }
        String intentStr = intent.getDataString();
        if (TextUtils.isEmpty(intentStr)) {
            finish();
        }
        schemeUrl = extractDeepLink(intentStr);
        if (schemeUrl == null) {
            // the links of the other schemes the manifest sends here (androidqqreader50, wxhnreader0|1) come as they are
            schemeUrl = intentStr;
        }
        if (JumpUtils.isSupportedUrl(schemeUrl)) {
            JumpUtils.jumpTo(this, schemeUrl);
        }
        // Runs after a jump and when nothing was supported alike, so this activity never stays on
        // the back stack.
        finish();
    }

    // Returns what follows "deeplink" and the one separator character after it.
    public final String extractDeepLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int index = url.indexOf("deeplink");
        if (index < 0) {
            return null;
        }
        int startDeepLink = (index + "deeplink".length()) + 1;
        // A url ending exactly in "deeplink" gives start = length + 1 and returns null; a url with
        // one character after the marker returns an empty string.
        if (startDeepLink > url.length()) {
            return null;
        }
        return url.substring(startDeepLink);
    }
}
