/*
 * Maps the page name in an open bundle to a new native store page and attaches the click listener
 * to it. createPage guards against a null bundle, looks the name up through newPage and logs
 * unknown names. In newPage's switch, several names share one page class, and one name gets a page
 * that already holds a card. A single shared instance is exposed through two accessors.
 */
package app.bookstore.rank;

import android.os.Bundle;

import app.bookstore.advpage.NativeAppAdvPage;
import app.bookstore.authorcat.AuthorCatBooksPage;
import app.bookstore.authorcat.BookDetailPage;
import app.bookstore.authorcat.BookListPage;
import app.bookstore.authorcat.BoutiquePage;
import app.bookstore.authorcat.BrightPointPage;
import app.bookstore.authorcat.CategoryHotBooksPage;
import app.bookstore.authorcat.ChapterCommentPage;
import app.bookstore.authorcat.ClassifyPage;
import app.bookstore.authorcat.CommentIndexPage;
import app.bookstore.authorcat.CommentSquarePage;
import app.bookstore.authorcat.CommentListPage;
import app.bookstore.authorcat.EditorHomePage;
import app.bookstore.authorcat.FindBookPage;
import app.bookstore.authorcat.ListenTopicPage;
import app.bookstore.authorcat.OfficialTopicPage;
import app.bookstore.authorcat.RewardCommentListPage;
import app.bookstore.authorcat.SearchModeHolder;
import app.bookstore.authorcat.TopicVotePage;
import app.bookstore.base.RankBookListPage;
import app.bookstore.base.RankGroupPage;
import app.bookstore.base.RankInventoryPage;
import app.bookstore.base.RankMoreInventoryDetailPage;
import app.bookstore.base.RankMoreInventoryPage;
import app.discovery.articlelist.ArticleListProvider;
import app.facade.click.ItemClickContext;
import app.reader.base.module.bookstore.nativeui.page.impl.AuthorCatPage;
import app.reader.base.module.bookstore.nativeui.page.impl.TopicCommentPage;
import app.store.category.page.AudioBookListPage;
import app.store.category.page.SingleBookListPage;

import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigFindPageFragment;
import com.qq.reader.module.bookstore.qnative.card.impl.FindHomePageCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.bookstore.qnative.page.impl.NativeClassicDetailPage;
import com.qq.reader.module.bookstore.qnative.page.impl.NativeLocalFindHomePage;
import com.qq.reader.module.bookstore.qnative.page.impl.NativeServerColumnPage;
import com.tencent.mars.xlog.Log;

/**
 * 按打开参数中的页面名（KEY_JUMP_PAGENAME）创建书城原生页面
 */
public class NativePageFactory {

    public static final String TAG = "NativePageFactory";
    public static final String KEY_PAGE_NAME = "KEY_JUMP_PAGENAME";

    /**
     * Built eagerly, and the class holds no instance state, so getInstance and getDefault return
     * the same object.
     */
    public static final NativePageFactory instance = new NativePageFactory();

    public static NativePageFactory getInstance() {
        return instance;
    }

    public static NativePageFactory getDefault() {
        return instance;
    }

    /**
     * @return 未知页面名返回null
     */
    public NativeBasePage createPage(Bundle bundle, ItemClickContext listener) {
        // Without a bundle there is no page name, so nothing is built and nothing is logged.
        if (bundle == null) {
            return null;
        }
        // Bundle.getString with a default also returns "" when the key maps to null, so the switch
        // never receives a null name. An empty name matches no case and ends up as an unknown
        // page.
        String name = bundle.getString(KEY_PAGE_NAME, "");
        NativeBasePage page = newPage(name, bundle);
        // An unknown name is only logged and gives null, not an exception.
        if (page == null) {
            Log.e(TAG, "createPage unknown page " + name);
            return null;
        }
        // The listener is set after construction, so the page constructors run without it.
        page.setEventListener(listener);
        return page;
    }

    /**
     * Each call returns a fresh page, with the bundle passed to its constructor as is. Any name
     * without a case gives null.
     */
    public NativeBasePage newPage(String name, Bundle bundle) {
        switch (name) {
            case "DetailPage":
                return new BookDetailPage(bundle);
            // Three search names share SearchModeHolder, which reads searchkey and its other
            // settings from the bundle, not from the name.
            case "search_result":
            case "listen_search_result":
            case "search":
                return new SearchModeHolder(bundle);
            case "classify":
                return new ClassifyPage(bundle);
            case "column":
                return new NativeServerColumnPage(bundle);
            // This page, FindBookPage and the local find home page below are the only ones that
            // also receive the name itself.
            case "NativeAppAdvPage":
                return new NativeAppAdvPage(bundle, name);
            case "findbook":
                return new FindBookPage(bundle, name);
            case "rankboard_detail":
                return new RankBookListPage(bundle);
            case "rank_list":
            // rank_list and the four BookLibTopRank names all build a RankGroupPage. The name is
            // not passed on, so the page sees only the bundle.
            case "BookLibTopRank_boy":
            case "BookLibTopRank_girl":
            case "BookLibTopRank_publish":
            case "BookLibTopRank_listen":
                return new RankGroupPage(bundle);
            case "rankboard_inventory":
                return new RankInventoryPage(bundle);
            case "rank_more_inventory":
                return new RankMoreInventoryPage(bundle);
            case "rank_more_inventory_detail":
                return new RankMoreInventoryDetailPage(bundle);
            case "hot_search_rank":
            case "search_label":
                return new BookListPage(bundle);
            case "classicboard_detail":
                return new NativeClassicDetailPage(bundle);
            case "premium_content":
                return new ArticleListProvider(bundle);
            case "Audio":
            case "listen_zone_more":
                return new AudioBookListPage(bundle);
            case "single_book_list":
                return new SingleBookListPage(bundle);
            case "listen_topic":
                return new ListenTopicPage(bundle);
            // bookclubreply and chapter_comment both open a ChapterCommentPage.
            case "bookclubreply":
            case "chapter_comment":
                return new ChapterCommentPage(bundle);
            case "bookclubmain":
                return new CommentIndexPage(bundle);
            case "comment_list":
                return new CommentListPage(bundle);
            case "reward_comment_list":
                return new RewardCommentListPage(bundle);
            case "author_category_books":
                return new AuthorCatBooksPage(bundle);
            case "category_hot_books":
                return new CategoryHotBooksPage(bundle);
            case "boutique":
                return new BoutiquePage(bundle);
            case "brightpoint":
                return new BrightPointPage(bundle);
            case "editor_recommend":
                return new EditorHomePage(bundle);
            case "exclusive_recommend":
                return new AuthorCatPage(bundle);
            case "official":
                return new OfficialTopicPage(bundle);
            case "topic_vote":
                return new TopicVotePage(bundle);
            case "selected_comment":
                return new TopicCommentPage(bundle);
            case "comment_square":
                return new CommentSquarePage(bundle);
            // The case label is a constant from the fragment class. A String switch label must be
            // a compile-time constant, so that field has to stay one.
            case NativeBookStoreConfigFindPageFragment.PAGE_NAME:
                NativeLocalFindHomePage findPage = new NativeLocalFindHomePage(bundle, name);
                // This is the only page the factory fills itself: a FindHomePageCard built with
                // "FindHomePageInfo" is added before the page is returned.
                findPage.addCard(new FindHomePageCard("FindHomePageInfo"));
                return findPage;
            default:
                return null;
        }
    }
}
