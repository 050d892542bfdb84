/*
 * Builds the POST request that fetches ad data for many ad positions in one call. The constructor
 * fixes the URL, with channel, user preference and phone model as query parameters. getParamsMap
 * then builds the request parameters from the AdvertisementHandle passed in. The type parameter
 * joins getTypeParam results for a fixed list of position ids, while resolution and density
 * describe the screen.
 */
package com.qq.reader.adv.task;

import app.adv.service.AdvPositionIds;

import com.qq.reader.adv.handler.AdvertisementHandle;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import java.util.HashMap;

/** * 从后台获取各种广告 */
public class GetAdvTask extends ReaderProtocolJSONTask {
    /**
     * Must be non-null by the time getParamsMap runs, since every part of the type parameter comes
     * from it.
     */
    public AdvertisementHandle mAdvHandle;

    public GetAdvTask(ReaderJSONNetTaskListener listener, AdvertisementHandle advHandle) {
        super(listener);
        mAdvHandle = advHandle;
        // Query values are concatenated without URL encoding, so they go out exactly as those
        // helpers return them.
        mUrl = ServerUrl.QQREADER_GET_ADV_URL + "?channel=" + CommonUtility.getChannelId();
        mUrl += "&sex=" + CommonConfig.getWebUserLike() + "&model=" + CommonUtility.getPhoneModel();
    }

    @Override
    public String getRequestMethod() {
        // Overrides the base task's method so this request is sent as POST.
        return "POST";
    }

    @Override
    public HashMap<String, String> getParamsMap() {
        HashMap<String, String> params = new HashMap<String, String>();

        // Results are appended in list order with no separator added here, so any delimiter
        // between positions has to come from getTypeParam itself.
        StringBuffer keyBuf = new StringBuffer();
        keyBuf.append(mAdvHandle.getTypeParam("102712"));
        keyBuf.append(mAdvHandle.getTypeParam("102711"));
        keyBuf.append(mAdvHandle.getTypeParam("102761"));
        keyBuf.append(mAdvHandle.getTypeParam("103688"));
        keyBuf.append(mAdvHandle.getTypeParam("102713"));
        keyBuf.append(mAdvHandle.getTypeParam("102736"));
        keyBuf.append(mAdvHandle.getTypeParam("102763"));
        keyBuf.append(mAdvHandle.getTypeParam("102764"));
        keyBuf.append(mAdvHandle.getTypeParam("102710"));
        keyBuf.append(mAdvHandle.getTypeParam("103747"));
        keyBuf.append(mAdvHandle.getTypeParam("103693"));
        keyBuf.append(mAdvHandle.getTypeParam("103164"));
        // Three entries take their ids from AdvPositionIds fields rather than literals, so their
        // values are set in that class.
        keyBuf.append(mAdvHandle.getTypeParam(AdvPositionIds.secondaryPosId));
        keyBuf.append(mAdvHandle.getTypeParam("102762"));
        keyBuf.append(mAdvHandle.getTypeParam("103095"));
        keyBuf.append(mAdvHandle.getTypeParam("102857"));
        keyBuf.append(mAdvHandle.getTypeParam("102759"));
        keyBuf.append(mAdvHandle.getTypeParam("103007"));
        keyBuf.append(mAdvHandle.getTypeParam("102760"));
        keyBuf.append(mAdvHandle.getTypeParam("102668"));
        keyBuf.append(mAdvHandle.getTypeParam("103122"));
        keyBuf.append(mAdvHandle.getTypeParam("103803"));
        keyBuf.append(mAdvHandle.getTypeParam("103462"));
        keyBuf.append(mAdvHandle.getTypeParam("103806"));
        keyBuf.append(mAdvHandle.getTypeParam("103463"));
        keyBuf.append(mAdvHandle.getTypeParam("102731"));
        keyBuf.append(mAdvHandle.getTypeParam("102732"));
        keyBuf.append(mAdvHandle.getTypeParam("103461"));
        keyBuf.append(mAdvHandle.getTypeParam("103746"));
        keyBuf.append(mAdvHandle.getTypeParam("103688"));
        keyBuf.append(mAdvHandle.getTypeParam(AdvPositionIds.primaryPosId));
        keyBuf.append(mAdvHandle.getTypeParam("103767"));
        keyBuf.append(mAdvHandle.getTypeParam("103914"));
        keyBuf.append(mAdvHandle.getTypeParam("103693"));
        keyBuf.append(mAdvHandle.getTypeParam("104299"));
        keyBuf.append(mAdvHandle.getTypeParam("104349"));
        keyBuf.append(mAdvHandle.getTypeParam(AdvPositionIds.tertiaryPosId));
        keyBuf.append(mAdvHandle.getTypeParam("103932"));
        keyBuf.append(mAdvHandle.getTypeParam("103933"));
        keyBuf.append(mAdvHandle.getTypeParam("104093"));
        keyBuf.append(mAdvHandle.getTypeParam("104303"));
        keyBuf.append(mAdvHandle.getTypeParam("104393"));
        params.put("type", keyBuf.toString());
        // Width and height joined by an asterisk: a width of 1080 and height of 1920 give
        // 1080*1920.
        params.put("resolution", AppConstant.screenWidth + "*" + AppConstant.screenHeight);
        // The density is turned into text by string concatenation.
        params.put("density", AppConstant.screen_density+"");
        return params;
    }
}
