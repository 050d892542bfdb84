/*
 * Builds the items of the audio category page. The builder scans the topic elements and expands
 * the response's category list into one AudioClassifyDataItemScoverStyle4 per category, with that
 * category as its data. A null response, body, topic info or element list gives an empty list.
 */
package com.qq.reader.audiobook.home.bean;

import com.qq.reader.audiobook.home.dataitem.AudioClassifyDataItemScoverStyle4;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 有声分类页数据项构建
 * */
public class NativeBookCategoryDataItemBuilder {
    /**
     * (no comment; see the lines below)
     */
    private static final String TAG = "NativeBookCategoryDataItemBuilder";
    public static final String TYPE_AUDIO = "audioCategoryList";

    /**
     * The request bean is not read here. Only the response decides which items are built.
     */
    public static List<BaseDataItem> builder(BaseProviderRequestBean requestBean, NativeBookCategoryProviderResponseBean response) {
    	List<BaseDataItem> items = new ArrayList<>();
		if (response == null || response.getBody() == null || response.getBody().getTopicinfo() == null
				|| response.getBody().getTopicinfo().getElements() == null) {

			return items;
		}
		for (NativeBookCategoryProviderResponseBean.Element element : response.getBody().getTopicinfo().getElements()) {
			// Matching ignores case, and an element whose type is null is skipped. Every matching element
			// appends the whole category list again, so two matching elements give duplicate
			// items.
			if(TYPE_AUDIO.equalsIgnoreCase(element.type)){
				List<AudioCategory> cates = response.getBody().getAudioCategoryList();
				// A matching element with a null category list adds nothing. The other elements
				// are still scanned.
				if( cates != null){
					for (AudioCategory audioCategory : cates) {
						AudioClassifyDataItemScoverStyle4 audioClassifyDataItemScoverStyle4 = new AudioClassifyDataItemScoverStyle4();
						audioClassifyDataItemScoverStyle4.setData(audioCategory);
						items.add(audioClassifyDataItemScoverStyle4);
					}

				}
			}
		}
        return items;
    }
}
