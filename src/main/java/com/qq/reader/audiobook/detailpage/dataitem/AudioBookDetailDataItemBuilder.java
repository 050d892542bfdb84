package com.qq.reader.audiobook.detailpage.dataitem;

import android.text.TextUtils;

import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页中组合各个子模块数据的方法
 * 
 */
public class AudioBookDetailDataItemBuilder {

    private static final String TAG = AudioBookDetailDataItemBuilder.class.getSimpleName();
    
    /**
     * 根据给定的数据，生成各个子块的DataItem类
     * 
     * 按照业务的需求，按照一定的顺序填入列表
     * 
     * @param request 网络请求类型
     * @param responseBean 服务器返回的列表数据
     * @return 用于显示列表
     */
    public static List<BaseDataItem> builder(BaseProviderRequestBean request, AudioDetailProviderResponseBean responseBean) {
        List<BaseDataItem> res = new ArrayList<>();
        if (null != responseBean && null != responseBean.getBody() && null != responseBean.getBody().getAudio()) {
            AudioDetailProviderResponseBean.Audio audio = responseBean.getBody().getAudio();
            String richBannerUrl = audio.getAlbumDetailBannerUrl();
            // A non-empty album banner url selects the rich info item instead of the plain one.
            boolean hasRichBanner = !TextUtils.isEmpty(richBannerUrl);

            // If any step throws, the exception is printed and the items already added are still
            // returned.
            try {
                //加入书籍信息列表元素
                BaseDataItem<AudioDetailProviderResponseBean.Body> infoItem = hasRichBanner ? new DataItemDetailRichAudioInfo() : new DataItemDetailAudioInfo();
                infoItem.setData(responseBean.getBody());
                res.add(infoItem);

                //加入章节列表头
                BaseDataItem<AudioDetailProviderResponseBean.Body> chapterItem = new DataItemDetailChapter();
                chapterItem.setData(responseBean.getBody());
                res.add(chapterItem);

                //加入书籍简介
                BaseDataItem<AudioDetailProviderResponseBean.Body> introItem = new DataItemDetailAudioIntro();
                introItem.setData(responseBean.getBody());
                res.add(introItem);

                //加入“另外可以听”
                BaseDataItem<AudioDetailProviderResponseBean.Body> recommendItem = new DataItemDetailListAudioBook_3();
                // The recommendation item is added only when there are exactly three
                // recommendations; a list of two or four leaves it out.
                if (null != responseBean.getBody().getAudioRec() && responseBean.getBody().getAudioRec().size() == 3) {
                    recommendItem.setData(responseBean.getBody());
                    res.add(recommendItem);
                }

                //加入“版权”
                BaseDataItem<AudioDetailProviderResponseBean.Body> copyrightItem = new DataItemDetailCopyright();
                copyrightItem.setData(responseBean.getBody());
                res.add(copyrightItem);

                
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        return res;
    }
    

}
