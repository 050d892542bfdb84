package com.qq.reader.audiobook.player.model;

import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;

/**
 * One recommended audio book under the player (same json fields as the detail page's
 * recommendation).
 */
public class RecommendSingleBean extends AudioDetailProviderResponseBean.AudioRecommand {

    /** isRich is sent as 0/1 */
    public boolean isRich() {
        return isRich == 1;
    }
}
