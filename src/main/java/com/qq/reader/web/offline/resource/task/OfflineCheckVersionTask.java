/*
 * Describes a POST request to the "app/webapp-meta" path of the reader domain, set in the
 * constructor, with a JSON body built on each getRequestContent call.
 */
package com.qq.reader.web.offline.resource.task;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineCheckVersionTask extends ReaderProtocolJSONTask {
  public static final String TAG = "OfflineCheckVersionTask";

  public OfflineCheckVersionTask() {

    mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "app/webapp-meta";
    Log.i(TAG, "mUrl:" + mUrl);
  }

  @Override
  public String getRequestMethod() {
    return "POST";
  }

  @Override
  public String getRequestContent() {
    // The body is {"uri": SERVER_URL followed by File.separator}; the separator is "/" on Android,
    // so the server receives the base URL with a trailing slash.
    String uri = ServerUrl.SERVER_URL + File.separator;
    JSONObject jsonObject = null;
    try {
      jsonObject = new JSONObject();
      jsonObject.put("uri", uri);
    } catch (JSONException e) {
      Log.printErrStackTrace(TAG, e, null, null);
      e.printStackTrace();
    }
    Log.i("OFFLINE_TEST_TAG", "request uri:" + uri);
    return jsonObject.toString();
  }

  @Override
  public String getContentType() {
    return "application/json";
  }
}
