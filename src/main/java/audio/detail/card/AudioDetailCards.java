package audio.detail.card;

import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;
import com.tencent.mars.xlog.Log;

import app.bookstore.dataitem.BaseDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 听书详情页
 **/
public class AudioDetailCards {
    public static List<BaseDataItem> buildCards(BaseProviderRequestBean request,
                                                AudioDetailProviderResponseBean response) {
        //数据构建
        List<BaseDataItem> cards = new ArrayList<>();
        // A missing response, body or audio yields an empty list rather than null, so callers can
        // addAll the result directly.
        if (null == response || null == response.getBody() || response.getBody().getAudio() == null) {
            return cards;
        }
        response.getBody().getAudio().getAlbumDetailBannerUrl();
        try {
            //添加作品信息卡片
            BaseDataItem<AudioDetailProviderResponseBean.Body> audioInfoCard;
            audioInfoCard = new AudioInfoCard();
            audioInfoCard.setData(response.getBody());
            cards.add(audioInfoCard);
            //添加作品简介卡片
            BaseDataItem<AudioDetailProviderResponseBean.Body> introContentCard;
            introContentCard = new AudioIntroCard();
            introContentCard.setData(response.getBody());
            cards.add(introContentCard);
            // 添加 版权 出版卡
            BaseDataItem<AudioDetailProviderResponseBean.Body> audioCopyrightCard = new AudioCopyrightCard();
            audioCopyrightCard.setData(response.getBody());
            cards.add(audioCopyrightCard);

        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return cards;
    }
}
