/*
 * Page provider for a topic's selected comments. The url is built from the bundle's "topicid" and
 * "ctype". The response supplies topic fields for sharing, plus one comment card for each entry of
 * "commentList". copyData carries the topic fields to a page that replaces this one.
 */
package app.reader.base.module.bookstore.nativeui.page.impl;

import android.os.Bundle;

import app.bookstore.authorcat.CommentBasePage;
import app.discovery.model.FeedItem;
import app.url.UrlBuilder;

import com.qq.reader.module.discovery.card.DiscoveryBookCommentCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A topic's selected comments (opened with "topicid" and "ctype"): one book comment card per comment of the topic,
 * and the topic's id, book and share title and words for the screen's share item.
 */
public class TopicCommentPage extends CommentBasePage {

    public String topicId;
    public long bookId;
    public String shareTitle;
    public String shareDesc;

    public TopicCommentPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public String buildUrl(Bundle bundle) {
        // The bundle is expected to carry "topicid" and "ctype"; their values are appended to the
        // relative path handed to buildPageUrl.
        return new UrlBuilder(bundle).buildPageUrl("nativepage/comment/selected?topicid=" + bundle.getString("topicid")
                + "&ctype=" + bundle.getString("ctype"));
    }

    @Override
    public void buildCards(JSONObject json) {
        JSONObject topic = json.optJSONObject("topic");
        // Without a "topic" object the share fields keep their previous values, which are null and
        // 0 on a fresh page.
        if (topic != null) {
            topicId = topic.optString("topicid");
            bookId = topic.optLong("bid");
            shareTitle = topic.optString("title");
            shareDesc = topic.optString("intro");
        }
        JSONArray comments = json.optJSONArray("commentList");
        // Cards are created in the same order as the entries of "commentList".
        for (int i = 0; comments != null && i < comments.length(); i++) {
            FeedItem item = new FeedItem();
            item.index = i;
            // Each entry is expected to be a json object. optJSONObject returns null for anything
            // else, and toString would then throw.
            item.json = comments.optJSONObject(i).toString();
            DiscoveryBookCommentCard card = new DiscoveryBookCommentCard(item);
            card.setEventListener(getEventListener());
            // The card gets the entry's position and raw json through the FeedItem. It is added to
            // cardList only when fillData accepts the entry, and it is not put into cardMap.
            if (card.fillData(comments.optJSONObject(i))) {
                cardList.add(card);
            }
        }
    }

    @Override
    public void copyData(NativeBasePage src) {
        super.copyData(src);
        // Topic fields come over only from another TopicCommentPage.
        if (src instanceof TopicCommentPage) {
            topicId = ((TopicCommentPage) src).topicId;
            bookId = ((TopicCommentPage) src).bookId;
            shareTitle = ((TopicCommentPage) src).shareTitle;
            shareDesc = ((TopicCommentPage) src).shareDesc;
        }
    }
}
