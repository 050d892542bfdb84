/*
 * Runs after a login attempt that was started by a reward claim. On state 1 it repeats the reward
 * request for the same fragment and reward id, on state 2 it shows the reward-failure toast, and
 * other states do nothing.
 */
package com.qq.reader.module.bookshelf;

import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;

public class LoginRewardTaskCallback implements ILoginNextTask {
    public final RewardResultCallback resultCallback;

    public LoginRewardTaskCallback(RewardResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void doTask(int state) {
        if (state == 1) {
            BaseBookShelfFragment.requestAdvReward(this.resultCallback.request.fragment, this.resultCallback.request.rewardId);
        } else if (state == 2) {
            BaseBookShelfFragment.showToast(this.resultCallback.request.fragment, CommonUtility.getStringById(R.string.get_reward_fail));
        }
    }
}
