/*
 * Registers every activity route whose path starts with /bookStore, twenty-three in all, into the
 * table ARouter hands in when a path of this group is first requested. Each key keeps the mixed
 * case callers use, such as '/bookStore/authorPage', while the RouteMeta carries a lower-cased
 * path and the group name 'bookstore'. The app root table finds this class under the key
 * 'bookStore', so the group is reached by the path's first segment as written, not by the
 * lower-case group field. Every entry uses null parameter types, priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qq.reader.activity.DiscoveryCommentIndexActivity;
import com.qq.reader.activity.HallOfFameActivity;
import com.qq.reader.activity.NativeBookStoreAndAudioSearchActivity;
import com.qq.reader.activity.NativeBookStoreFreeBookSearchActivity;
import com.qq.reader.activity.NativeBookStoreListenSearchActivity;
import com.qq.reader.activity.NativeBookStoreMonthBookSearchActivity;
import com.qq.reader.activity.NativeLimitTimeDiscountBuyActivity;
import com.qq.reader.activity.UserCenterNewActivity;
import com.qq.reader.cservice.cloud.big.CloudBookListActivity;
import com.qq.reader.module.bookstore.bookstorezone.BookStoreZoneActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeAuthorPageActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreClassicActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigDetailActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreEndPageActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreExclusiveRecommendActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreSelectedCommentActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreTwoLevelActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeLocalZoneTwoLevelActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeNewRankActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeSearchResultsActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeSearchToolMainActivity;
import com.qq.reader.module.discovery.activityarea.NativePremiumContentActivity;
import com.qq.reader.module.feed.activity.FeedSearchOptionActivity;

import java.util.Map;

/**
 * Implements IRouteGroup, so ARouter creates it by reflection from the class object stored in the
 * root table and then calls loadInto to fill the route map.
 */
public class ARouter$$Group$$bookStore implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // RouteType.ACTIVITY makes ARouter start the destination as an activity when the path is
        // navigated to, instead of returning an instance as it does for providers.
        map.put("/bookStore/authorPage", RouteMeta.build(
                RouteType.ACTIVITY, NativeAuthorPageActivity.class, "/bookstore/authorpage",
                "bookstore", null, -1, Integer.MIN_VALUE));
        // Keys are put in alphabetical order, but order has no effect on lookup because each route
        // is found by its key string.
        map.put("/bookStore/bookCommentIndex", RouteMeta.build(
                RouteType.ACTIVITY, DiscoveryCommentIndexActivity.class, "/bookstore/bookcommentindex",
                "bookstore", null, -1, Integer.MIN_VALUE));
        // '/bookStore/bookDetail' resolves to NativeBookStoreConfigDetailActivity; the path word
        // and class name differ, so trace a navigation call by the key, not by the class.
        map.put("/bookStore/bookDetail", RouteMeta.build(
                RouteType.ACTIVITY, NativeBookStoreConfigDetailActivity.class, "/bookstore/bookdetail",
                "bookstore", null, -1, Integer.MIN_VALUE));
        // Here the last segment is already lower-case, so key and stored path differ only in the
        // group segment: '/bookStore/bookstorezone' against '/bookstore/bookstorezone'.
        map.put("/bookStore/bookstorezone", RouteMeta.build(
                RouteType.ACTIVITY, BookStoreZoneActivity.class, "/bookstore/bookstorezone",
                "bookstore", null, -1, Integer.MIN_VALUE));
        map.put("/bookStore/classic", RouteMeta.build(
                RouteType.ACTIVITY, NativeBookStoreClassicActivity.class, "/bookstore/classic",
                "bookstore", null, -1, Integer.MIN_VALUE));
        map.put("/bookStore/cloudBookList", RouteMeta.build(
                RouteType.ACTIVITY, CloudBookListActivity.class, "/bookstore/cloudbooklist",
                "bookstore", null, -1, Integer.MIN_VALUE));
        // commonSearch, freeSearch, listenSearch and monthSearch each lead to a different search
        // activity; a new screen needs its own key, because a second put with the same key
        // replaces the first entry.
        map.put("/bookStore/commonSearch", RouteMeta.build(
                RouteType.ACTIVITY, NativeBookStoreAndAudioSearchActivity.class, "/bookstore/commonsearch",
                "bookstore", null, -1, Integer.MIN_VALUE));
        // This key has three segments, and only the first, 'bookStore', picks the group, so
        // '/bookStore/discovery/premniumContent' lives in this table and not in the discovery
        // group listed in the root table.
        map.put("/bookStore/discovery/premniumContent", RouteMeta.build(
                RouteType.ACTIVITY, NativePremiumContentActivity.class, "/bookstore/discovery/premniumcontent",
                "bookstore", null, -1, Integer.MIN_VALUE));
        map.put("/bookStore/endPage", RouteMeta.build(
                RouteType.ACTIVITY, NativeBookStoreEndPageActivity.class, "/bookstore/endpage",
                "bookstore", null, -1, Integer.MIN_VALUE));
        // Key and stored path both use the spelling 'exclusiverecommedn', and callers must pass
        // that exact string to reach NativeBookStoreExclusiveRecommendActivity.
        map.put("/bookStore/exclusiverecommedn", RouteMeta.build(
                RouteType.ACTIVITY, NativeBookStoreExclusiveRecommendActivity.class, "/bookstore/exclusiverecommedn",
                "bookstore", null, -1, Integer.MIN_VALUE));
        map.put("/bookStore/freeSearch", RouteMeta.build(
                RouteType.ACTIVITY, NativeBookStoreFreeBookSearchActivity.class, "/bookstore/freesearch",
                "bookstore", null, -1, Integer.MIN_VALUE));
        map.put("/bookStore/hallOfFame", RouteMeta.build(
                RouteType.ACTIVITY, HallOfFameActivity.class, "/bookstore/halloffame",
                "bookstore", null, -1, Integer.MIN_VALUE));
        map.put("/bookStore/limitTimeDiscountBuy", RouteMeta.build(
                RouteType.ACTIVITY, NativeLimitTimeDiscountBuyActivity.class, "/bookstore/limittimediscountbuy",
                "bookstore", null, -1, Integer.MIN_VALUE));
        map.put("/bookStore/listenSearch", RouteMeta.build(
                RouteType.ACTIVITY, NativeBookStoreListenSearchActivity.class, "/bookstore/listensearch",
                "bookstore", null, -1, Integer.MIN_VALUE));
        map.put("/bookStore/monthSearch", RouteMeta.build(
                RouteType.ACTIVITY, NativeBookStoreMonthBookSearchActivity.class, "/bookstore/monthsearch",
                "bookstore", null, -1, Integer.MIN_VALUE));
        map.put("/bookStore/nativeSelectedComment", RouteMeta.build(
                RouteType.ACTIVITY, NativeBookStoreSelectedCommentActivity.class, "/bookstore/nativeselectedcomment",
                "bookstore", null, -1, Integer.MIN_VALUE));
        map.put("/bookStore/newRank", RouteMeta.build(
                RouteType.ACTIVITY, NativeNewRankActivity.class, "/bookstore/newrank",
                "bookstore", null, -1, Integer.MIN_VALUE));
        // popTwoLevel and twoLevel lead to different activities, NativeLocalZoneTwoLevelActivity
        // and NativeBookStoreTwoLevelActivity, so the full key must be chosen with care.
        map.put("/bookStore/popTwoLevel", RouteMeta.build(
                RouteType.ACTIVITY, NativeLocalZoneTwoLevelActivity.class, "/bookstore/poptwolevel",
                "bookstore", null, -1, Integer.MIN_VALUE));
        // FeedSearchOptionActivity sits in the feed package yet is reached through the bookStore
        // group; the group depends only on the path prefix, not on the destination's package.
        map.put("/bookStore/searchOption", RouteMeta.build(
                RouteType.ACTIVITY, FeedSearchOptionActivity.class, "/bookstore/searchoption",
                "bookstore", null, -1, Integer.MIN_VALUE));
        map.put("/bookStore/searchResults", RouteMeta.build(
                RouteType.ACTIVITY, NativeSearchResultsActivity.class, "/bookstore/searchresults",
                "bookstore", null, -1, Integer.MIN_VALUE));
        map.put("/bookStore/searchTool", RouteMeta.build(
                RouteType.ACTIVITY, NativeSearchToolMainActivity.class, "/bookstore/searchtool",
                "bookstore", null, -1, Integer.MIN_VALUE));
        map.put("/bookStore/twoLevel", RouteMeta.build(
                RouteType.ACTIVITY, NativeBookStoreTwoLevelActivity.class, "/bookstore/twolevel",
                "bookstore", null, -1, Integer.MIN_VALUE));
        // UserCenterNewActivity is registered here rather than under mine or profile, so
        // navigating to it requires the path '/bookStore/userCenter'.
        map.put("/bookStore/userCenter", RouteMeta.build(
                RouteType.ACTIVITY, UserCenterNewActivity.class, "/bookstore/usercenter",
                "bookstore", null, -1, Integer.MIN_VALUE));
    }
}
