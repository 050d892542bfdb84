/*
 * Data holder for an app's package name, version code, version name, app name and cur_version.
 */
package com.qq.reader.common.web.js.bean;

import com.qq.reader.common.gsonbean.BaseBean;

public class AppInfo extends BaseBean {
    public String packageName;
    public int versionCode;
    public String versionName;
    public String appName;
    public String cur_version;
}
