/*
 * Turns a channel response's list of DataItemBean entries into display items. Each entry's book
 * type picks one of two lookup tables, and its category, type and style codes pick the
 * BaseDataItem subclass to construct. The three builder overloads funnel into one worker that
 * walks the entries in order and skips null or unmatched ones. It stamps each built item with its
 * entry and the request's page statistics, and for topic requests made with a
 * ChannelProviderRequestBean it commits an exposure event per item. Entry order matters for one
 * card kind, because a loop-local flag carries state from one category 6 entry to the next; the
 * static predicates classify an entry by the same category codes the builder switches on.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem.builder;

import android.text.TextUtils;

import com.qq.reader.audiobook.home.dataitemforapp.AudioBaseMCover1p3;
import com.qq.reader.audiobook.home.dataitemforapp.AudioBaseMCoverH3;
import com.qq.reader.audiobook.home.dataitemforapp.AudioBaseMCoverV3;
import com.qq.reader.audiobook.home.dataitemforapp.AudioBaseMCoverVn;
import com.qq.reader.audiobook.home.dataitemforapp.AudioBaseWeal;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderRequestBean;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseAdvStyleImage4;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseAnnouncementCard;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseBannerCard;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseBigBannerCard;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseBigPictureTopicStyle2;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseCombinationFourCard1p3;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseLanternCard;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseMCoverH4;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseRepeatCoverStyleH2V5;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseRepeatScrollStyle;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseRepushEventbook;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseSmallBannerCard;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseTodayFlashSale;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseXLCover;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseXLCoverH3;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseXLCoverV3;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseXLCoverVn;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BookHotListCard;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BookPackCard;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BookStoreAdvStyle3;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BookStoreAdvStyle5;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BookStoreHotTags;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BookStorePremiumContent;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BookStoreRepeatStyle2V3;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BookStoreXLCoverH3V2;
import com.qq.reader.module.bookstore.dataprovider.dataitem.PayMonthGuideCard;
import com.qq.reader.module.bookstore.dataprovider.dataitem.TagHeadDesCard;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and constants, so nothing survives between calls: every builder call
 * starts from an empty list and a cleared column flag.
 */
public class ChannelDataItemBuilder {

    private static final String TAG = "ChannelDataItemBuilder";

    /**
     * The exact flag value a response must carry for isRecommend to return true; it is compared
     * with equals, so case and whitespace must match.
     */
    private static final String FLAG_RECOMMEND = "recommend_tab_feed";

    /**
     * Shortest overload: isTopic and noMargin both default to false, so no second-level data is
     * set and no exposure events are committed.
     */
    public static List<BaseDataItem> builder(BaseProviderRequestBean providerRequestBean, ChannelProviderResponseBean response) {
        return builder(providerRequestBean, response, false);
    }

    /**
     * Keeps the caller's isTopic and defaults noMargin to false, which only affects the three
     * banner cards.
     */
    public static List<BaseDataItem> builder(BaseProviderRequestBean providerRequestBean, ChannelProviderResponseBean response, boolean isTopic) {
        return builder(providerRequestBean, response, isTopic, false);
    }

    /**
     * Returns a new list on every path, never null. The list is empty when either argument or the
     * bean list is null; otherwise it holds one item per entry that matched a table, in the
     * entries' order. Unmatched entries are dropped, so the result can be shorter than the input
     * and its indexes need not line up with the entries.
     */
    public static List<BaseDataItem> builder(BaseProviderRequestBean providerRequestBean, ChannelProviderResponseBean response, boolean isTopic, boolean noMargin) {
        // Created before the null checks so that the early returns also hand back a fresh,
        // modifiable empty list.
        List<BaseDataItem> itemList = new ArrayList<>();

        // Both arguments are checked up front because the loop reads the response flag and the
        // request's page fields for every built item.
        if (response == null || providerRequestBean == null) {
            Log.i(TAG, "response bean is null");
            return itemList;
        }

        // A null list is treated like an empty response, and an empty list skips the loop and
        // returns an empty result.
        List<DataItemBean> dataItemBeans = response.getDataItemBeanList();

        if (dataItemBeans == null) {
            Log.i(TAG, "response data item bean is null");
            return itemList;
        }

        // One try wraps the whole loop. An exception from any constructor, setter or event commit
        // ends the walk and is logged, and the items built before it are still returned.
        try {
            Log.i(TAG, "response data item bean size =" + dataItemBeans.size());
            // Carries state across iterations for category 6 cards. It starts false, is passed
            // into each 6-1-1 card and then set true, and is reset only by a 6-2-1 card; other
            // entries leave it unchanged. Example: for entries 6-1-1, 6-1-1, 1-1-1, 6-1-1, 6-2-1,
            // 6-1-1, the four 6-1-1 cards receive false, true, true, false.
            boolean beforeArtificialColumn = false;
            for (int i = 0; i < dataItemBeans.size(); i ++) {
                DataItemBean dataItemBean = dataItemBeans.get(i);

                // A null entry is logged with its index and skipped, so it produces no item and
                // does not touch the column flag.
                if (dataItemBean == null) {
                    Log.i(TAG, "response data item bean is null at :" + i);
                    continue;
                }

                // Category picks the outer switch, type the middle one and style the inner one.
                // Any combination without a case leaves baseDataItem null.
                int category = dataItemBean.getCategory();
                int type = dataItemBean.getType();
                int style = dataItemBean.getStyle();
                // Stays null unless a case below assigns it; the null check after the switches is
                // what drops unmatched entries.
                BaseDataItem baseDataItem = null;

                // Book type 2 selects the audio table, which has cases only for categories 1, 2
                // and 3, so categories 4, 5 and 6 fall to its default and are logged. Every other
                // book type value goes to the second table.
                final boolean toc = dataItemBean.getBookType() == 2;
                if (toc) {
                    //听书音频专用
                    switch (category) {
                        // Audio categories 1 and 3 map types 1 to 3 and their styles to the same
                        // classes; category 3 also has type 5.
                        case 1:
                            //人工运营
                            switch (type) {
                                case 1:
                                    switch (style) {
                                        case 1:
                                            baseDataItem = new AudioBaseMCoverV3();
                                            break;
                                        // Only styles 1 and 3 exist for this type, so a 1-1-2
                                        // audio entry gets no card. Style 3 passes getnNum into
                                        // the constructor, before setData hands the card the whole
                                        // entry.
                                        case 3:
                                            baseDataItem = new AudioBaseMCoverVn(dataItemBean.getnNum());
                                            break;
                                    }
                                    break;
                                case 2:
                                    switch (style) {
                                        case 1:
                                            baseDataItem = new AudioBaseMCoverH3();
                                            break;
                                    }
                                    break;
                                case 3:
                                    switch (style) {
                                        case 1:
                                            baseDataItem = new AudioBaseMCover1p3();
                                            break;
                                    }
                                    break;
                            }
                            break;
                        // Uses the same banner, lantern, sliding style 1, weal and announcement
                        // choices as category 2 of the second table, without that table's types 6
                        // to 9 and sliding styles 2 and 3.
                        case 2:
                            //运营
                            switch (type) {
                                case 1:
                                    //banner
                                    switch (style) {
                                        // noMargin reaches only the three banner cards, in both
                                        // tables; no other card receives it.
                                        case 1:
                                            //banner样式1
                                            baseDataItem = new BaseBannerCard(noMargin);
                                            break;
                                        case 2:
                                            //banner样式2
                                            baseDataItem = new BaseBigBannerCard(noMargin);
                                            break;
                                        case 3:
                                            //banner样式3
                                            baseDataItem = new BaseSmallBannerCard(noMargin);
                                            break;
                                    }
                                    break;
                                case 2:
                                    switch (style) {
                                        case 1:
                                            //轮播卡片样式1
                                            baseDataItem = new BaseLanternCard();
                                            break;
                                    }
                                    break;
                                case 3:
                                    switch (style) {
                                        case 1:
                                            //滑动卡片样式1
                                            baseDataItem = new AudioBaseMCoverH3(true);
                                            break;
                                    }
                                    break;
                                case 4:
                                    switch (style) {
                                        // Styles 1 and 2 share one constructor that receives the
                                        // style code itself, so the card learns which of the two
                                        // it is; any other style gives no card.
                                        case 1:
                                        case 2:
                                            baseDataItem = new AudioBaseWeal(style);
                                            break;
                                    }
                                    break;
                                case 5:
                                    switch (style) {
                                        case 1:
                                            //公告卡片样式1
                                            baseDataItem = new BaseAnnouncementCard();
                                            break;
                                    }
                                    break;
                            }
                            break;
                        case 3:
                            //算法
                            switch (type) {
                                case 1:
                                    switch (style) {
                                        case 1:
                                            //算法样式1
                                            baseDataItem = new AudioBaseMCoverV3();
                                            break;
                                        case 3:
                                            //样式3
                                            baseDataItem = new AudioBaseMCoverVn(dataItemBean.getnNum());
                                            break;
                                    }
                                    break;
                                case 2:
                                    //大图格式
                                    switch (style) {
                                        case 1:
                                            //样式1
                                            baseDataItem = new AudioBaseMCoverH3();
                                            break;
                                    }
                                    break;
                                case 3:
                                    switch (style) {
                                        case 1:
                                            //样式1
                                            baseDataItem = new AudioBaseMCover1p3();
                                            break;
                                    }
                                    break;
                                // Type 5 exists only in the audio algorithm category and builds
                                // the same AudioBaseMCoverH3(true) card as audio category 2, type
                                // 3.
                                case 5:
                                    switch (style) {
                                        case 1:
                                            baseDataItem = new AudioBaseMCoverH3(true);
                                            break;
                                    }
                                    break;
                            }
                            break;
                        // Reached only for an unknown category. A known category with an unknown
                        // type or style breaks out of its inner switch without any log.
                        default:
                            Log.e(TAG, "builder: 没有成功匹配到对应的DataItem: " + category + "-" + type + "-" + style);
                            break;
                    }
                } else {
                    // 全站作品
                    switch (category) {
                        // Categories 1 and 3 of this table build the same classes for types 1 to
                        // 3; category 3 adds types 4 and 5.
                        case 1:  //人工运营
                            switch (type) {
                                case 1:  //人工运营封面大卡片
                                    switch (style) {
                                        case 1:   //人工运营封面大卡片样式1
                                            // The response flag, not the entry, decides this
                                            // boolean. Within one response every BaseXLCoverV3 and
                                            // BaseXLCoverH3 card receives the same value, true
                                            // only when the flag equals FLAG_RECOMMEND.
                                            baseDataItem = new BaseXLCoverV3(isRecommend(response.getFlag()));
                                            break;
                                        case 2:   //人工运营封面大卡片样式2
                                            baseDataItem = new BookStoreRepeatStyle2V3();
                                            break;
                                        case 3:   //人工运营封面大卡片样式3
                                            // getnNum is passed in at construction. Styles other
                                            // than 1 to 3 give no card for this type.
                                            baseDataItem = new BaseXLCoverVn(dataItemBean.getnNum());
                                            break;
                                    }
                                    break;
                                case 2:  //人工运营整行大图卡片
                                    switch (style) {
                                        case 1:
                                            baseDataItem = new BaseXLCoverH3(isRecommend(response.getFlag()));
                                            break;
                                        case 2:
                                            baseDataItem = new BaseMCoverH4();
                                            break;
                                        case 3:
                                            baseDataItem = new BookStoreXLCoverH3V2();
                                            break;
                                    }
                                    break;
                                case 3:  //人工运营封面总合卡片
                                    switch (style) {
                                        case 1:
                                            //封面综合卡片样式1
                                            baseDataItem = new BaseCombinationFourCard1p3();
                                            break;
                                    }
                                    break;
                            }
                            break;
                        case 2:  //人工运营广告卡片
                            switch (type) {
                                case 1: //运营banner
                                    switch (style) {
                                        case 1:
                                            //banner样式1
                                            baseDataItem = new BaseBannerCard(noMargin);
                                            break;
                                        case 2:
                                            //banner样式2
                                            baseDataItem = new BaseBigBannerCard(noMargin);
                                            break;
                                        case 3:
                                            //banner样式3
                                            baseDataItem = new BaseSmallBannerCard(noMargin);
                                            break;
                                    }
                                    break;
                                case 2: //运营轮播卡片
                                    switch (style) {
                                        case 1:
                                            baseDataItem = new BaseLanternCard();
                                            break;
                                    }
                                    break;
                                case 3: //运营滑动卡片
                                    switch (style) {
                                        // Style 1 builds AudioBaseMCoverH3(true), the same class
                                        // the audio table uses for its sliding type, even though
                                        // this branch handles non-audio entries.
                                        case 1:
                                            //运营滑动 样式1
                                            baseDataItem = new AudioBaseMCoverH3(true);
                                            break;
                                        case 2:
                                            //运营滑动 样式2
                                            baseDataItem = new BaseRepeatCoverStyleH2V5();
                                            break;
                                        case 3:
                                            //运营滑动 样式3
                                            baseDataItem = new BaseRepeatScrollStyle();
                                            break;
                                    }
                                    break;
                                case 4:
                                    switch (style) {
                                        case 1:
                                        case 2:
                                            baseDataItem = new AudioBaseWeal(style);
                                            break;
                                    }
                                    break;
                                case 5:  //公告卡片
                                    switch (style) {
                                        case 1:
                                            baseDataItem = new BaseAnnouncementCard();
                                            break;
                                    }
                                    break;
                                // Type 6 covers four different card classes keyed only by style;
                                // style 5 and above give no card.
                                case 6:
                                    switch (style) {
                                        case 1:
                                            baseDataItem = new BookStorePremiumContent();
                                            break;
                                        case 2:
                                            baseDataItem = new BaseBigPictureTopicStyle2();
                                            break;
                                        case 3:
                                            baseDataItem = new BaseRepushEventbook();
                                            break;
                                        case 4:
                                            baseDataItem = new BookHotListCard();
                                            break;
                                    }
                                    break;
                                case 7: //运营
                                    // The case labels are listed as 1, 3, 2, and switch matching
                                    // does not depend on that order: style 2 builds
                                    // BookStoreAdvStyle5 and style 3 builds BaseAdvStyleImage4.
                                    switch (style) {
                                        case 1:
                                            baseDataItem = new BookStoreAdvStyle3();
                                            break;
                                        case 3:
                                            baseDataItem = new BaseAdvStyleImage4();
                                            break;
                                        case 2:
                                            baseDataItem = new BookStoreAdvStyle5();
                                            break;
                                    }
                                    break;
                                // Type 8 builds BookStoreHotTags, the same class that algorithm
                                // type 4 style 1 builds.
                                case 8:
                                    switch (style) {
                                        case 1:
                                            baseDataItem = new BookStoreHotTags();
                                            break;
                                    }
                                    break;
                                case 9:
                                    switch (style) {
                                        case 1:
                                            baseDataItem = new BookPackCard();
                                            break;
                                    }
                                    break;
                            }
                            break;
                        case 3: //算法
                            switch (type) {
                                case 1:  //算法书库封面大卡片
                                    switch (style) {
                                        case 1:
                                            baseDataItem = new BaseXLCoverV3(isRecommend(response.getFlag()));
                                            break;
                                        case 2:
                                            baseDataItem = new BookStoreRepeatStyle2V3();
                                            break;
                                        case 3:
                                            baseDataItem = new BaseXLCoverVn(dataItemBean.getnNum());
                                            break;
                                    }
                                    break;
                                case 2:  //算法书库整行大图卡片
                                    switch (style) {
                                        case 1:
                                            baseDataItem = new BaseXLCoverH3(isRecommend(response.getFlag()));
                                            break;
                                        case 2:
                                            baseDataItem = new BaseMCoverH4();
                                            break;
                                        case 3:
                                            baseDataItem = new BookStoreXLCoverH3V2();
                                            break;
                                    }
                                    break;
                                case 3:  //封面综合卡片样式1
                                    switch (style) {
                                        case 1:
                                            //封面综合卡片样式1
                                            baseDataItem = new BaseCombinationFourCard1p3();
                                            break;
                                    }
                                    break;
                                // Same class as advertisement type 8 style 1, reached here through
                                // the algorithm category.
                                case 4://算法
                                    switch (style) {
                                        case 1:
                                            baseDataItem = new BookStoreHotTags();
                                            break;
                                    }
                                    break;
                                // Mirrors advertisement type 3 of this table: styles 1, 2 and 3
                                // build the same three classes.
                                case 5: //算法
                                    switch (style) {
                                        case 1:
                                            baseDataItem = new AudioBaseMCoverH3(true);
                                            break;
                                        case 2:
                                            baseDataItem = new BaseRepeatCoverStyleH2V5();
                                            break;
                                        case 3:
                                            baseDataItem = new BaseRepeatScrollStyle();
                                            break;
                                    }
                                    break;
                            }
                            break;
                        case 5: //人工运营列表
                            switch (type) {
                                case 1:
                                    switch (style) {
                                        case 1:
                                            //书籍列表
                                            boolean secondLevel = isTopic && providerRequestBean instanceof ChannelProviderRequestBean;
                                            // Both constructor flags are false here, whereas the
                                            // category 6 card passes true together with the column
                                            // flag.
                                            BaseXLCover bookListItem = new BaseXLCover(false, false);
                                            baseDataItem = bookListItem;
                                            if (secondLevel) {
                                                // String concatenation turns actionId into text
                                                // whatever its type, so the card always receives a
                                                // String.
                                                bookListItem.setSecondLevelData(((ChannelProviderRequestBean)providerRequestBean).actionId + "");
                                            }
                                            break;
                                    }
                                    break;
                                case 2:
                                    switch (style) {
                                        // Type 2 has only style 2, so a 5-2-1 entry gets no card.
                                        case 2:
                                            //标签卡片
                                            baseDataItem = new TagHeadDesCard();
                                            break;
                                    }
                                    break;
                            }
                            break;
                        // The only branch that reads or changes beforeArtificialColumn.
                        case 6: //人工运营封面精排卡片
                            switch (type) {
                                case 1:
                                    switch (style) {
                                        // The card receives the flag's value from before this
                                        // entry, and then the flag is set. As a result, only the
                                        // first 6-1-1 card after the start or after the last 6-2-1
                                        // card receives false.
                                        case 1:
                                            //普通大卡片
                                            baseDataItem = new BaseXLCover(true, beforeArtificialColumn);
                                            beforeArtificialColumn = true;
                                            break;
                                    }
                                    break;
                                case 2:
                                    //人工封面精排大图
                                    switch (style) {
                                        case 1:
                                            // This large-image card sets the flag back to false,
                                            // so the next 6-1-1 card receives false again.
                                            baseDataItem = new BaseXLCoverH3(isRecommend(response.getFlag()));
                                            beforeArtificialColumn = false;
                                            break;
                                    }
                                    break;
                            }
                            break;

                        // Category 4 has no case in the audio table, so these two cards are built
                        // only for non-audio entries.
                        case 4:
                            switch (type) {
                                case 1:
                                    switch (style) {
                                        case 1:
                                            //限免卡片
                                            baseDataItem = new BaseTodayFlashSale();
                                            break;
                                    }
                                    break;
                                case 2:
                                    switch (style) {
                                        case 1:
                                            //包月引导卡片
                                            baseDataItem = new PayMonthGuideCard();
                                            break;
                                    }
                                    break;

                            }
                            break;
                        // As in the audio table, only an unknown category is logged; unmatched
                        // types or styles drop the entry silently.
                        default:
                            Log.e(TAG, "builder: 没有成功匹配到对应的DataItem: " + category + "-" + type + "-" + style);
                            break;
                    }
                }
                // Only matched entries reach this point. setData receives the raw entry after
                // construction, and the request's page id and page info are then copied on, so
                // every card from one call reports the same statistics page.
                if (baseDataItem != null) {
                    baseDataItem.setData(dataItemBean);
                    baseDataItem.setStatPageId(providerRequestBean.mPageId);
                    baseDataItem.setStatPageInfo(providerRequestBean.mStatPageInfo);
                    // The item is added before the exposure event is built, so if the commit
                    // throws, this item is still in the returned list while later entries are
                    // skipped.
                    itemList.add(baseDataItem);
                    // Uses the same condition as secondLevel but applies it to every built card,
                    // not only book lists. Each card commits one event with data type bid, the
                    // entry id as data id and the request's actionId as page data id, during
                    // building.
                    if (isTopic && providerRequestBean instanceof ChannelProviderRequestBean) {
                        new ExposureEvent.Builder("page_second_100")
                                .setDataType("bid")
                                .setDataID(dataItemBean.getId() + "")
                                .setPageDataID(((ChannelProviderRequestBean)providerRequestBean).actionId + "")
                                .build()
                                .commit();
                    }
                }
            }
        } catch (Exception e) {
            // Only the exception's string form goes to the log, and the stack trace goes to
            // printStackTrace. Execution then falls through to return the partial list.
            Log.i(TAG, "e :" + e);
            e.printStackTrace();
        }
        // Holds every item added before any exception, in entry order.
        return itemList;
    }

    /**
     * 是否是算法模块
     */
    public static final boolean isAlgorithmColumn(DataItemBean dataItemBean) {
        // A null bean is never an algorithm column. Otherwise only category 3 counts, the same
        // code the builder's algorithm branches use; book type is not checked, so audio entries of
        // category 3 also count.
        if (dataItemBean == null) {
            return false;
        }
        return 3 == dataItemBean.getCategory();
    }

    /**
     * 是否是人工运营模块
     */
    public static final boolean isArtificialColumn(DataItemBean dataItemBean) {
        // Only category 1 counts. Type, style and book type are ignored, and null gives false.
        if (dataItemBean == null) {
            return false;
        }
        return 1 == dataItemBean.getCategory();
    }

    /**
     * 是否人工运营广告模块
     */
    public static final boolean isArtificialAdvertisement(DataItemBean dataItemBean) {
        // Only category 2 counts, the code both tables use for their advertisement switches; null
        // gives false.
        if (dataItemBean == null) {
            return false;
        }
        return 2 == dataItemBean.getCategory();
    }

    /**
     * 是否排行模块
     */
    public static final boolean isRankColumn(DataItemBean dataItemBean) {
        // Needs category 2 and type 3 together, so a 2-1 entry is not a rank column. Every entry
        // that passes this test also passes isArtificialAdvertisement.
        if (dataItemBean == null) {
            return false;
        }
        return 2 == dataItemBean.getCategory() && 3 == dataItemBean.getType();
    }


    /**
     * TextUtils.isEmpty returns true for null or empty input, so neither reaches equals and both
     * give false. Only the exact FLAG_RECOMMEND string yields true.
     */
    public static final boolean isRecommend(String flag) {
        return !TextUtils.isEmpty(flag) && FLAG_RECOMMEND.equals(flag);
    }
}
