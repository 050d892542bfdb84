/*
 * Builds one AudioClassifyCard for each audio category in the response, tagging each card with the
 * request's audio source.
 */
package audio.home.provider;

import audiobook.home.card.AudioClassifyCard;
import app.bookstore.dataitem.BaseDataItem;

import com.qq.reader.audiobook.home.bean.AudioCategory;
import com.qq.reader.audiobook.home.bean.NativeBookCategoryProviderRequestBean;
import com.qq.reader.audiobook.home.bean.NativeBookCategoryProviderResponseBean;

import java.util.ArrayList;
import java.util.List;

public class AudioCategoryCards {
    public static List<BaseDataItem> buildCategoryCards(NativeBookCategoryProviderRequestBean request,NativeBookCategoryProviderResponseBean response){
        List<BaseDataItem> cards =  new ArrayList<>();
        // A missing response, body, topic info or element list returns an empty list.
        if((null==response ||null==response.getBody() || null== response.getBody().getTopicinfo() || null== response.getBody().getTopicinfo().getElements())){
            return cards;
        }
        List<NativeBookCategoryProviderResponseBean.Element> elements = response.getBody().getTopicinfo().getElements();
        // Each element of type audioCategoryList, matched ignoring case, adds the body's full
        // category list, and elements of other types are skipped. Two such elements would add
        // every category twice, because the categories come from the body and not from the
        // element.
        for(NativeBookCategoryProviderResponseBean.Element element:elements){
            //听书一级分类
            if(!"audioCategoryList".equalsIgnoreCase(element.type)){
                continue;
            }
            List<AudioCategory> categoryList = response.getBody().getAudioCategoryList();
            if(null==categoryList){
                continue;
            }
            for(AudioCategory category :categoryList){
                BaseDataItem<AudioCategory> item = new AudioClassifyCard(request.getAudioFrom());
                item.setData(category);
                cards.add(item);
            }
        }
        return cards;
    }
}
