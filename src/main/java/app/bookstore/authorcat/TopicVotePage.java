/*
 * Builds and keeps the card list of a topic vote's comment page. buildUrl forms the comment query
 * from the bundle, and parseResponse lays out the vote card at index 0, then hotCount hot
 * comments, then the full comment list from index hotCount + 1, or a placeholder when there are
 * none. addMore merges a later response either above the existing comments or after them, while
 * addComment and removeComment edit the list in place. commentCount, firstItemIndex, lastItemIndex
 * and addedComments carry state across these calls, and most index arithmetic depends on that
 * hotCount + 1 layout.
 */
package app.bookstore.authorcat;

import android.os.Bundle;
import android.text.TextUtils;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.MyFavorEmptyCard;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentOfTopicVote;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.discovery.card.TopicVoteCommentCard;
import com.qq.reader.module.discovery.card.TopicVoteNoCommentCard;
import com.qq.reader.module.discovery.card.TopicVotePkCard;
import com.qq.reader.module.discovery.card.TopicVotePkSelectCard;
import com.tencent.mars.xlog.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bookstore.rank.Mergeable;
import app.url.UrlBuilder;

public class TopicVotePage extends BaseCommentPage {
    public String actionTag;
    /**
     * Comments inserted locally by addComment, keyed by card id, so addMore can drop them once a
     * server page returns the same ids.
     */
    public HashMap<String, BaseCard> addedComments = new HashMap();
    public int commentCount;
    /**
     * Item indexes of the first and last server comment shown; -1 means none recorded yet, which
     * copyFrom treats as unset.
     */
    public int firstItemIndex = -1;
    public boolean hasNextPage = false;
    public int hotCount;
    public int lastItemIndex = -1;
    public Bundle pageBundle;
    public int pageFrom = 0;
    public String topicReplyId;
    public boolean nextPageFlag;
    public String preSignal;
    public int totalNumber = 0;

    public TopicVotePage(Bundle arguments) {
        super(arguments);
        // Missing keys read as 0 and false, so a bundle without them behaves as the first page
        // with the empty placeholder allowed.
        this.pageFrom = arguments.getInt("URL_BUILD_PAGE_FROM");
        this.nextPageFlag = arguments.getBoolean("NEXT_PAGE_FLAG");
    }

    public int getCommentStartIndex() {
        // Position in cardList of the first comment of the full list: the vote card plus hotCount
        // hot cards come before it, e.g. 3 hot comments put it at index 4.
        return this.hotCount + 1;
    }

    @Override
    public Class getFragmentClass() {
        return NativePageFragmentOfTopicVote.class;
    }

    @Override
    public boolean isNoComments() {
        return this.commentCount == 0;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }

    public int getTotalNumber() {
        return this.totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public Bundle getPageBundle() {
        return this.pageBundle;
    }

    public void setPageBundle(Bundle pageBundle) {
        this.pageBundle = pageBundle;
    }

    @Override
    public String buildUrl(Bundle bundle) {
        new UrlBuilder(this.enterBundle);
        this.actionTag = bundle.getString("KEY_ACTIONTAG");
        String topicVoteId = bundle.getString("URL_BUILD_PAGE_TOPIC_VOTE_ID");
        StringBuilder url = new StringBuilder(ServerUrl.DOMAINNAME_ANDROID_READER + "comment/query");
        url.append("?voteId=" + topicVoteId);
        // An absent or zero "floor_index" becomes Integer.MAX_VALUE, and an absent "floor_next"
        // becomes -20. A bundle holding only voteId "7" thus yields
        // "comment/query?voteId=7&fromIndex=2147483647&sno=-20&replyId=null&hotSize=5".
        if (bundle.getInt("floor_index") != 0) {
            this.floorIndex = bundle.getInt("floor_index");
        } else {
            this.floorIndex = Integer.MAX_VALUE;
        }
        url.append("&fromIndex=" + this.floorIndex);
        if (bundle.getInt("floor_next") != 0) {
            this.floorNext = bundle.getInt("floor_next");
        } else {
            this.floorNext = -20;
        }
        url.append("&sno=" + this.floorNext);
        this.topicReplyId = bundle.getString("URL_BUILD_PAGE_TOPIC_REPLY_ID");
        url.append("&replyId=" + this.topicReplyId);
        int hotSize = bundle.getInt("URL_BUILD_PAGE_TOPIC_HOT_SIZE");
        // Hot comments are forced to 5 only for the plain first page: no reply id, the default
        // floor and pageFrom 0; otherwise the bundle's value (0 if absent) is sent.
        if (TextUtils.isEmpty(this.topicReplyId) && this.floorIndex == Integer.MAX_VALUE && this.pageFrom == 0) {
            hotSize = 5;
        }
        url.append("&hotSize=" + hotSize);
        this.preSignal = bundle.getString("URL_BUILD_PERE_SIGNAL");
        // The signal parameter is added only when non-empty; the same preSignal later decides how
        // the first comment card is built in addAllComments.
        if (!TextUtils.isEmpty(this.preSignal)) {
            url.append("&signal=");
            url.append(this.preSignal);
        }
        String urlLoading = url.toString();
        setPageInfo(new StatEvent.PageInfo(this.actionTag, null));
        Log.d("devSelect", "EditorRecommend url" + urlLoading);
        return urlLoading;
    }

    @Override
    public void parseResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.optInt("code");
                if (jsonObject.has("data")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Without "voteInfo" the whole list is replaced by a single empty-state card.
                    // With it, the cards are appended in layout order: vote card, hot comments,
                    // then the full list or a placeholder.
                    if (data.has("voteInfo")) {
                        addVoteInfoCard(data.getJSONObject("voteInfo"));
                        if (data.has("hot")) {
                            addHotComments(data.getJSONArray("hot"));
                        }
                        if (data.has("all")) {
                            if (data.getJSONObject("all").has("comment")) {
                                // hasNextPage is true only when "hasNext" equals 1; a missing
                                // "count" leaves commentCount at 0.
                                this.hasNextPage = data.getJSONObject("all").optInt("hasNext") == 1;
                                this.commentCount = data.getJSONObject("all").optInt("count");
                                addAllComments(data.getJSONObject("all").getJSONArray("comment"), this.commentCount);
                                return;
                            }
                            addEmptyCommentCard();
                            return;
                        }
                        addEmptyCommentCard();
                        return;
                    }
                    MyFavorEmptyCard card = new MyFavorEmptyCard("MyFavourEmpty");
                    card.setText(CommonUtility.getStringById(2131691366));
                    card.setImage(2131232839);
                    this.cardList.clear();
                    this.cardList.add(card);
                }
            } catch (Exception e) {
                Log.d("NativeServerTopicVotePage parseJsonWithGson Exception", "。。");
            }
        }
    }

    public final void addAllComments(JSONArray commentArray, int totalNum) throws JSONException {
        // An empty array adds the no-comment placeholder, subject to nextPageFlag, and leaves the
        // item indexes unchanged.
        if (commentArray.length() == 0) {
            addEmptyCommentCard();
            return;
        }
        int topType = -1;
        // topType stays -1 only when there is no reply id and pageFrom is not positive; any other
        // case gets 0.
        if (!(TextUtils.isEmpty(this.topicReplyId) && this.pageFrom <= 0)) {
            topType = 0;
        }
        // A single comment gets position code 3 with the total, and becomes both the first and the
        // last item.
        if (commentArray.length() == 1) {
            TopicVoteCommentCard commentCard = new TopicVoteCommentCard("1", 3, totalNum, topType);
            commentCard.fillData(commentArray.getJSONObject(0));
            commentCard.setEventListener(getEventListener());
            this.cardList.add(commentCard);
            this.cardMap.put(commentCard.getCardId(), commentCard);
            this.lastItemIndex = commentCard.getItemIndex();
            this.firstItemIndex = this.lastItemIndex;
            return;
        }
        int commentCount = commentArray.length();
        int i = 0;
        while (i < commentCount) {
            TopicVoteCommentCard commentCard;
            // Cards are coded by position: 0 for the first card (carrying the total), 2 for the
            // last, 1 in between. When preSignal is set, the first card is built as a plain middle
            // card (code 1) instead of taking code 0.
            if (i == 0 && TextUtils.isEmpty(this.preSignal)) {
                commentCard = new TopicVoteCommentCard("1", 0, totalNum, topType);
            } else if (i == commentArray.length() - 1) {
                commentCard = new TopicVoteCommentCard("1", 2);
            } else {
                commentCard = new TopicVoteCommentCard("1", 1);
            }
            commentCard.fillData(commentArray.getJSONObject(i));
            // The first and last cards' item indexes bound the range this page covers, which
            // addMore and copyFrom compare.
            if (i == 0) {
                this.firstItemIndex = commentCard.getItemIndex();
            }
            if (i == commentArray.length() - 1) {
                this.lastItemIndex = commentCard.getItemIndex();
            }
            commentCard.setEventListener(getEventListener());
            this.cardList.add(commentCard);
            this.cardMap.put(commentCard.getCardId(), commentCard);
            i++;
        }
    }

    public final void addHotComments(JSONArray hotArray) throws JSONException {
        // hotCount must match the number of hot cards added, because every later index into the
        // full list is hotCount + 1. Hot cards are not put into cardMap, so lookups by card id see
        // only full-list comments.
        this.hotCount = hotArray.length();
        int i = 0;
        while (i < hotArray.length()) {
            BaseCard commentCard;
            if (i == 0) {
                commentCard = new TopicVoteCommentCard("0", 0);
            } else if (i == hotArray.length() - 1) {
                commentCard = new TopicVoteCommentCard("0", 2);
            } else {
                commentCard = new TopicVoteCommentCard("0", 1);
            }
            commentCard.fillData(hotArray.getJSONObject(i));
            commentCard.setEventListener(getEventListener());
            this.cardList.add(commentCard);
            i++;
        }
    }

    public final void addEmptyCommentCard() {
        // Pages loaded with nextPageFlag set never get the placeholder, so a following page with
        // no comments adds nothing.
        if (!this.nextPageFlag) {
            BaseCard emptyCard = new TopicVoteNoCommentCard("1");
            emptyCard.fillData(new JSONArray());
            emptyCard.setEventListener(getEventListener());
            this.cardList.add(emptyCard);
        }
    }

    public final void refreshTopLayout(TopicVoteCommentCard oldTopCard, TopicVoteCommentCard newTopCard, List<BaseCard> newAddCardsList) {
        // Acts only when cards were appended. If the old top and old last card are the same single
        // comment, it is reset to code 0; otherwise the new card passed in has its top layout
        // hidden.
        if (newAddCardsList != null && newAddCardsList.size() > 0) {
            if (oldTopCard == newTopCard) {
                newTopCard.setmIndex(0);
            } else {
                newTopCard.setTopLayoutHide();
            }
        }
    }

    @Override
    public synchronized boolean addComment(JSONObject comment) {
        if (comment == null) {
            return false;
        }
        // The new comment takes the top slot with code 0 and the incremented total; e.g. 12
        // comments becomes a card showing 13.
        this.commentCount++;
        BaseCard commentCard = new TopicVoteCommentCard("1", 0, this.commentCount);
        commentCard.fillData(comment);
        commentCard.setEventListener(getEventListener());
        // Requires a card at hotCount + 1. A placeholder there is removed; otherwise that slot is
        // assumed to be the current top comment card, whose header is hidden since the new card
        // takes over.
        if (this.cardList.get(this.hotCount + 1) instanceof TopicVoteNoCommentCard) {
            this.cardList.remove(this.hotCount + 1);
        } else {
            ((TopicVoteCommentCard) this.cardList.get(this.hotCount + 1)).setTopLayoutHide();
        }
        this.cardList.add(this.hotCount + 1, commentCard);
        this.cardMap.put(commentCard.getCardId(), commentCard);
        this.addedComments.put(commentCard.getCardId(), commentCard);
        return true;
    }

    @Override
    public boolean addMore(Mergeable resp) {
        boolean merged = false;
        TopicVotePage topicVotePage = (TopicVotePage) resp;
        List<BaseCard> newAddCardsList = topicVotePage.getCardList();
        int lastTopCardIndex;
        int firstNewTopCardIndex;
        int newLastItemIndex;
        // A page whose first item index is above the current last one is merged at the top of the
        // comment section; any other non-empty page is appended at the end.
        if (topicVotePage.firstItemIndex > this.lastItemIndex && newAddCardsList.size() > 0) {
            // The vote card at index 0 is swapped for the new page's first card, which is then
            // removed from the new list.
            this.cardList.remove(0);
            this.cardList.add(0, newAddCardsList.get(0));
            newAddCardsList.remove(0);
            lastTopCardIndex = this.hotCount + 1;
            // The old top server comment sits after any locally added comments, so its index is
            // offset by addedComments.size(). It loses its header, and the first new card gets
            // fromIndex 0 when more pages remain.
            firstNewTopCardIndex = (this.hotCount + 1) + this.addedComments.size();
            TopicVoteCommentCard topCard = (TopicVoteCommentCard) newAddCardsList.get(0);
            TopicVoteCommentCard topCardOfList = (TopicVoteCommentCard) this.cardList.get(firstNewTopCardIndex);
            if (topicVotePage.hasNextPage) {
                topCard.setFromIndex(0);
            }
            topCardOfList.setFromIndex(-1);
            topCardOfList.setTopLayoutHide();
            if (this.addedComments.size() == 0) {
                this.cardList.addAll(lastTopCardIndex, newAddCardsList);
            } else {
                // drop locally added comments that the server page now contains
                Iterator<String> iterator = this.addedComments.keySet().iterator();
                while (iterator.hasNext()) {
                    String cardId = iterator.next();
                    if (topicVotePage.cardMap.containsKey(cardId)) {
                        this.cardList.remove(this.addedComments.get(cardId));
                        iterator.remove();
                    }
                }
                // After local duplicates are removed, the new cards go just after the remaining
                // local comments.
                this.cardList.addAll((this.hotCount + 1) + this.addedComments.size(), newAddCardsList);
            }
            ((TopicVoteCommentCard) this.cardList.get(this.hotCount + 1)).setTopLayoutShow();
            ((TopicVoteCommentCard) this.cardList.get(this.hotCount + 1)).updateTopNumber(topicVotePage.commentCount);
            this.cardMap.putAll(topicVotePage.cardMap);
            this.pageExtra = topicVotePage.pageExtra;
            this.hasNextPage = topicVotePage.hasNextPage;
            this.commentCount = topicVotePage.commentCount;
            // Counts cards after the vote and hot cards. E.g. hotCount 2 and 13 cards give 10; if
            // commentCount is also 10, everything is loaded and the top card's fromIndex is
            // cleared to -1.
            newLastItemIndex = (this.cardList.size() - 1) - this.hotCount;
            if (newLastItemIndex == this.commentCount) {
                ((TopicVoteCommentCard) this.cardList.get(this.hotCount + 1)).setFromIndex(-1);
            }
            // The covered range only widens: the first index moves up and the last index moves
            // down.
            if (topicVotePage.firstItemIndex > this.firstItemIndex) {
                this.firstItemIndex = topicVotePage.firstItemIndex;
            }
            if (topicVotePage.lastItemIndex < this.lastItemIndex) {
                this.lastItemIndex = topicVotePage.lastItemIndex;
            }
            return true;
        } else if (newAddCardsList.size() <= 0) {
            return false;
        } else {
            // Appending requires the first and last comment slots to hold comment cards, so a list
            // showing the placeholder returns false without merging.
            if ((this.cardList.get(this.hotCount + 1) instanceof TopicVoteCommentCard) && (this.cardList.get(this.cardList.size() - 1) instanceof TopicVoteCommentCard)) {
                // A trailing placeholder in the incoming page is dropped so it does not follow
                // real comments.
                if ((this.cardList.get(this.hotCount + 1) instanceof TopicVoteCommentCard) && (newAddCardsList.get(newAddCardsList.size() - 1) instanceof TopicVoteNoCommentCard)) {
                    newAddCardsList.remove(newAddCardsList.size() - 1);
                }
                TopicVoteCommentCard oldTopCard = (TopicVoteCommentCard) this.cardList.get(this.hotCount + 1);
                TopicVoteCommentCard oldLastCard = (TopicVoteCommentCard) this.cardList.get(this.cardList.size() - 1);
                this.cardList.remove(0);
                this.cardList.add(0, newAddCardsList.get(0));
                newAddCardsList.remove(0);
                this.cardList.addAll(newAddCardsList);
                this.cardMap.putAll(topicVotePage.cardMap);
                this.pageExtra = topicVotePage.pageExtra;
                // hasNextPage is taken over only when the incoming page carried items, with a
                // first index above 0.
                if (topicVotePage.firstItemIndex > 0) {
                    this.hasNextPage = topicVotePage.hasNextPage;
                }
                // An incoming page with no items and no next page ends the list, and the top
                // card's fromIndex is cleared, unless the total number is 1.
                if (topicVotePage.firstItemIndex < 0 && !topicVotePage.hasNextPage && topicVotePage.getTotalNumber() != 1) {
                    oldTopCard.setFromIndex(-1);
                }
                this.commentCount = topicVotePage.commentCount;
                oldTopCard.updateTopNumber(this.commentCount);
                refreshTopLayout(oldTopCard, oldLastCard, newAddCardsList);
                if (topicVotePage.firstItemIndex > this.firstItemIndex) {
                    this.firstItemIndex = topicVotePage.firstItemIndex;
                }
                // The last index is lowered only by a positive incoming value, so an empty page's
                // -1 never replaces it.
                if (topicVotePage.lastItemIndex > 0 && topicVotePage.lastItemIndex < this.lastItemIndex) {
                    this.lastItemIndex = topicVotePage.lastItemIndex;
                }
                merged = true;
            }
            return merged;
        }
    }

    public void addLocalComment(String replyId, int replyType) {
        // With no pageBundle set, the JSON builder returns null and addComment returns false
        // without changing anything.
        addComment(buildCommentJson(this.pageBundle, replyId, replyType));
    }

    public void addLocalCommentWithTag(String replyId, int replyType, String tag, String color) {
        addComment(buildCommentJsonWithTag(this.pageBundle, replyId, replyType, tag, color));
    }

    public JSONObject buildCommentJson(Bundle bundle, String replyId, int replyType) {
        return buildCommentJsonWithTag(bundle, replyId, replyType, null, null);
    }

    public JSONObject buildCommentJsonWithTag(Bundle bundle, String replyId, int replyType, String tag, String color) {
        // Synthesises a comment in the server's JSON shape from bundle values and the current
        // time, so addComment can render it like a fetched one.
        if (bundle == null) {
            return null;
        }
        String commentID = bundle.getString("COMMENT_ID");
        String replyUid = bundle.getString("REPLY_UID");
        String content = bundle.getString("CONTENT");
        String replyReplyId = bundle.getString("");
        String replyNickName = bundle.getString("REPLY_NICKNAME");
        String bid = bundle.getString("BID");
        Date date = new Date(System.currentTimeMillis());
        // shortTime is the local clock as hours and minutes, e.g. "09:05".
        String shortTime = new SimpleDateFormat("HH:mm").format(date);
        JSONObject commentJson = new JSONObject();
        JSONObject userJson = new JSONObject();
        try {
            commentJson.put("createtime", System.currentTimeMillis());
            // "replyuid" and "bid" are written only when non-empty. A non-numeric value throws
            // NumberFormatException, which the JSONException handler does not catch.
            if (!TextUtils.isEmpty(replyUid)) {
                commentJson.put("replyuid", Long.parseLong(replyUid));
            }
            commentJson.put("exvoteoptionid", -1);
            // The caller's replyType is stored under "index".
            commentJson.put("index", replyType);
            commentJson.put("agree", 0);
            commentJson.put("content", content);
            commentJson.put("replytype", 15);
            commentJson.put("top", 0);
            commentJson.put("disagree", 0);
            commentJson.put("shortTime", shortTime);
            commentJson.put("replyid", replyId);
            commentJson.put("commentid", commentID);
            commentJson.put("status", 6);
            commentJson.put("replyreplyid", replyReplyId);
            commentJson.put("replynickname", replyNickName);
            commentJson.put("agreestatus", -1);
            if (!TextUtils.isEmpty(bid)) {
                commentJson.put("bid", Long.parseLong(bid));
            }
            commentJson.put("user", userJson);
            // User details are filled only for a logged-in user. The tag and color are added only
            // when both are non-empty; otherwise the "user" object stays empty.
            if (BaseLoginManager.Companion.isLogin()) {
                LoginUser loginUser = BaseLoginManager.Companion.getLoginUser();
                userJson.put("uid", loginUser.getUin());
                userJson.put("nickname", loginUser.getNickName());
                userJson.put("icon", loginUser.getAvatarUrl());
                if (!(TextUtils.isEmpty(tag) || TextUtils.isEmpty(color))) {
                    userJson.put("userVoteTag", tag);
                    userJson.put("voteTagColor", color);
                }
            }
        } catch (JSONException e) {
            Log.printErrStackTrace("NativeServerPageOfDiscuss", e, null, null);
        }
        return commentJson;
    }

    @Override
    public void copyFrom(NativeBasePage another) {
        // Only another TopicVotePage is copied, base state included; any other page leaves this
        // one unchanged.
        if (another instanceof TopicVotePage) {
            super.copyFrom(another);
            TopicVotePage anotherPage = (TopicVotePage) another;
            this.hasNextPage = anotherPage.hasNextPage;
            this.commentCount = anotherPage.commentCount;
            this.hotCount = anotherPage.hotCount;
            this.floorIndex = anotherPage.floorIndex;
            // A value of -1 counts as unset. Otherwise the range only widens: first takes the
            // larger index, last the smaller.
            if (this.firstItemIndex == -1 || anotherPage.firstItemIndex > this.firstItemIndex) {
                this.firstItemIndex = anotherPage.firstItemIndex;
            }
            if (this.lastItemIndex == -1 || anotherPage.lastItemIndex < this.lastItemIndex) {
                this.lastItemIndex = anotherPage.lastItemIndex;
            }
        }
    }

    @Override
    public boolean hasMoreData() {
        return this.hasNextPage;
    }

    public void removeComment(String replyId) {
        if (!TextUtils.isEmpty(replyId)) {
            int index = 0;
            for (BaseCard card : this.cardList) {
                // Matches the first comment card whose reply data carries this reply id; hot cards
                // can match too.
                if (!(card == null || !(card instanceof TopicVoteCommentCard) || !replyId.equals(((TopicVoteCommentCard) card).getCommentData().getReplyid()))) {
                    // Removing a top card (code 0) passes code 0 to the next comment card, with
                    // the removed card's total minus one. Removing a last card (code 2) passes
                    // code 2 to the previous one.
                    if (((TopicVoteCommentCard) card).getIndex() == 0 && index != this.cardList.size() - 1 && (this.cardList.get(index + 1) instanceof TopicVoteCommentCard)) {
                        ((TopicVoteCommentCard) this.cardList.get(index + 1)).setmIndex(0);
                        ((TopicVoteCommentCard) this.cardList.get(index + 1)).updateTopNumber(((TopicVoteCommentCard) card).getmTotal() - 1);
                    }
                    if (((TopicVoteCommentCard) card).getIndex() == 2 && index != 0 && (this.cardList.get(index - 1) instanceof TopicVoteCommentCard)) {
                        ((TopicVoteCommentCard) this.cardList.get(index - 1)).setmIndex(2);
                    }
                    this.commentCount--;
                    this.cardList.remove(card);
                    // The loop ends right after removal, which also avoids iterating a list
                    // changed during the for-each.
                    break;
                }
                index++;
            }
            // Every remaining code-0 comment card, hot cards included, gets the decremented total.
            for (BaseCard card : this.cardList) {
                if ((card instanceof TopicVoteCommentCard) && ((TopicVoteCommentCard) card).getIndex() == 0) {
                    ((TopicVoteCommentCard) card).updateTopNumber(this.commentCount);
                }
            }
            // When the count reaches 0, the placeholder is added, unless nextPageFlag is set.
            if (this.commentCount == 0) {
                addEmptyCommentCard();
            }
        }
    }

    public final void addVoteInfoCard(JSONObject voteInfo) throws JSONException {
        BaseCard baseCard;
        // Two or fewer options, or no "optionList", give the PK card; for example 3 options give
        // the select card.
        if (!voteInfo.has("optionList") || voteInfo.getJSONArray("optionList").length() <= 2) {
            baseCard = new TopicVotePkCard("1");
        } else {
            baseCard = new TopicVotePkSelectCard("1");
        }
        baseCard.fillData(voteInfo);
        baseCard.setEventListener(getEventListener());
        this.cardList.add(baseCard);
    }
}
