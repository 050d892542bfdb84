/*
 * Base for comment and reply pages. It keeps the server's latest pageExtra object and calls
 * onCardAdded after each non-null card is added. Paging depends on hasMoreData and caching on
 * isCacheable, both false by default. addComment and addMore both return false until a subclass
 * supports them.
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import app.bookstore.rank.Mergeable;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONObject;

/**
 * 评论/回复类页面：评论卡片列表，支持本地新增评论与分页合并
 */
public abstract class CommentBasePage extends BaseArticleListProvider implements Mergeable {

    /** 服务器返回的页面附加信息 */
    public JSONObject pageExtra;

    public CommentBasePage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void parseResponse(JSONObject json) {
        // An answer without pageExtra keeps the earlier object instead of clearing it.
        JSONObject extra = json.optJSONObject("pageExtra");
        if (extra != null) {
            pageExtra = extra;
        }
        super.parseResponse(json);
    }

    @Override
    public void addCard(BaseCard card) {
        // A null card is still handed to the superclass, but onCardAdded is skipped for it.
        super.addCard(card);
        if (card != null) {
            onCardAdded(card);
        }
    }

    /**
     * 卡片加入页面后的处理，默认无
     */
    public void onCardAdded(BaseCard card) {
    }

    public boolean isNoComments() {
        return getCardList().isEmpty();
    }

    @Override
    public boolean isCacheEnabled() {
        return isCacheable();
    }

    public boolean isCacheable() {
        return false;
    }

    /**
     * 本地发表的评论插入页面，默认不支持
     */
    public synchronized boolean addComment(JSONObject comment) {
        return false;
    }

    /**
     * 合并下一页数据，默认不支持
     */
    @Override
    public boolean addMore(Mergeable more) {
        return false;
    }

    @Override
    public boolean hasNextPage() {
        return hasMoreData();
    }

    public boolean hasMoreData() {
        return false;
    }
}
