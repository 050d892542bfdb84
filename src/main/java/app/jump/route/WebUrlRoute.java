/*
 * Opens web links carried in the push message. isSupportedUrl compares a "version_num" query value
 * with the app's version code. handle() then checks that the message is not empty and looks at the
 * jump name. It opens the link in a new task or in the current one, chosen by the code that
 * JumpCodes returns. In both cases a sex parameter is appended first. No names are added in
 * initSupportedUrls.
 */
package app.jump.route;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.jump.JumpCodes;
import app.jump.JumpHelper;
import app.jump.PushUrlHandler;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.qurl.JumpActivityParameter;

import java.util.List;

public class WebUrlRoute extends PushUrlHandler {

    public WebUrlRoute(Activity activity, String jumpUrl, String pushMessage) {
        super(activity, jumpUrl, pushMessage);
    }

    @Override
    public void initSupportedUrls(List<String> supportedJumpUrls) {
    }

    /**
     * Starts the page with FLAG_ACTIVITY_NEW_TASK and request code 10000. openUrl below uses the
     * same request code without the flag.
     */
    public void openUrlNewTask(String url) {

        JumpHelper.openUrlNewTask(getActivity(), url, new JumpActivityParameter()
                .setJumpType(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setRequestCode(10000));
    }

    public void openUrl(String url) {

        JumpHelper.openUrl(getActivity(), url, false, new JumpActivityParameter()
                .setRequestCode(10000));
    }

    /**
     * 在url地址后面加上性别参数
     */
    public String appendSexParam(String url) {
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        // The separator depends on whether a query already exists. "a.html" becomes
        // "a.html?sex=<g>", and "a.html?x=1" becomes "a.html?x=1&sex=<g>".
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        sb.append("sex=").append(CommonConfig.getGselect());
        return sb.toString();
    }

    @Override
    public boolean isSupportedUrl() {
        // A message without a query is always supported. Otherwise the first parameter whose text
        // contains "version_num" decides the result, and later parameters are ignored.
        String query = Uri.parse(getPushMessage()).getQuery();

        if (query == null) {
            return true;
        }

        String[] params = query.split("&");

        for (String param : params) {
            if (param.contains("version_num")) {
                String[] keyAndValue = param.split("=");
                // "version_num" and "version_num=" both split to one element, so the version
                // becomes 0 and the link counts as supported. With "version_num=120" and app
                // version 130, 120 <= 130 gives true.
                boolean hasValue = keyAndValue.length == 2;

                int jumpUrlVersion = 0;
                if (hasValue) {
                    // A non-numeric value throws NumberFormatException.
                    jumpUrlVersion = Integer.parseInt(param.split("=")[1]);
                }

                int appVersion = CommonConfig.getVersionCode();

                return jumpUrlVersion <= appVersion;
            }
        }

        //没有版本参数默认都支持
        return true;
    }

    @Override
    public boolean handle() throws Exception {
        String jumpUrl = getJumpUrl();
        String pushMessage = getPushMessage();

        if (TextUtils.isEmpty(pushMessage)) {
            return false;
        }
        //使用默认的
        if (jumpUrl == null) {
            openUrlNewTask(pushMessage);
            return true;
        }
        if (!getPushMessage().startsWith("http://") && !getPushMessage().startsWith("https://")) {
            return false;
        }

        // Code 21 opens in a new task and code 22 opens in the current task. Any other code
        // returns false.
        int jumpUrlName = JumpCodes.codeOf(jumpUrl);
        switch (jumpUrlName) {
            case 21: {//在新的任务中打开
                openUrlNewTask(appendSexParam(pushMessage));
                return true;
            }
            case 22: {//在当前的任务打开
                openUrl(appendSexParam(pushMessage));
                return true;
            }
        }
        return false;
    }
}
