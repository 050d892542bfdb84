package com.qq.reader.common.utils.networkUtil;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.qq.reader.common.define.DomainInitializerImpl;
import com.tencent.mars.xlog.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 3322.org服务返回公网地址
 */
public class PublicIPUtil {
    /**
     * Lines are appended without their terminators, and the buffer is never cleared, so a second
     * execute on the same instance appends to the earlier result.
     */
    public StringBuffer resultBuffer = new StringBuffer();
    public IPCallback callBack;
    public String url;

    /**
     * The address comes from the domain configuration unless a non-empty url is passed, which
     * takes precedence.
     */
    public PublicIPUtil(String url, IPCallback callBack) {
        this.callBack = callBack;
        this.url = DomainInitializerImpl.getDomainJson().optString("member_3322_org");
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
        }
    }

    public void execute() {
        new PublicIpAsync().execute();
    }


    public class PublicIpAsync extends AsyncTask<Void, Void, Integer> {
        private PublicIpAsync() {
        }

        @Override
        public Integer doInBackground(Void... voids) {
            int status = 0;
            // status reported when an exception occurs; 0 once the response was accepted
            int errorStatus = -1;
            try {
                URL url = new URL(PublicIPUtil.this.url);
                url.openConnection();
                HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();

                httpConn.setUseCaches(false);
                httpConn.setRequestMethod("GET");
                httpConn.setRequestProperty("user-agent",
                        "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.7 Safari/537.36");
                if (httpConn.getResponseCode() == 200) {
                    errorStatus = 0;
                    InputStream responseStream = httpConn.getInputStream();
                    BufferedReader r = new BufferedReader(new InputStreamReader(responseStream));
                    String readLine;
                    try {
                        while ((readLine = r.readLine()) != null) {
                            resultBuffer.append(readLine);
                        }
                    } finally {
                        try {
                            r.close();
                        } finally {
                            httpConn.disconnect();
                        }
                    }
                } else {
                    status = -1;
                }
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
                status = errorStatus;
            }

            return status;
        }

        @Override
        public void onPostExecute(Integer status) {

            if (status != 0 || TextUtils.isEmpty(resultBuffer.toString())) {
                callBack.onResult("0.0.0.0\n");
            } else {
                callBack.onResult(resultBuffer.toString() + "\n");
            }

        }
    }
}
