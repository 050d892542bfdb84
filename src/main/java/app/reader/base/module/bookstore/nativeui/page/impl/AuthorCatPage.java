/*
 * Page provider for the editor's exclusive recommendation. It fetches one fixed server path, keeps
 * the author, author info, title and subtitle from the top of the response, and wraps the response
 * in a single list card. copyData carries those header fields over when another page of this type
 * replaces this one, so the screen can read them through the getters after either a load or a
 * copy.
 */
package app.reader.base.module.bookstore.nativeui.page.impl;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import app.bookstore.authorcat.BaseArticleListProvider;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardBookExclusiveRecommend;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import org.json.JSONObject;

/**
 * The exclusive (editor's) recommendation page: the editor's title, subtitle and words over the recommended books,
 * one list card of the "data" rows; the screen lays the blurred wall of the covers under the card's rows.
 */
public class AuthorCatPage extends BaseArticleListProvider {

    public String author;
    public String authorInfo;
    public String title;
    public String subtitle;
    /**
     * Set only from outside through setOverlayDrawable, and copyData does not carry it over.
     */
    public Drawable overlayDrawable;

    public AuthorCatPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public String buildUrl(Bundle bundle) {
        // The bundle is not used, so every page loads the same address.
        return ServerUrl.PROTOCOL_SERVER_URL + "exclusive/recommend";
    }

    @Override
    public void buildCards(JSONObject json) {
        // optString gives an empty string for a missing key, so after a load these fields are
        // never null.
        author = json.optString("author");
        authorInfo = json.optString("authorInfo");
        title = json.optString("title");
        subtitle = json.optString("subtitle");
        ListCardBookExclusiveRecommend card = new ListCardBookExclusiveRecommend("exclusive_recommend");
        card.setEventListener(getEventListener());
        // The card goes into both cardList and cardMap only when fillData accepts the json;
        // otherwise the page has no cards.
        if (card.fillData(json)) {
            cardList.add(card);
            cardMap.put(card.getCardId(), card);
        }
    }

    @Override
    public void copyData(NativeBasePage src) {
        super.copyData(src);
        // The header fields come over only from another AuthorCatPage; any other source leaves
        // them unchanged.
        if (src instanceof AuthorCatPage) {
            author = ((AuthorCatPage) src).author;
            authorInfo = ((AuthorCatPage) src).authorInfo;
            title = ((AuthorCatPage) src).title;
            subtitle = ((AuthorCatPage) src).subtitle;
        }
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorInfo() {
        return authorInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setOverlayDrawable(Drawable drawable) {
        overlayDrawable = drawable;
    }
}
