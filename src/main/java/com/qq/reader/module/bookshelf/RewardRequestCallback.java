/*
 * Handles the first step of claiming an ad reward for a bookshelf fragment. On success it asks
 * AdvLogicManager for the reward by id, and on error it shows the reward-failure toast.
 */
package com.qq.reader.module.bookshelf;

import app.adv.service.AdvLogicCallback;
import app.adv.service.AdvLogicManager;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;

public class RewardRequestCallback implements AdvLogicCallback<String> {
    public final BaseBookShelfFragment fragment;
    public final int rewardId;

    public RewardRequestCallback(BaseBookShelfFragment fragment, int rewardId) {
        this.fragment = fragment;
        this.rewardId = rewardId;
    }

    @Override
    public void onAdLogicSuccess(String result) {
        // Passing this lets the result callback reach the same fragment and reward id.
        AdvLogicManager.getInstance().getAdvRewardById(this.rewardId, new RewardResultCallback(this));
    }

    @Override
    public void onAdLogicError(int errorCode, Exception exception) {
        BaseBookShelfFragment.showToast(this.fragment, CommonUtility.getStringById(R.string.get_reward_fail));
    }
}
