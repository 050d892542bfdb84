/*
 * Wraps each entry of the response body's audio recommendation list in an
 * AudioDetailRecommendCard, in list order. A missing body or list gives an empty list.
 */
package audiobook.home.card;

import app.bookstore.dataitem.BaseDataItem;

import com.qq.reader.audiobook.home.bean.AudioDetailRecommendListRequestBean;
import com.qq.reader.audiobook.home.bean.AudioDetailRecommendListResponseBean;
import com.qq.reader.common.gsonbean.BaseBean;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页中的推荐组装
 */
public class AudioDetailRecommendBuilder {

    public static List<BaseDataItem> buildCards(AudioDetailRecommendListRequestBean request, AudioDetailRecommendListResponseBean bean) {
        List<BaseDataItem> itemsList = new ArrayList<>();
        List list = bean.getBody() != null ? bean.getBody().getAudioRec() : null;
        if (bean.getBody() != null && bean.getBody().getAudioRec() != null) {
            try {
                for (int i = 0; i < list.size(); i++) {
                    // Every card is built with the same arguments. No stat key or page info is set
                    // here, unlike the column and channel builders.
                    BaseDataItem item = new AudioDetailRecommendCard("21053", 0);
                    // Each raw list entry is cast to BaseBean; a ClassCastException is caught
                    // below and ends the loop, keeping the cards built so far.
                    item.setData((BaseBean) list.get(i));
                    itemsList.add(item);
                }
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
        return itemsList;
    }
}
