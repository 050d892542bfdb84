/*
 * Builds a topic-vote detail page. It composes the comment query URL from the entry bundle and
 * parses the response into a card list: a vote card, then the hot comment cards, then the
 * all-comments section. It also merges later pages that hold floors below or above the loaded
 * range. hotSize records how many hot cards follow the vote card, so position hotSize + 1 is the
 * first all-comment card, and maxIndex and minIndex track the highest and lowest floor shown.
 * Locally posted replies are inserted at that position and kept in addRelyMap, so a newer page
 * that already contains them can drop the kept copies.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.qq.reader.R;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.bookstore.qnative.IAddMoreAble;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.BookClubTopicCard;
import com.qq.reader.module.bookstore.qnative.card.impl.MyFavorEmptyCard;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentOfTopicVote;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.discovery.card.TopicVoteCommentCard;
import com.qq.reader.module.discovery.card.TopicVoteNoCommentCard;
import com.qq.reader.module.discovery.card.TopicVotePkBaseCard;
import com.qq.reader.module.discovery.card.TopicVotePkCard;
import com.qq.reader.module.discovery.card.TopicVotePkSelectCard;
import com.tencent.mars.xlog.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeServerTopicVotePage extends NativeServerPageOfReply {
    /**
     * Direction values stored by setDirection; addMore checks only for DIRECTION_NEXT.
     */
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_NEXT = 1;
    public static final int DIRECTION_PRE = -1;

    /**
     * Kept only in source and applied to setDirection's parameter; it adds no runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DIRECTION{}

    /**
     * Sent as fromIndex. It stays Integer.MAX_VALUE when the bundle's floor_index is 0 or absent,
     * and that value is one of the three conditions that cap hot comments at 5.
     */
    public int index = Integer.MAX_VALUE; //请求起始楼层
    /**
     * The initializer is replaced in composePageUrl: a floor_next of 0 or absent becomes -20, so
     * the default sent as sno is -20, not 20.
     */
    public int next = 20; //请求的评论条数
    /**
     * Set to the length of the hot array, so cards 1..hotSize are hot comments when a vote card
     * sits at 0; stays 0 when there is no hot array.
     */
    private int hotSize;
    /**
     * Total comment count from all.count; addReplyCard increments it, delCommentCard decrements
     * it, and isEmpty reads it.
     */
    public int count;
    /**
     * Both floors stay -1 until an all-comments list is parsed; copyData and addMore only widen
     * the range.
     */
    public int maxIndex = -1; //最大楼层
    public int minIndex = -1; //最小楼层
    public String mReplyId;
    public boolean hasNext = false;
    /**
     * Source of the fields for locally built replies; when it is null, getJsonAddReply returns
     * null and addReplyCard returns false.
     */
    private Bundle mReplyBundle; //回复Bundle
    /**
     * Besides being appended to the URL, a non-empty signal stops the first all-comment card in a
     * multi-card list from getting the first-card style.
     */
    private String signal;
    //重新请求页的时候依旧保存原来的跳页的回复卡
    private HashMap<String, BaseCard> addRelyMap = new HashMap<>();

    private String actionTag;
    /**
     * A value above 0 disables the hot-comment cap and makes comment cards show their top part
     * (showTop 0).
     */
    private int fromType = 0;
    private int mDirection = DIRECTION_NONE;

    public NativeServerTopicVotePage(Bundle bundle) {
        super(bundle);
        // isNextPage marks a follow-up page; when set, addNoCommentCard adds nothing.
        fromType = bundle.getInt("URL_BUILD_PAGE_FROM");
        isNextPage = bundle.getBoolean("NEXT_PAGE_FLAG");
    }

    @Override
    public String composePageUrl(Bundle bundle) {
        new NativeAction(enterBundle);
        actionTag = bundle.getString("KEY_ACTIONTAG");
        String voteId = bundle.getString("URL_BUILD_PAGE_TOPIC_VOTE_ID");
        StringBuilder sb =
                new StringBuilder(ServerUrl.DOMAINNAME_ANDROID_READER + "comment/query");
        sb.append("?voteId=" + voteId);
        // A floor_index of 0 cannot be told apart from a missing key, so it falls back to
        // Integer.MAX_VALUE.
        if (bundle.getInt("floor_index") != 0) {
            index = bundle.getInt("floor_index");
        } else {
            index = Integer.MAX_VALUE;
        }
        sb.append("&fromIndex=" + index);

        if (bundle.getInt("floor_next") != 0) {
            next = bundle.getInt("floor_next");
        } else {
            next = -20;
        }
        sb.append("&sno=" + next);

        mReplyId = bundle.getString("URL_BUILD_PAGE_TOPIC_REPLY_ID");
        sb.append("&replyId=" + mReplyId);
        int hotSizeParam = bundle.getInt("URL_BUILD_PAGE_TOPIC_HOT_SIZE");
        //首次进入详情首页时热评最多取5条
        boolean needLimitTop = TextUtils.isEmpty(mReplyId) && index == Integer.MAX_VALUE && fromType == 0;
        sb.append("&hotSize=" + (needLimitTop ? 5 : hotSizeParam));

        signal = bundle.getString("URL_BUILD_PERE_SIGNAL");
        if (!TextUtils.isEmpty(signal)) {
            sb.append("&signal=");
            sb.append(signal);
        }
        String url = sb.toString();
        // Stat info uses the action tag read above, so it must be read first.
        setPageInfo(new StatEvent.PageInfo(actionTag, null));
        Log.d("devSelect", "EditorRecommend url" + url);
        return url;
    }

    @Override
    public void fillData(JSONObject object) {
        if(object==null){
            return;
        }
        try {
            object.optInt("code");
            if(object.has("data")) {
                JSONObject obj1 = object.getJSONObject("data");
                // Without voteInfo, the list is cleared and holds only an empty-state card, and
                // parsing stops.
                if(!obj1.has("voteInfo")){
                    MyFavorEmptyCard emptyCard = new MyFavorEmptyCard("MyFavourEmpty");
                    emptyCard.setText(Utility.getStringById(R.string.native_server_page_content_not_exist));
                    emptyCard.setImage(R.drawable.oppo_empty06);
                    mCardList.clear();
                    mCardList.add(emptyCard);
                    return;
                }
                JSONObject voteInfo = obj1.getJSONObject("voteInfo");

                //添加pk卡片
                addTopPKCard(voteInfo);

                //添加热评
                if(obj1.has("hot")){
                    addHotCommentCard(obj1.getJSONArray("hot"));
                }

                if (obj1.has("all")) {
                    //all中没有comment时显示无评论卡片
                    if (obj1.getJSONObject("all").has("comment")) {
                        // hasNext is true only for the value 1; a missing field counts as no more
                        // pages.
                        hasNext = obj1.getJSONObject("all").optInt("hasNext")==1;
                        count = obj1.getJSONObject("all").optInt("count");
                        addAllCommentCard(obj1.getJSONObject("all").getJSONArray("comment"),count);
                    } else {
                        addNoCommentCard();
                    }
                } else {
                    addNoCommentCard();
                }
            }

        } catch (Exception e) {
            // Any parse failure is only logged; cards added before the failure stay in the list.
            Log.d("NativeServerTopicVotePage parseJsonWithGson Exception", "。。");
            // 解析出错
        }
    }

    @Override
    public void copyData(NativeBasePage basePage ){
        if(!(basePage instanceof NativeServerTopicVotePage)){
            return;
        }
        super.copyData(basePage);
        NativeServerTopicVotePage lpage = (NativeServerTopicVotePage)basePage;
        hasNext = lpage.hasNext;
        count = lpage.count;
        hotSize = lpage.hotSize;
        index = lpage.index;

        // Example: maxIndex -1 with lpage.maxIndex 30 gives 30; maxIndex 40 with 30 stays 40.
        if(maxIndex==-1||lpage.maxIndex>maxIndex){
            maxIndex = lpage.maxIndex;
        }

        if(minIndex==-1||lpage.minIndex<minIndex){
            minIndex = lpage.minIndex;
        }
    }

    /**
     * More than two options gives the select card; two or fewer, or no optionList, gives the
     * two-sided card.
     */
    private void addTopPKCard(JSONObject voteInfo) throws JSONException {
        TopicVotePkBaseCard pkCard ;
        if(voteInfo.has("optionList") && voteInfo.getJSONArray("optionList").length()>2){
            //超过2个选项
            pkCard = new TopicVotePkSelectCard("1");
        }else {
            //2个选项 pk
            pkCard = new TopicVotePkCard("1");
        }
        pkCard.fillData(voteInfo);
        pkCard.setEventListener(getEventListener());
        mCardList.add(pkCard);
    }

    /**
     * Style 0 marks the first card, 2 the last and 1 the middle; a single hot comment gets 0
     * because the first-card test runs first.
     */
    private void addHotCommentCard(JSONArray itemJson) throws JSONException {
        hotSize = itemJson.length();
        BookClubTopicCard card;
        for (int i = 0; i < itemJson.length(); i++) {
            if (i == 0) {
                card = new TopicVoteCommentCard("0",0);
            } else if (i == itemJson.length() - 1) {
                card = new TopicVoteCommentCard("0",2);
            } else {
                card = new TopicVoteCommentCard("0",1);
            }
            card.fillData(itemJson.getJSONObject(i));
            card.setEventListener(getEventListener());
            mCardList.add(card);
        }
    }

    /**
     * An empty array gives the no-comment card instead. A single comment gets style 3 and both
     * floors from it.
     */
    private void addAllCommentCard(JSONArray itemJson,int count) throws JSONException {
        if (itemJson.length() == 0) {
            addNoCommentCard();
            return;
        }
        BookClubTopicCard card;
        //从回复或其他入口进入时传0，否则传-1
        int showTop = -1;
        if (!TextUtils.isEmpty(mReplyId) || fromType > 0) {
            showTop = 0;
        }
        if (itemJson.length() == 1) {
            card = new TopicVoteCommentCard("1",3,count,showTop);
            card.fillData(itemJson.getJSONObject(0));
            card.setEventListener(getEventListener());
            mCardList.add(card);
            mCardMap.put(card.getCardId(), card);
            maxIndex = minIndex = ((TopicVoteCommentCard)card).getItemIndex();
        } else {
            for (int i = 0, size = itemJson.length(); i < size; i++) {
                // With a non-empty signal, card 0 of a multi-card list falls through to style 1,
                // since it cannot also be the last.
                if ((i == 0 && TextUtils.isEmpty(signal))) {
                    card = new TopicVoteCommentCard("1",0,count,showTop);
                } else if (i == itemJson.length() - 1) {
                    card = new TopicVoteCommentCard("1",2);
                } else {
                    card = new TopicVoteCommentCard("1",1);
                }
                card.fillData(itemJson.getJSONObject(i));
                // The first card's floor becomes maxIndex and the last card's becomes minIndex,
                // which assumes the server sends floors in descending order.
                if (i == 0) {
                    maxIndex = ((TopicVoteCommentCard)card).getItemIndex();
                }
                if (i == itemJson.length() - 1) {
                    minIndex = ((TopicVoteCommentCard)card).getItemIndex();
                }
                card.setEventListener(getEventListener());
                mCardList.add(card);
                mCardMap.put(card.getCardId(), card);
            }
        }
    }

    private boolean isNextPage = false;
    private void addNoCommentCard() {
        if(!isNextPage) {
            TopicVoteNoCommentCard noCommentCard = new TopicVoteNoCommentCard("1");
            // Filled with an empty array so the card has data before it is shown.
            noCommentCard.fillData(new JSONArray());//防止空指针
            noCommentCard.setEventListener(getEventListener());
            mCardList.add(noCommentCard);
        }
    }

    /**
     * Builds the reply item from the saved reply bundle and inserts it as the first all-comment
     * card.
     */
    public void addReplyCard(String replyId,int index) {
        addReplyCard(getJsonAddReply(mReplyBundle,replyId,index));
    }
    public void addReplyCard(String replyId,int index,String userVoteTag,String voteTagColor) {
        addReplyCard(getJsonAddReply(mReplyBundle,replyId,index,userVoteTag,voteTagColor));
    }

    @Override
    public boolean isAddAble() {
        if (hasNext) {
            return true;
        }
        return false;
    }

    /**
     * Example: with 3 hot comments the first all-comment card is at position 4.
     */
    public int getAllCommentFistIndex(){
        return hotSize + 1;
    }

    protected JSONObject getJsonAddReply(Bundle bundle, String replyid,int index ) {
        return getJsonAddReply(bundle, replyid,index,null,null);
    }

    protected JSONObject getJsonAddReply(Bundle bundle, String replyid,int index
    ,String userTypeText,String typeBgColor) {
        if(bundle==null){return null;}
        String commentId = bundle.getString("COMMENT_ID"), uid = bundle.getString("REPLY_UID"), content = bundle.getString("CONTENT")
                , replyreplyid = bundle.getString("")
                , replynickname = bundle.getString("REPLY_NICKNAME")
                , bid = bundle.getString("BID")
                ;
        Date d1 = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String t1 = format.format(d1);
        JSONObject replys = new JSONObject();
        JSONObject user = new JSONObject();
        try {
            replys.put("createtime", System.currentTimeMillis());
            // uid and bid are written only when present, as numbers.
            if (!TextUtils.isEmpty(uid)) {
                replys.put("replyuid", Long.parseLong(uid));
            }
            replys.put("exvoteoptionid", -1);
            replys.put("index", index);
            replys.put("agree", 0);
            replys.put("content", content);
            replys.put("replytype", 15);
            replys.put("top", 0);
            replys.put("disagree", 0);
            replys.put("shortTime", t1);
            replys.put("replyid", replyid);
            replys.put("commentid", commentId);
            replys.put("status", 6);
            replys.put("replyreplyid", replyreplyid);
            replys.put("replynickname", replynickname);
            replys.put("agreestatus", -1);
            if (!TextUtils.isEmpty(bid)) {
                replys.put("bid", Long.parseLong(bid));
            }
            // The user object is attached before it is filled; org.json keeps the reference, so
            // fields put later still appear in replys.
            replys.put("user", user);

            // User fields are added only when logged in; otherwise user stays empty. The vote tag
            // is set only when both text and color are non-empty.
            if (LoginManager.Companion.isLogin()) {
                LoginUser c = LoginManager.Companion.getLoginUser();
                user.put("uid", c.getUin());
                user.put("nickname", c.getNickName());
                user.put("icon", c.getAvatarUrl());
                if (!TextUtils.isEmpty(userTypeText)&& !TextUtils.isEmpty(typeBgColor)) {
                    user.put("userVoteTag", userTypeText);
                    user.put("voteTagColor", typeBgColor);
                }
            }
        } catch (JSONException e) {
            Log.printErrStackTrace("NativeServerPageOfDiscuss", e, null, null);
            e.printStackTrace();
        }
        return replys;
    }



    public void setReplyBundle(Bundle bundle) {
        mReplyBundle = bundle;
    }

    public Bundle getReplyBundle() {
        return mReplyBundle;
    }

    @Override
    public synchronized boolean addReplyCard(JSONObject item) {
        if (item == null) {
            return false;
        }
        count ++;

        BaseCard card = new TopicVoteCommentCard("1", 0, count);
        card.fillData(item);
        card.setEventListener(getEventListener());
        int index = hotSize + 1;
        //无评论时移除无评论卡片，否则隐藏原首条评论的顶部栏
        if(mCardList.get(index) instanceof TopicVoteNoCommentCard){
            mCardList.remove(index);
        }else {
            ((TopicVoteCommentCard)mCardList.get(index)).setTopLayoutHide();
        }
        mCardList.add(index, card);
        mCardMap.put(card.getCardId(), card);
        // Kept so that addMore can insert newer pages below these local replies and drop any the
        // server has since returned.
        addRelyMap.put(card.getCardId(),card);
        return true;
    }

    /**
     * Only runs when cards remain after the first is removed. If the old first card is also the
     * old last, it becomes a first-style card; otherwise the old last card hides its top bar
     * before the new cards follow it.
     */
    private void switchBottomCardType(TopicVoteCommentCard tempCard, TopicVoteCommentCard mLastCard, List<BaseCard> followCards) {
        if (followCards != null && followCards.size() > 0) {
            if (tempCard == mLastCard) {
                //首条和末条是同一张时，设为首条样式
                mLastCard.setmIndex(0);
            } else {
                //否则隐藏末条的顶部栏
                mLastCard.setTopLayoutHide();
            }
        }
    }

    @Override
    public boolean addMore(IAddMoreAble addMoreAble) {
        // Example: loaded floors 40..21 and a new page with max 20 take the append branch, since
        // 20 <= 21.
        NativeServerTopicVotePage nativePageOfReply = (NativeServerTopicVotePage) addMoreAble;
        List<BaseCard> followCards = nativePageOfReply.getCardList();
        //新页的最大楼层不大于当前最小楼层，追加到末尾
        if(nativePageOfReply.maxIndex <= minIndex) {
            if (followCards.size() > 0) {
                // Both the first all-comment card and the last card must be comment cards, or
                // nothing is merged and false is returned.
                if (mCardList.get(hotSize + 1 ) instanceof TopicVoteCommentCard && mCardList.get(mCardList.size() - 1) instanceof TopicVoteCommentCard) {
                    TopicVoteCommentCard tempCard = (TopicVoteCommentCard) mCardList.get(hotSize + 1);
                    if (mCardList.get(hotSize + 1) instanceof TopicVoteCommentCard) {
                        //去掉新页末尾的无评论卡片
                        if (followCards.get(followCards.size() - 1) instanceof TopicVoteNoCommentCard) {
                            followCards.remove(followCards.size() - 1);
                        }
                    }
                    TopicVoteCommentCard mLastCard = (TopicVoteCommentCard) mCardList.get(mCardList.size() - 1);
                    // Position 0 is swapped for the new page's first card, its vote card, which is
                    // then dropped from followCards so only comment cards are appended.
                    mCardList.remove(0);
                    mCardList.add(0, followCards.get(0));
                    followCards.remove(0);
                    mCardList.addAll(followCards);
                    mCardMap.putAll(nativePageOfReply.mCardMap);
                    mPagestamp = nativePageOfReply.mPagestamp;
                    //新页maxIndex有效时才采用其hasNext
                    if (nativePageOfReply.maxIndex > 0) {
                        hasNext = nativePageOfReply.hasNext;
                    }
                    // An empty, final page fetched in any direction other than DIRECTION_NEXT sets
                    // fromIndex -1 on the first card.
                    if (nativePageOfReply.maxIndex < 0 && !nativePageOfReply.hasNext) {
                        if (nativePageOfReply.getDirection() != DIRECTION_NEXT)
                            tempCard.setFromIndex(-1);
                    }
                    //更新评论总数
                    count = nativePageOfReply.count;
                    tempCard.updateTopNumber(count);
                    switchBottomCardType(tempCard, mLastCard, followCards);
                    if (nativePageOfReply.maxIndex > maxIndex) {
                        maxIndex = nativePageOfReply.maxIndex;
                    }
                    // minIndex is lowered only by a parsed floor, never by the -1 of an empty
                    // page.
                    if (nativePageOfReply.minIndex > 0 && nativePageOfReply.minIndex < minIndex) {
                        minIndex = nativePageOfReply.minIndex;
                    }
                    return true;
                }
                return false;
            }
        } else {
            // Newer floors go at the start of the all-comments section, after any locally added
            // replies.
            if (followCards.size() > 0) {
                //插入到全部评论的开头
                mCardList.remove(0);
                mCardList.add(0, followCards.get(0));
                followCards.remove(0);
                // Example: hotSize 2 with one kept local reply gives position 4.
                int addPosition = hotSize + 1 + addRelyMap.size();

                // Assumes the new page's card after its vote card, and the card at addPosition,
                // are comment cards.
                TopicVoteCommentCard card = (TopicVoteCommentCard)followCards.get(0);
                TopicVoteCommentCard card1 = (TopicVoteCommentCard)mCardList.get(addPosition);
                if(nativePageOfReply.hasNext){
                    card.setFromIndex(0);
                }
                // The old first comment ends up below the inserted cards, so it loses its top bar
                // and fromIndex.
                card1.setFromIndex(-1);
                card1.setTopLayoutHide();
                if(addRelyMap.size()==0){
                    mCardList.addAll(addPosition, followCards);
                }else {
                    //新页中已包含的自己的回复，移除保留的那张，避免重复
                    Iterator<String> iterator = addRelyMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String id = iterator.next();
                        if(nativePageOfReply.mCardMap.containsKey(id)){
                            mCardList.remove(addRelyMap.get(id));
                            iterator.remove();
                        }
                    }
                    addPosition = hotSize + 1 + addRelyMap.size();
                    mCardList.addAll(addPosition, followCards);
                }
                ((TopicVoteCommentCard)mCardList.get(hotSize + 1)).setTopLayoutShow();
                //更新评论总条数
                ((TopicVoteCommentCard)mCardList.get(hotSize + 1)).updateTopNumber(nativePageOfReply.count);
                mCardMap.putAll(nativePageOfReply.mCardMap);
                mPagestamp = nativePageOfReply.mPagestamp;
                hasNext = nativePageOfReply.hasNext;
                count = nativePageOfReply.count;
                //已展示全部评论
                if ((mCardList.size() - 1) - hotSize == count) {
                    ((TopicVoteCommentCard)mCardList.get(hotSize + 1)).setFromIndex(-1);
                }
                if (nativePageOfReply.maxIndex > maxIndex) {
                    maxIndex = nativePageOfReply.maxIndex;
                }
                if (nativePageOfReply.minIndex < minIndex) {
                    minIndex = nativePageOfReply.minIndex;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public Class getFragment() {
        return NativePageFragmentOfTopicVote.class;
    }

    public void delCommentCard(String replyId) {
        // Removes the first comment card whose reply id matches. i tracks its list position so its
        // neighbours can take over its first or last style.
        if (TextUtils.isEmpty(replyId)) {
            return;
        }
        int i = 0;
        for (BaseCard card : mCardList) {
            if (card != null && (card instanceof TopicVoteCommentCard)) {
                if (replyId.equals(((TopicVoteCommentCard)card).getCommentData().getReplyid())) {
                    // The next card becomes the first card and shows the deleted card's total
                    // minus one.
                    if(((TopicVoteCommentCard)card).getIndex()==0&&(i!=mCardList.size()-1)){
                        //删除首条评论，且不是最后一张卡片，把下一条变为首条
                        if(mCardList.get(i+1) instanceof TopicVoteCommentCard){
                            ((TopicVoteCommentCard)mCardList.get(i+1)).setmIndex(0);
                            ((TopicVoteCommentCard)mCardList.get(i+1)).updateTopNumber(((TopicVoteCommentCard)card).getmTotal()-1);
                        }
                    }
                    if(((TopicVoteCommentCard)card).getIndex()==2&&i!=0){
                        //删除底部评论 但前面还有卡片 把前一条变为底部评论
                        if(mCardList.get(i-1) instanceof TopicVoteCommentCard)
                            ((TopicVoteCommentCard)mCardList.get(i-1)).setmIndex(2);
                    }
                    count --;
                    mCardList.remove(card);
                    // Breaking right after the removal keeps the for-each loop from running on the
                    // changed list.
                    break;
                }
            }
            i++;
        }
        //刷新下评论总条数
        for(BaseCard base:mCardList){
            if(base instanceof TopicVoteCommentCard){
                if(((TopicVoteCommentCard) base).getIndex()==0)
                ((TopicVoteCommentCard) base).updateTopNumber(count);
            }
        }

        // The no-comment card is added only when count reaches 0 and this is not a follow-up page.
        if(count==0){
            //删除评论后 没有评论了，需要添加没有评论的提示
            addNoCommentCard();
        }
    }

    @Override
    public boolean isUseCardViewCache(){
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Based on the stored count, not the card list; count stays 0 when no all-comments list
        // was parsed.
        return count == 0;
    }

    public void setDirection(@DIRECTION int direction) {
        mDirection = direction;
    }

    public int getDirection(){
        return mDirection;
    }

}
