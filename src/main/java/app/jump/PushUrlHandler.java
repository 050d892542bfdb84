/*
 * Base for push-link handlers. The constructor stores the raw url, the jump url and a weak
 * reference to the activity, parses the raw url into params, and then has the subclass fill its
 * supported jump urls. Subclasses implement handle(). Callers can check isSupportedUrl() and
 * attach a push message, which openWithPushMessage() copies into the jump parameter.
 */
package app.jump;

import android.app.Activity;
import android.net.Uri;

import app.upgrade.service.UpgradeHelper2;

import com.qq.reader.qurl.JumpActivityParameter;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * PushUrlHandler 推送，处理链接跳转的处理类
 */
public abstract class PushUrlHandler {
    /**
     * 原始请求url
     */
    public String url;
    /**
     * 跳转url
     */
    public String jumpUrl;
    /**
     * 请求的参数
     */
    public Map<String, String> params;

    /**
     * 记录所有支持的url
     */
    public List<String> supportedUrls;

    /**
     * 页面跳转参数
     */
    public JumpActivityParameter parameter;

    public String pushMessage;
    /**
     * Held weakly so a pending handler does not keep the activity alive, which means getActivity()
     * and navigate() can get null once it is collected.
     */
    public WeakReference<Activity> activityRef;

    public PushUrlHandler(Activity activity, String jumpUrl, String url) {
        this.url = "";
        this.jumpUrl = "";
        this.pushMessage = null;
        this.url = url;
        this.jumpUrl = jumpUrl;
        this.activityRef = new WeakReference<>(activity);
        // Params come from the raw url, not from the jump url.
        this.params = JumpUtils.parseParams(this.url);
        this.parameter = new JumpActivityParameter();
        this.supportedUrls = new ArrayList<>();
        // The subclass override runs inside this constructor, so fields declared in the subclass
        // are not yet initialized while it fills the list.
        initSupportedUrls(this.supportedUrls);
    }

    /**
     * 初始化支持的url
     */
    public abstract void initSupportedUrls(List<String> supportedUrls);


    /**
     * 处理请求
     */
    public abstract boolean handle() throws Exception;

    public void navigate() {
        // The default action is a manual upgrade check on the current activity.
        UpgradeHelper2.checkUpgradeManual(this.activityRef.get());
    }

    public Activity getActivity() {
        return this.activityRef.get();
    }

    /**
     * 获取push发送时附带的消息体
     *
     * @return push消息体
     */
    public String getPushMessage() {
        return this.pushMessage;
    }

    /**
     * 获取页面跳转参数
     */
    public JumpActivityParameter getParameter() {
        return this.parameter;
    }

    /**
     * 获取请求的参数
     */
    public Map<String, String> getParams() {
        return this.params;
    }

    /**
     * 获取跳转url
     */
    public String getJumpUrl() {
        return this.jumpUrl;
    }

    /**
     * 链接中服务后的动作路径，即跳转url
     */
    public String getPath() {
        return this.jumpUrl;
    }

    /**
     * 判断链接是否支持
     */
    public boolean isSupportedUrl() {
        // Exact string match of the jump url against the list, so a list holding "detail" matches
        // only a jump url equal to "detail".
        return this.supportedUrls.contains(getJumpUrl());
    }

    /**
     * 将push消息体设为页面跳转参数的附加信息
     */
    public void openWithPushMessage() {
        String pushMsg = buildPushMessage(getPushMessage());
        getParameter().setExtra(pushMsg);
    }

    public static String buildPushMessage(String pushMessage) {
        try {
            Uri uri = Uri.parse(pushMessage);
            // Reads push_id, from, loc, dt and did from the query; an absent parameter is
            // concatenated as the text null, giving "push_id": "null".
            String json = "{\"push_id\": \"" + uri.getQueryParameter("push_id") + "\",\"from\": \"" + uri.getQueryParameter("from") + "\",\"loc\": \"" + uri.getQueryParameter("loc") + "\",\"dt\": \"" + uri.getQueryParameter("dt") + "\",\"did\": \"" + uri.getQueryParameter("did") + "\"}";
            Log.d("URLServer", "push msg = " + json);
            return json;
        } catch (Exception e) {
            Log.printErrStackTrace("URLServer", e, null, null);
            Log.e("URLServer", e.getMessage());
            // Any parse failure yields an empty JSON object, so this method never returns null.
            return "{}";
        }
    }

    public void setPushMessage(String msg) {
        this.pushMessage = msg;
    }

    public void setParameter(JumpActivityParameter para) {
        // A null parameter is ignored and the current one is kept.
        if (para != null) {
            this.parameter = para;
        }
    }

    public void setJumpTarget(JumpTarget jumpTarget) {
        if (jumpTarget == null) {
            return;
        }
        WeakReference<JumpTarget> jumpTargetWeakReference = new WeakReference<>(jumpTarget);
    }


}
