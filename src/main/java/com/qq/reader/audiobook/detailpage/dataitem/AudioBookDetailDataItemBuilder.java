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
            boolean hasRichBanner = !TextUtils.isEmpty(richBannerUrl);

            try {
                //加入书籍信息列表元素
                BaseDataItem<AudioDetailProviderResponseBean.Body> item = hasRichBanner ? new DataItemDetailRichAudioInfo() : new DataItemDetailAudioInfo();
                item.setData(responseBean.getBody());
                res.add(item);

                //加入章节列表头
                BaseDataItem<AudioDetailProviderResponseBean.Body> item1 = new DataItemDetailChapter();
                item1.setData(responseBean.getBody());
                res.add(item1);

                //加入书籍简介
                BaseDataItem<AudioDetailProviderResponseBean.Body> item3 = new DataItemDetailAudioIntro();
                item3.setData(responseBean.getBody());
                res.add(item3);

                //加入“另外可以听”
                BaseDataItem<AudioDetailProviderResponseBean.Body> item5_1 = new DataItemDetailListAudioBook_3();
                // Recommendations are added only when exactly three entries are present.
                if (null != responseBean.getBody().getAudioRec() && responseBean.getBody().getAudioRec().size() == 3) {
                    item5_1.setData(responseBean.getBody());
                    res.add(item5_1);
                }

                //加入“版权”
                BaseDataItem<AudioDetailProviderResponseBean.Body> item5_2 = new DataItemDetailCopyright();
                item5_2.setData(responseBean.getBody());
                res.add(item5_2);

                
            } catch (Exception e) {
                // An exception stops filling, but the items already added are still returned.
                e.printStackTrace();
            }
        }
        
        return res;
    }
    

}
