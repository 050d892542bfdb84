package com.qq.reader.activity;

/**
 * The app's web browser screen; it shows the page given as extra "com.qq.reader.WebContent".
 */
public class WebBrowser extends WebBrowserForContents {
}
