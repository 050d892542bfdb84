/*
 * Manages payment channels for a pay request. queryChannelList posts the channel query and reports
 * to a QueryChannelCallback, while getDefaultChannelList supplies a fixed list. setPayChannel maps
 * the chosen YWPayChannelItem by id to a subchannel object, and launchPay builds a YWDataRequest
 * and hands it to the YWAndroidPay singleton. setPreferredPayChannel keeps the last picked channel
 * id in the PAY_CHANNEL shared preferences, and sortChannelList reads it to move that channel to
 * the front and mark it selected.
 */
package com.ixlefen.paylibraryunit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixlefen.paylibrary.YWDataRequest;
import com.ixlefen.paylibrary.YWPayCallback;
import com.ixlefen.paylibrary.net.Request;
import com.ixlefen.paylibrary.net.ResponseListener;
import com.ixlefen.paylibrary.net.UrlManager;
import com.ixlefen.paylibrary.net.loader.ResponseError;
import com.ixlefen.paylibrary.net.response.BaseResponse;
import com.ixlefen.paylibrary.net.response.ChannelResponse;
import com.ixlefen.paylibrary.utils.YWDataUtil;
import com.ixlefen.paylibrary.utils.YWLog;
import com.ixlefen.paylibraryunit.pay.YWPayChannelItem;
import com.ixlefen.paylibraryunit.pay.channel.YWPaySubChannelAlipay;
import com.ixlefen.paylibraryunit.pay.channel.YWPaySubChannelQQ;
import com.ixlefen.paylibraryunit.pay.channel.YWPaySubChannelSMS;
import com.ixlefen.paylibraryunit.pay.channel.YWPaySubChannelWechat;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付通道管理类。
 */
public abstract class PayChannelBaseManager {
    public static final String TAG = "PayChannelManager";

    /**
     * The preferences file name and the key under which the preferred channel id is stored.
     */
    private static final String PAY_CHANNEL = "PAY_CHANNEL";
    private static final String PAY_CHANNEL_ID = "PAY_CHANNEL_ID";

    /**
     * 查询支付通道。
     */
    public static void queryChannelList(YWDataRequest request, final QueryChannelCallback callback){
        // The request must already carry an activity; the network request uses that activity's
        // application context.
        Context context = request.getActivity().getApplicationContext();
        String queryChannelParams;
        try {
            queryChannelParams = UrlManager.getQueryChannelParams(request);
        } catch (Exception e) {
            e.printStackTrace();
            YWLog.d(TAG, "PayChannelBaseManager queryChannelParams e : " + e.getMessage());
            // Parameter building failed, so no network request is sent and the callback gets a
            // null response.
            callback.onQueryChannelList(null, "queryChannelParams error");
            return;
        }
        Request channelRequest = new Request<BaseResponse>(
                context).url(UrlManager.getQueryChannelUrl(request.getYwEnv())).
                postContent(queryChannelParams).clazz(BaseResponse.class).cache(false).
                tag("channelInfoList").
                listener(new ResponseListener<BaseResponse>() {

                    @Override
                    public void loadFinish(String s, long l) {
                        // Starts as an empty response, so a parse failure still hands the callback
                        // a non-null object whose message comes from that empty instance.
                        ChannelResponse response = new ChannelResponse();
                        try {
                            response = YWDataUtil.parseChannelData(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                            YWLog.d(TAG, "PayChannelBaseManager parseChannelData e : "
                                    + e.getMessage());
                        }

                        callback.onQueryChannelList(response, response.getResultMsg());
                    }

                    @Override
                    public void loadError(ResponseError.CODE code) {
                        YWLog.d(TAG, "PayChannelBaseManager queryChannelListRequest errorCode : "
                                + code);
                        // On a network failure the callback gets null and a message carrying the
                        // error code.
                        callback.onQueryChannelList(null, "errorCode: " + code);
                    }
                });
        // The built request is stored on the data request before it runs, so it can be reached
        // from there while in flight.
        request.setChannelRequest(channelRequest);
        channelRequest.exec();
    }

    /**
     * Builds the fixed fallback list in display order with ids 2, 1 and 4; id 3 is not included.
     */
    public static List<YWPayChannelItem> getDefaultChannelList(){
        List<YWPayChannelItem> list = new ArrayList<>();

        YWPayChannelItem channelItem1 = new YWPayChannelItem();
        channelItem1.setChannelId(2);
        channelItem1.setChannelName("微信支付");
        channelItem1.setIconRes(R.drawable.icon_wechat);
        list.add(channelItem1);

        YWPayChannelItem channelItem2 = new YWPayChannelItem();
        channelItem2.setChannelId(1);
        channelItem2.setChannelName("支付宝");
        channelItem2.setIconRes(R.drawable.icon_alipay);
        list.add(channelItem2);

        YWPayChannelItem channelItem3 = new YWPayChannelItem();
        channelItem3.setChannelId(4);
        channelItem3.setChannelName("QQ钱包");
        channelItem3.setIconRes(R.drawable.icon_qq);
        list.add(channelItem3);

        return list;
    }

    public void setPayChannel(YWDataRequest request, YWPayChannelItem item){
        // The id is copied even when it matches no case below; in that case the request's pay
        // channel is left as it was.
        request.setChannelId(item.getChannelId());
        // Ids 1, 2, 3 and 4 map to YWPaySubChannelAlipay, YWPaySubChannelWechat,
        // YWPaySubChannelSMS and YWPaySubChannelQQ.
        switch (item.getChannelId()) {
            case 1:
                request.setPayChannel(new YWPaySubChannelAlipay());
                break;
            case 2:
                request.setPayChannel(new YWPaySubChannelWechat());
                break;
            case 3:
                request.setPayChannel(new YWPaySubChannelSMS());
                break;
            case 4:
                request.setPayChannel(new YWPaySubChannelQQ());
                break;
            default:
                break;
        }
    }


    public synchronized void launchPay(Activity activity, YWPayRequest request,
                                       YWPayCallback mCallback, YWPayChannelItem item) {
        YWLog.d(TAG, "YWPayApi launchPay");
        YWDataRequest mRequest = new YWDataRequest();

        mRequest.setActivity(activity);
        mRequest.setCallback(mCallback);
        mRequest.setYwEnv(YWPayApi.getYwEnv());

        // Every launch from here gets the same fixed settings: a 3000 ms product wait, product
        // request enabled and channel type 2; the item's channel is applied after them.
        mRequest.setWaitProductTime(3000L);
        mRequest.setSendProductRequest(true);
        mRequest.setChannelType(2);

        setPayChannel(mRequest, item);

        launchPay(request, mRequest);
    }

    private synchronized void launchPay(YWPayRequest request, YWDataRequest mRequest) {
        YWLog.d(TAG, "YWPayApi launchPay");

        // Hands off to the singleton, which adds its own 300 ms throttle and parameter checks.
        YWAndroidPay.getInstance().launchPay(request, mRequest);
    }

    public static void sortChannelList(Context context, List<YWPayChannelItem> channelList){
        if(channelList == null || channelList.size() == 0){
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(PAY_CHANNEL, Context.MODE_PRIVATE);
        int oldChannelId = sharedPreferences.getInt(PAY_CHANNEL_ID,
                -1);
        // -1 means no channel was ever saved, so the list keeps its order and its selection.
        if(oldChannelId == -1){
            return;
        }
        int index = -1;
        int size = channelList.size();
        for(int i = 0; i < size; i++){
            if(channelList.get(i).getChannelId() == oldChannelId){
                index = i;
                break;
            }
        }
        // Index 0 is already first and -1 means not found; in both cases nothing moves, but the
        // loop below still selects the first item. Example: ids [2, 1, 4] with 4 saved give index
        // 2, then [4, 2, 1] with 4 selected.
        if(index > 0) {
            channelList.add(0, channelList.remove(index));
        }

        for(int i = 0; i < size; i++){
            channelList.get(i).setSelected(i == 0);
        }
    }

    public static void setPreferredPayChannel(Context context, int channelId){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PAY_CHANNEL, Context.MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        // The whole file is cleared first, so only the channel id key remains; commit writes
        // synchronously.
        preferencesEditor.clear();
        preferencesEditor.putInt(PAY_CHANNEL_ID, channelId);
        preferencesEditor.commit();
    }



}
