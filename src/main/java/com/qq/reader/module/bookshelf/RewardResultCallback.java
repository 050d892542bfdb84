/*
 * Parses the JSON reply to a reward claim and tells the user the outcome through the bookshelf
 * fragment held by the request callback. Code 0 grants the reward, -1 defers the claim until
 * login, and -201 to -203 report that no more coins are available. Anything else, including
 * unparseable JSON, reports failure.
 */
package com.qq.reader.module.bookshelf;

import app.adv.service.AdvLogicCallback;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class RewardResultCallback implements AdvLogicCallback<String> {
    public final RewardRequestCallback request;

    public RewardResultCallback(RewardRequestCallback request) {
        this.request = request;
    }

    @Override
    public void onAdLogicSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            int code = json.optInt("code");
            // Both 0 and -1 read coinsNum and awardType from body. A missing body yields null from
            // optJSONObject, and the resulting exception falls through to the failure toast.
            if (code == 0 || code == -1) {
                int coin = json.optJSONObject("body").optInt("coinsNum");
                int type = json.optJSONObject("body").optInt("awardType");
                // Award types outside 0 to 3 leave the label empty in the message.
                String award = "";
                if (type == 0) {
                    award = "书券";
                } else if (type == 1) {
                    award = "章节限免券";
                } else if (type == 2) {
                    award = "成长值";
                } else if (type == 3) {
                    award = "VIP体验卡";
                }
                if (code == 0) {
                    BaseBookShelfFragment.showToast(this.request.fragment, CommonUtility.formatStringById(2131690759, Integer.valueOf(coin), award));
                    // Only code 0 reports the reward as received to the fragment.
                    BaseBookShelfFragment.onRewardReceived(this.request.fragment, this.request.rewardId);
                } else if (code == -1) {
                    // Not logged in: claim the reward once login has finished
                    ((ReaderBaseActivity) this.request.fragment.getActivity()).setLoginNextTask(new LoginRewardTaskCallback(this));
                    try {
                        BaseBookShelfFragment.showLoginGuide(this.request.fragment, CommonUtility.formatStringById(2131690758, Integer.valueOf(coin), award));
                    } catch (Exception e) {
                        Log.printErrStackTrace(e, null, null);
                    }
                }
            } else if (code == -201 || code == -202 || code == -203) {
                BaseBookShelfFragment.showToast(this.request.fragment, CommonUtility.getStringById(R.string.coin_no_more));
            } else {
                BaseBookShelfFragment.showToast(this.request.fragment, CommonUtility.getStringById(R.string.get_reward_fail));
            }
        } catch (Exception e2) {
            BaseBookShelfFragment.showToast(this.request.fragment, CommonUtility.getStringById(R.string.get_reward_fail));
            Log.printErrStackTrace(e2, null, null);
        }
    }

    @Override
    public void onAdLogicError(int errorCode, Exception exception) {
        BaseBookShelfFragment.showToast(this.request.fragment, CommonUtility.getStringById(R.string.get_reward_fail));
    }
}
