/*
 * Maps each entry of a channel provider response to a card data item and returns the cards in
 * response order. buildDataItems walks the bean list once and picks a card class from the bean's
 * book type, category, type and style through nested switches. It then fills the card with the
 * bean plus the request's page id and stat page info. The shorter overloads only default
 * reportExposure and bannerFlag to false. The one piece of state carried between entries is
 * afterXlCoverCard, which links consecutive category 6 XL cover cards, while the static predicates
 * read the category, type and more fields of a single bean and answer false for null.
 */
package app.channel.item;

import android.text.TextUtils;

import app.report.event.AudioHomeMh3Card;
import app.report.event.AudioHomeMh4Card;
import app.report.event.AudioHomeMv3Card;
import app.report.event.AudioHomeMvnCard;
import app.report.event.AudioHomeStyle10Card;
import app.report.event.AudioHomeStyle1p4Card;
import app.report.event.AudioHomeWealCard;
import app.bookstore.dataitem.BaseDataItem;
import bookstore.card.AdvStyle3Card;
import bookstore.card.AdvStyle5Card;
import bookstore.card.AnnouncementCard;
import bookstore.card.BigBannerCard;
import bookstore.card.BookFourCoverCard;
import bookstore.card.BookGridCard;
import bookstore.card.BookPackCard;
import bookstore.card.Combination1p4CoverCard;
import bookstore.card.Combination1p6CoverCard;
import bookstore.card.CombinationCoverCard;
import bookstore.card.EventArticleCard;
import bookstore.card.EventArticleCard2;
import bookstore.card.FlashSaleCard;
import bookstore.card.FreeActivityCard;
import bookstore.card.HorizontalCoverCard;
import bookstore.card.HotBookListCard;
import bookstore.card.HotTagsCard;
import bookstore.card.ImageFourCard;
import bookstore.card.LanternCard;
import bookstore.card.MCoverCard;
import bookstore.card.NewcomerPromotionCard;
import app.reader.core.bookstore.channel.dataitem.card.NumberedBookGridCard;
import bookstore.card.PremiumDiscoveryCard;
import bookstore.card.RepeatScrollRankCard;
import bookstore.card.RotatingBookCard;
import bookstore.card.RotatingCoverCard;
import bookstore.card.SmallBannerCard;
import bookstore.card.TagHeadDesCard;
import bookstore.card.TenBookCard;
import bookstore.card.VerticalCoverCard;
import bookstore.card.VipWelfareCard;
import bookstore.card.XlCoverCard;

import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderRequestBean;
import com.qq.reader.module.bookstore.dataprovider.bean.ChannelProviderResponseBean;
import com.qq.reader.module.bookstore.dataprovider.dataitem.BaseBannerCard;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so separate calls share no state; each buildDataItems
 * call starts its own list and its own XL cover flag.
 */
public class ChannelDataItemBuilder {

    /**
     * Shortest entry point: chains to the three-argument overload with reportExposure false, which
     * in turn passes bannerFlag false, so no exposure events are sent and the banner cards get
     * false.
     */
    public static List<BaseDataItem> buildDataItems(BaseProviderRequestBean baseProviderRequestBean, ChannelProviderResponseBean channelProviderResponseBean) {
        return buildDataItems(baseProviderRequestBean, channelProviderResponseBean, false);
    }

    /**
     * True only for a non-null bean whose category is 3; a null bean gives false instead of
     * throwing.
     */
    public static final boolean isCategory3(DataItemBean dataItemBean) {
        return dataItemBean == null ? false : 3 == dataItemBean.getCategory();
    }

    /**
     * True for any non-null bean of category 2 regardless of its type, so every bean that passes
     * isCategory2Type3 also passes this one.
     */
    public static final boolean isCategory2(DataItemBean dataItemBean) {
        return dataItemBean == null ? false : 2 == dataItemBean.getCategory();
    }

    /**
     * Both fields must match: category 2 with type 3 gives true, category 2 with type 1 gives
     * false, and a null bean gives false.
     */
    public static final boolean isCategory2Type3(DataItemBean dataItemBean) {
        return dataItemBean == null ? false : 2 == dataItemBean.getCategory() && 3 == dataItemBean.getType();
    }

    /**
     * True only for a non-null bean of category 1; a null bean gives false.
     */
    public static final boolean isCategory1(DataItemBean dataItemBean) {
        return dataItemBean == null ? false : 1 == dataItemBean.getCategory();
    }

    /**
     * Needs a non-null bean, a non-null more object and a link type other than 5, so a more object
     * with link type 5 counts as having no link; for example link type 1 gives true and link type
     * 5 gives false.
     */
    public static final boolean hasMoreLink(DataItemBean dataItemBean) {
        return dataItemBean != null && dataItemBean.getMore() != null && dataItemBean.getMore().getLinkType() != 5;
    }

    /**
     * Returns the more object's isShowSwitch value; a null bean or a null more object both give
     * false, and unlike hasMoreLink the link type is not looked at.
     */
    public static final boolean isMoreSwitchOn(DataItemBean dataItemBean) {
        return dataItemBean == null ? false : dataItemBean.getMore() == null ? false : dataItemBean.getMore().isShowSwitch();
    }

    /**
     * Lets callers turn on exposure reporting while keeping bannerFlag false for the three banner
     * cards.
     */
    public static List<BaseDataItem> buildDataItems(BaseProviderRequestBean baseProviderRequestBean, ChannelProviderResponseBean channelProviderResponseBean, boolean reportExposure) {
        return buildDataItems(baseProviderRequestBean, channelProviderResponseBean, reportExposure, false);
    }

    /**
     * Never returns null: a null request, a null response, a null bean list or an exception all
     * yield the list as built so far, which is empty in the first three cases. bannerFlag reaches
     * only BaseBannerCard, BigBannerCard and SmallBannerCard, and reportExposure has an effect
     * only when the request is a ChannelProviderRequestBean.
     */
    public static List<BaseDataItem> buildDataItems(BaseProviderRequestBean baseProviderRequestBean, ChannelProviderResponseBean channelProviderResponseBean, boolean reportExposure, boolean bannerFlag) {
        List<BaseDataItem> dataItems = new ArrayList();
        // Both beans are required, since the response supplies the list and the request supplies
        // stat key, page info and action id; either one being null returns the empty list early.
        if (channelProviderResponseBean == null || baseProviderRequestBean == null) {
            Log.i("ChannelDataItemBuilder", "response bean is null");
            return dataItems;
        }
        // Raw List, so each element is cast to DataItemBean inside the loop; an element of another
        // type throws ClassCastException, which the catch below turns into an early return.
        List dataItemBeanList = channelProviderResponseBean.getDataItemBeanList();
        if (dataItemBeanList == null) {
            Log.i("ChannelDataItemBuilder", "response data item bean is null");
            return dataItems;
        }
        // The whole loop sits in one try, so a failure in any card constructor, setter or exposure
        // commit stops the build and the cards already added are returned; entries after the
        // failing one are lost rather than skipped.
        try {
            Log.i("ChannelDataItemBuilder", "response data item bean size =" + dataItemBeanList.size());
            // set after an XL cover card of category 6 was built, cleared by a horizontal cover card of category 6
            boolean afterXlCoverCard = false;
            // Index order is kept, so the output holds built cards in the same relative order as
            // their beans, minus the ones that were null or unmatched.
            for (int i = 0; i < dataItemBeanList.size(); i++) {
                DataItemBean dataItemBean = (DataItemBean) dataItemBeanList.get(i);
                // Null entries are logged with their index and skipped; they add no card and leave
                // afterXlCoverCard unchanged.
                if (dataItemBean == null) {
                    Log.i("ChannelDataItemBuilder", "response data item bean is null at :" + i);
                } else {
                    // Assigned in every case and default of the switches below, so it is
                    // definitely set by the time of the null check after them.
                    BaseDataItem baseDataItem;
                    // These three values select the card: category picks the outer case, type the
                    // middle case and style the inner case, each read once per bean before the
                    // book type branch.
                    int category = dataItemBean.getCategory();
                    int type = dataItemBean.getType();
                    int style = dataItemBean.getStyle();
                    // items of book type 2 use their own card mapping
                    if (dataItemBean.getBookType() == 2) {
                        // The book type 2 mapping covers only categories 1, 2 and 3; any other
                        // category logs and yields no card. Categories 1 and 3 map their types 1
                        // to 3 to the same cards.
                        switch (category) {
                            case 1:
                                // Category 1 here knows types 1 to 3, each with its own style set;
                                // type 4 or higher gives no card.
                                switch (type) {
                                    case 1:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new AudioHomeMv3Card();
                                                break;
                                            case 3:
                                                // Style 3 passes the bean's nNum into the card
                                                // constructor; style 2 has no case for type 1 and
                                                // gives no card.
                                                baseDataItem = new AudioHomeMvnCard(dataItemBean.getnNum());
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 2:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new AudioHomeMh3Card();
                                                break;
                                            case 2:
                                                baseDataItem = new AudioHomeMh4Card();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 3:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new AudioHomeStyle10Card();
                                                break;
                                            case 2:
                                                baseDataItem = new AudioHomeStyle1p4Card();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    default:
                                        baseDataItem = null;
                                        break;
                                }
                                break;
                            // Category 2 here is a smaller copy of category 2 in the other branch:
                            // type 1 has no style 4, type 3 only takes styles 1 and 4, and types 6
                            // to 9 give no card.
                            case 2:
                                switch (type) {
                                    case 1:
                                        switch (style) {
                                            case 1:
                                                // bannerFlag from the caller goes unchanged to each
                                                // of the three banner cards.
                                                baseDataItem = new BaseBannerCard(bannerFlag);
                                                break;
                                            case 2:
                                                baseDataItem = new BigBannerCard(bannerFlag);
                                                break;
                                            case 3:
                                                baseDataItem = new SmallBannerCard(bannerFlag);
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    // Type 2 only knows style 1; any other style gives no card,
                                    // the same as in the other branch.
                                    case 2:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new LanternCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 3:
                                        switch (style) {
                                            case 1:
                                                // Styles 1 and 4 use the constructors with true,
                                                // unlike the no-argument forms chosen for category 1
                                                // type 2 above; styles 2 and 3 give no card in this
                                                // branch.
                                                baseDataItem = new AudioHomeMh3Card(true);
                                                break;
                                            case 4:
                                                baseDataItem = new AudioHomeMh4Card(true);
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 4:
                                        switch (style) {
                                            case 1:
                                            case 2:
                                                // Styles 1 and 2 share one case and pass the style
                                                // value itself, so style 1 builds
                                                // AudioHomeWealCard(1) and style 2 builds
                                                // AudioHomeWealCard(2).
                                                baseDataItem = new AudioHomeWealCard(style);
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    // Type 5 style 1 builds an AnnouncementCard in both branches.
                                    case 5:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new AnnouncementCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    default:
                                        baseDataItem = null;
                                        break;
                                }
                                break;
                            // Category 3 repeats the category 1 mapping for types 1 to 3 and adds
                            // type 5, which builds the same two cards as category 2 type 3; type 4
                            // gives no card here.
                            case 3:
                                switch (type) {
                                    case 1:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new AudioHomeMv3Card();
                                                break;
                                            case 3:
                                                baseDataItem = new AudioHomeMvnCard(dataItemBean.getnNum());
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 2:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new AudioHomeMh3Card();
                                                break;
                                            case 2:
                                                baseDataItem = new AudioHomeMh4Card();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 3:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new AudioHomeStyle10Card();
                                                break;
                                            case 2:
                                                baseDataItem = new AudioHomeStyle1p4Card();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 5:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new AudioHomeMh3Card(true);
                                                break;
                                            case 4:
                                                baseDataItem = new AudioHomeMh4Card(true);
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    default:
                                        baseDataItem = null;
                                        break;
                                }
                                break;
                            default:
                                // Only an unknown category is logged, with the values joined as
                                // category-type-style, for example 9-1-1; an unknown type or style
                                // inside a known category sets null without any log.
                                Log.e("ChannelDataItemBuilder", "builder: 没有成功匹配到对应的DataItem: " + category + "-" + type + "-" + style);
                                baseDataItem = null;
                                break;
                        }
                    } else {
                        // Here categories 1 to 6 are known, and the same rule holds that an
                        // unmatched type or style yields no card.
                        switch (category) {
                            case 1:
                                // Category 1 knows types 1 to 3; type 4 or higher gives no card.
                                switch (type) {
                                    case 1:
                                        switch (style) {
                                            case 1:
                                                // The card receives true only when the response flag
                                                // is exactly recommend_tab_feed, as computed by
                                                // isRecommendTabFeed; every VerticalCoverCard and
                                                // HorizontalCoverCard in this branch gets the flag
                                                // the same way.
                                                baseDataItem = new VerticalCoverCard(isRecommendTabFeed(channelProviderResponseBean.getFlag()));
                                                break;
                                            case 2:
                                                baseDataItem = new BookGridCard();
                                                break;
                                            case 3:
                                                // nNum is read from the bean and handed to the
                                                // constructor, and the same bean is given to the
                                                // card again through setData after the switch.
                                                baseDataItem = new NumberedBookGridCard(dataItemBean.getnNum());
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 2:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new HorizontalCoverCard(isRecommendTabFeed(channelProviderResponseBean.getFlag()));
                                                break;
                                            case 2:
                                                baseDataItem = new RotatingBookCard();
                                                break;
                                            case 3:
                                                baseDataItem = new RotatingCoverCard();
                                                break;
                                            case 4:
                                                baseDataItem = new MCoverCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 3:
                                        // Type 3 styles 1 to 4 map to one card each, in the same
                                        // order as category 3 type 3 below.
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new BookFourCoverCard();
                                                break;
                                            case 2:
                                                baseDataItem = new Combination1p4CoverCard();
                                                break;
                                            case 3:
                                                baseDataItem = new Combination1p6CoverCard();
                                                break;
                                            case 4:
                                                baseDataItem = new CombinationCoverCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    default:
                                        baseDataItem = null;
                                        break;
                                }
                                break;
                            // Category 2 spans types 1 to 9, the widest set in either branch; type
                            // 1 style 4 and types 6 to 9 have no counterpart in the book type 2
                            // branch.
                            case 2:
                                switch (type) {
                                    case 1:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new BaseBannerCard(bannerFlag);
                                                break;
                                            case 2:
                                                baseDataItem = new BigBannerCard(bannerFlag);
                                                break;
                                            case 3:
                                                baseDataItem = new SmallBannerCard(bannerFlag);
                                                break;
                                            case 4:
                                                baseDataItem = new FreeActivityCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 2:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new LanternCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 3:
                                        switch (style) {
                                            case 1:
                                                // Styles 1 and 4 build the same cards as the book
                                                // type 2 branch, while styles 2 and 3 add
                                                // RepeatScrollRankCard and TenBookCard, which that
                                                // branch does not build.
                                                baseDataItem = new AudioHomeMh3Card(true);
                                                break;
                                            case 2:
                                                baseDataItem = new RepeatScrollRankCard();
                                                break;
                                            case 3:
                                                baseDataItem = new TenBookCard();
                                                break;
                                            case 4:
                                                baseDataItem = new AudioHomeMh4Card(true);
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 4:
                                        // Styles 1 and 2 both pass their own value to
                                        // AudioHomeWealCard, as in the book type 2 branch.
                                        switch (style) {
                                            case 1:
                                            case 2:
                                                baseDataItem = new AudioHomeWealCard(style);
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 5:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new AnnouncementCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    // Type 6 maps styles 1 to 4 to a distinct card each; style 5
                                    // or above gives no card.
                                    case 6:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new PremiumDiscoveryCard();
                                                break;
                                            case 2:
                                                baseDataItem = new EventArticleCard();
                                                break;
                                            case 3:
                                                baseDataItem = new EventArticleCard2();
                                                break;
                                            case 4:
                                                baseDataItem = new HotBookListCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    // Type 7 maps styles 1, 2 and 3 to three different cards;
                                    // there is no style 4.
                                    case 7:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new AdvStyle3Card();
                                                break;
                                            case 2:
                                                baseDataItem = new AdvStyle5Card();
                                                break;
                                            case 3:
                                                baseDataItem = new ImageFourCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    // Types 8 and 9 each accept only style 1.
                                    case 8:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new HotTagsCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 9:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new BookPackCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    default:
                                        baseDataItem = null;
                                        break;
                                }
                                break;
                            // Category 3 reproduces category 1 for types 1 to 3 exactly, maps type
                            // 4 to HotTagsCard like category 2 type 8, and maps type 5 to the same
                            // four cards as category 2 type 3.
                            case 3:
                                switch (type) {
                                    case 1:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new VerticalCoverCard(isRecommendTabFeed(channelProviderResponseBean.getFlag()));
                                                break;
                                            case 2:
                                                baseDataItem = new BookGridCard();
                                                break;
                                            case 3:
                                                baseDataItem = new NumberedBookGridCard(dataItemBean.getnNum());
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 2:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new HorizontalCoverCard(isRecommendTabFeed(channelProviderResponseBean.getFlag()));
                                                break;
                                            case 2:
                                                baseDataItem = new RotatingBookCard();
                                                break;
                                            case 3:
                                                baseDataItem = new RotatingCoverCard();
                                                break;
                                            case 4:
                                                baseDataItem = new MCoverCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 3:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new BookFourCoverCard();
                                                break;
                                            case 2:
                                                baseDataItem = new Combination1p4CoverCard();
                                                break;
                                            case 3:
                                                baseDataItem = new Combination1p6CoverCard();
                                                break;
                                            case 4:
                                                baseDataItem = new CombinationCoverCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 4:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new HotTagsCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 5:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new AudioHomeMh3Card(true);
                                                break;
                                            case 2:
                                                baseDataItem = new RepeatScrollRankCard();
                                                break;
                                            case 3:
                                                baseDataItem = new TenBookCard();
                                                break;
                                            case 4:
                                                baseDataItem = new AudioHomeMh4Card(true);
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    default:
                                        baseDataItem = null;
                                        break;
                                }
                                break;
                            // Category 4 type 1 accepts styles 1 and 3 only; style 2 falls to the
                            // default and gives no card.
                            case 4:
                                switch (type) {
                                    case 1:
                                        switch (style) {
                                            case 1:
                                                baseDataItem = new FlashSaleCard();
                                                break;
                                            case 3:
                                                baseDataItem = new NewcomerPromotionCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 2:
                                        switch (style) {
                                            case 1:
                                                // Type 2 accepts only style 1.
                                                baseDataItem = new VipWelfareCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    default:
                                        baseDataItem = null;
                                        break;
                                }
                                break;
                            // Category 5 type 1 builds an XL cover card with both constructor
                            // flags false, and type 2 accepts only style 2, so type 2 style 1
                            // gives no card.
                            case 5:
                                switch (type) {
                                    case 1:
                                        switch (style) {
                                            case 1:
                                                XlCoverCard xlCoverCard = new XlCoverCard(false, false);
                                                // Only with reportExposure on and a
                                                // ChannelProviderRequestBean is setPageId called,
                                                // with the request's actionId turned into a string
                                                // by concatenation; otherwise the card's page id is
                                                // not set here.
                                                if (reportExposure && (baseProviderRequestBean instanceof ChannelProviderRequestBean)) {
                                                    xlCoverCard.setPageId(((ChannelProviderRequestBean) baseProviderRequestBean).actionId + "");
                                                }
                                                baseDataItem = xlCoverCard;
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 2:
                                        switch (style) {
                                            case 2:
                                                baseDataItem = new TagHeadDesCard();
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    default:
                                        baseDataItem = null;
                                        break;
                                }
                                break;
                            // Category 6 is the only place that reads or writes afterXlCoverCard.
                            case 6:
                                switch (type) {
                                    case 1:
                                        switch (style) {
                                            case 1:
                                                // The second argument is the flag before it is set,
                                                // so in a run of category 6 XL beans the first gets
                                                // false and each later one true. Example: XL, XL,
                                                // horizontal, XL gives false, true, then false again
                                                // once the horizontal card has cleared the flag.
                                                // Beans of other categories in between, including
                                                // unmatched ones, leave the flag as it was.
                                                baseDataItem = new XlCoverCard(true, afterXlCoverCard);
                                                afterXlCoverCard = true;
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    case 2:
                                        switch (style) {
                                            case 1:
                                                // The flag is cleared only when type 2 style 1
                                                // actually builds a card, so the next category 6 XL
                                                // bean gets false; type 2 with another style leaves
                                                // it set.
                                                baseDataItem = new HorizontalCoverCard(isRecommendTabFeed(channelProviderResponseBean.getFlag()));
                                                afterXlCoverCard = false;
                                                break;
                                            default:
                                                baseDataItem = null;
                                                break;
                                        }
                                        break;
                                    default:
                                        baseDataItem = null;
                                        break;
                                }
                                break;
                            default:
                                // Same log as in the book type 2 branch: only an unknown category
                                // reaches it, and unknown types and styles fall through silently.
                                Log.e("ChannelDataItemBuilder", "builder: 没有成功匹配到对应的DataItem: " + category + "-" + type + "-" + style);
                                baseDataItem = null;
                                break;
                        }
                    }
                    // A null card means no mapping matched; the bean is dropped, and it gets no
                    // stat data and no exposure event.
                    if (baseDataItem != null) {
                        // Every built card gets the bean, then the request's mPageId as its stat
                        // key and mStatPageInfo as its page info, and only then is it added; all
                        // cards of one call share the same request values.
                        baseDataItem.setData(dataItemBean);
                        baseDataItem.setStatKey(baseProviderRequestBean.mPageId);
                        baseDataItem.setPageInfo(baseProviderRequestBean.mStatPageInfo);
                        dataItems.add(baseDataItem);
                        // Sends one exposure event per added card: page_second_100 with data type
                        // bid, the bean id as data id and the request actionId as page data id,
                        // both turned into strings. It is committed after the add, so if commit
                        // throws, that card is still in the returned list.
                        if (reportExposure && (baseProviderRequestBean instanceof ChannelProviderRequestBean)) {
                            new ExposureEvent.Builder("page_second_100").setDataType("bid").setDataID(dataItemBean.getId() + "").setPageDataID(((ChannelProviderRequestBean) baseProviderRequestBean).actionId + "").build().commit();
                        }
                    }
                }
            }
            // Normal exit; the list is empty when every bean was null or unmatched.
            return dataItems;
        } catch (Exception e) {
            Log.i("ChannelDataItemBuilder", "e :" + e);
            Log.printErrStackTrace(e, null, null);
            return dataItems;
        }
    }

    /**
     * True only when flag equals recommend_tab_feed exactly, with case and whitespace significant;
     * null, empty or any other text gives false. For example recommend_tab_feed gives true and
     * recommend_tab gives false.
     */
    public static final boolean isRecommendTabFeed(String flag) {
        return (TextUtils.isEmpty(flag) || !"recommend_tab_feed".equals(flag)) ? false : true;
    }
}
