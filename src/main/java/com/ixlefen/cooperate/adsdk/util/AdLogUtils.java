/*
 * Writes ad-selection traces to the log. Each method formats the selected strategy, or the whole
 * position's strategy list, into one line with the local time. Any missing bean or selected
 * strategy is printed as the text "null". Exceptions thrown while formatting are caught and their
 * stack trace is logged, so the caller carries on.
 */
package com.ixlefen.cooperate.adsdk.util;

import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;
import com.ixlefen.cooperate.adsdk.model.AdSelectStrategyBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdLogUtils {
    public static final String TAG = "AdApi_AdManager";

    /**
     * Logs under the caller's title, not TAG. The position id is read only when a selected
     * strategy exists, and a null positions bean in that case ends in the catch block.
     */
    public static void logInfo (String title, String adRequestStrategies, AdSelectStrategyBean adSelectStrategyBean) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            String positionID = "null";
            String platform = "null";
            String posId = "null";
            if (adSelectStrategyBean != null && adSelectStrategyBean.getSelectedStrategy() != null) {
                platform = adSelectStrategyBean.getSelectedStrategy().getPlatform() + "";
                positionID = adSelectStrategyBean.getPositionsBean().getId() + "";
                posId = adSelectStrategyBean.getSelectedStrategy().getPosid() + "";
            }

            Log.i(title, adRequestStrategies + "，当前position=" + positionID
                    + "，当前选中策略platform=" + platform
                    + "，posId=" + posId + "，time=" + sdf.format(new Date()));

        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    public static void logStrategy(String adRequestStrategies, AdSelectStrategyBean adSelectStrategyBean) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            String positionID = "null";
            String platform = "null";
            String posId = "null";
            String adType = "null";
            String adMostShow = "null";
            String quantityLimit = "null";
            // The ad type and most-show fields stay "null" when the selected strategy has no ad
            // config, even though the other fields are filled in.
            if (adSelectStrategyBean != null && adSelectStrategyBean.getSelectedStrategy() != null) {
                positionID = adSelectStrategyBean.getPositionsBean().getId() + "";
                platform = adSelectStrategyBean.getSelectedStrategy().getPlatform() + "";
                posId = adSelectStrategyBean.getSelectedStrategy().getPosid() + "";

                quantityLimit = adSelectStrategyBean.getSelectedStrategy().getQuantityLimit() + "";

                IAdConfigDataResponse.IPositionsBean.IStrategiesBean.IAdConfig adConfig = adSelectStrategyBean.getSelectedStrategy().getAdConfig();
                if (adConfig != null) {
                    adType = adConfig.getAdType() + "";
                    adMostShow = adConfig.getAdMostShow() + "";
                }
            }

            Log.i(TAG,
                    adRequestStrategies + "，当前position=" + positionID
                            + "，当前选中策略platform=" + platform
                            + "，posId=" + posId
                            + "，quantityLimit=" + quantityLimit
                            + ",adType=" + adType + ",adMostShow=" + adMostShow
                            + "，time=" + sdf.format(new Date()));

        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    public static void logError(String logStr) {
        // Unlike the other methods, this has no try block and no time stamp.
        Log.i(TAG, "失败：" + logStr);
    }

    public static void logPriority(String title, AdSelectStrategyBean adSelectStrategyBean) {
        // When AdStrategyUtil rejects the bean, only a fixed notice is logged and no strategy is
        // listed.
        if (!AdStrategyUtil.isAdSelectStrategyValid(adSelectStrategyBean)) {
            Log.i(TAG, "没有可选择的策略!!!!!!!!!!");
            return;
        }

        try {
            StringBuilder sb = new StringBuilder();
            // Each strategy adds a new line of the form {platform:P,time:T,prirority:N}、, so two
            // strategies give two such lines inside the weight text.
            for (IAdConfigDataResponse.IPositionsBean.IStrategiesBean strategiesBean : adSelectStrategyBean.getPositionsBean().getStrategies()) {
                sb.append("\n");
                sb.append("{platform:");
                sb.append(strategiesBean.getPlatform());
                sb.append(",");
                sb.append("time:");
                sb.append(strategiesBean.getTime());
                sb.append(",");
                sb.append("prirority:");
                sb.append(strategiesBean.getPriority());
                sb.append("}、");
            }

            // Mode 0 is printed as serial (串行), and every other value as parallel (并行).
            final String reqMode = adSelectStrategyBean.getPositionsBean().getMode() == 0 ? "串行" : "并行";
            Log.i(TAG, "--------------------------------------------------------------------------------------------------------------------------------------");
            Log.i(TAG, title + "，当前position=" + adSelectStrategyBean.getPositionsBean().getId() + "，请求方式="
                    + reqMode +
                    "，权重比例=" + sb.toString() + "，adType=" + adSelectStrategyBean.getPositionsBean().getAdType());

        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }
}
