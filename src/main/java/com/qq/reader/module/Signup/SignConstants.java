/*
 * Holds the shared int codes and display strings of the sign-in feature: sign flags and states,
 * reward types, request types and dialog ids, plus status and prize labels read from string
 * resources. Every member is a public static final field, so the class keeps no state beyond what
 * is fixed when it is first loaded.
 */
package com.qq.reader.module.Signup;

import com.qq.reader.R;
import com.qq.reader.common.utils.Utility;

/**
 * STATE_SIGN_UP_DIMISS_SIGN (3) and STATE_SIGN_UP_SIGNED_WITH_DIMISS (7) share the same
 * description but have different values, so one cannot stand in for the other in a comparison.
 */
public class SignConstants
{
    public static final int ERROR_CODE_SIGN_UP = -2333;

    /**
     * 签到：连续签到
     */
    public static final int SIGN_FLAG_NORMAL = 0;

    /**
     * 签到：补签
     */
    public static final int SIGN_FLAG_RESIGN = 1;

    /**
     * 签到：当前不可操作
     */
    public static final int STATE_SIGN_UP_DISABLE = 0;

    /**
     * 签到：用户可正常签到
     */
    public static final int STATE_SIGN_UP_NORMAL = 1;
    /**
     * 签到：用户已签到
     */
    public static final int STATE_SIGN_UP_SIGNED = 2;

    /**
     * 签到：用户已签到，且当天没有抽奖资格
     */
    public static final int STATE_SIGN_UP_DIMISS_SIGN = 3;

    /**
     * 签到：用户已漏签，使用补签
     */
    public static final int STATE_SIGN_UP_RESIGNED = 4;

    /**
     * 签到：用户已签到，领取签到奖励
     */
    public static final int STATE_SIGN_UP_SIGNED_WITHOUT_DRAWING = 5;

    /**
     * 签到：用户已签到，有抽奖券，进行抽奖
     */
    public static final int STATE_SIGN_UP_SIGNED_WITH_DRAWING = 6;

    /**
     * 签到：用户已签到，且当天没有抽奖资格
     */
    public static final int STATE_SIGN_UP_SIGNED_WITH_DIMISS = 7;

    // 奖励类型说明
    public static final String PRIZE_TYPE_BOOK_TICKET = Utility.getStringById(R.string.sign_reward_ticket);
    /**
     * Like the label just above, these texts are looked up once during class initialization and
     * stay fixed after that.
     */
    public static final String PRIZE_TYPE_GROWN_EXP = Utility.getStringById(R.string.sign_reward_exp);
    public static final String PRIZE_TYPE_UNLOCK_CHAPTER = Utility.getStringById(R.string.unlock_chapter);
    public static final String PRIZE_TYPE_FREE_BOOK = Utility.getStringById(R.string.sign_limit_time_free_book);

    /**
     * Reward codes run from 0 to 5, while only four prize labels are defined above, so the two
     * groups are not a one-to-one table.
     */
    public static final int REWARD_TYPE_BOOK_COUPONS = 0;
    public static final int REWARD_TYPE_GROWN_EXP = 1;
    public static final int REWARD_TYPE_BOOK_ASSIGN_FREE = 2;
    public static final int REWARD_TYPE_BOOK_VIP = 3;
    public static final int REWARD_TYPE_BOOK_CHAPTER_FREE = 4;
    public static final int REWARD_TYPE_BOOK_TOTAL_FREE = 5;

    // 签到状态描述
    public static final String TYPE_SIGN_STATUS_NO_DATA = Utility.getStringById(R.string.no_data);
    /**
     * Status labels are also resolved once at class load.
     */
    public static final String TYPE_SIGN_STATUS_NORMAL = Utility.getStringById(R.string.no_sign);
    public static final String TYPE_SIGN_STATUS_RESIGN = Utility.getStringById(R.string.sign_miss_text);
    public static final String TYPE_SIGN_STATUS_SIGNED = Utility.getStringById(R.string.signed);
    public static final String TYPE_SIGN_STATUS_DRAW = Utility.getStringById(R.string.award);
    public static final String TYPE_SIGN_STATUS_OBTAIN_PRIZE = Utility.getStringById(R.string.accept_award);

    // 请求类型
    public static final int REQUEST_TYPE_GET_SIGN_INFO = 0;
    /**
     * Request codes 0 to 6 are distinct, so a callback that receives a requestType can tell which
     * call it answers.
     */
    public static final int REQUEST_TYPE_SIGN_UP = 1;
    public static final int REQUEST_TYPE_LUCKY_DRAW = 2;
    public static final int REQUEST_TYPE_GIFT_QUERY = 3;
    public static final int REQUEST_TYPE_RESIGN_UP = 4;
    public static final int REQUEST_TYPE_COMMIT_INFO = 5;
    public static final int REQUEST_TYPE_SIGN_UP_REDUNDANT = 6;

    // 签到相关对话框
    public static final int DIALOG_SIGN_UP_MISS_TIP = 501;
    /**
     * Sign-in dialog ids 501 to 505 do not collide with the general dialog ids below (400, 303,
     * 306, 307), and a new id must stay unique across both groups.
     */
    public static final int DIALOG_SIGN_UP_REDUNDANT_TIP = 502;
    public static final int DIALOG_SIGN_UP_PAY_NEED_CHARGE = 503;
    public static final int DIALOG_LUCKY_DRAW_REDUNDANT_TIP = 504;
    public static final int DIALOG_SIGN_COMMIT_USERINFO = 505;

    // 对话框
    public static final int DIALOG_SINATURE = 400;
    public static final int DIALOG_CLEAR_BOOKMARK = 303;
    public static final int DIALOG_REMOVE_SELECT_BOOKMARK = 306;
    public static final int DIALOG_IMPORTBOOKS_FROM_READERZONE = 307;


}
