/*
 * Holds a list of message cards built from JSON, either from one response with a "messages" array
 * or from one JSON string per stored message. After each build the whole list is sorted newest
 * first by the comparator, and the smallest and largest message times seen are tracked. Further
 * cards are spliced in with addData at the front or the end, and the listener set beforehand is
 * passed to each card the builder makes.
 */
package com.qq.reader.module.qmessage.data;

import com.qq.reader.dispatch.IEventListener;
import com.qq.reader.module.qmessage.data.impl.MessageBaseCard;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessagePage {

    private List<MessageBaseCard> mCardList = new ArrayList<>();//消息数据list
    private long minTime = 0;
    private long maxTime = 0;
    private boolean mIsEnd = false;
    private IEventListener mListener = null;

    public void setEnd(boolean isEnd) {
        mIsEnd = isEnd;
    }

    public boolean isEnd() {
        return mIsEnd;
    }

    public void setListener(IEventListener listener) {
        this.mListener = listener;
    }

    public IEventListener getEventListener(){
        return this.mListener;
    }



    public void setData(String jsonObject_global) {

        if (jsonObject_global != null){
            // A response is parsed only while the list is empty; once cards exist, later calls do
            // nothing.
            if(mCardList == null || mCardList.size() == 0) {
                try {
                    if(jsonObject_global.length() > 0) {
                        JSONObject jsonObject = new JSONObject(jsonObject_global);
                        JSONArray messageCards = jsonObject.getJSONArray("messages");

                        mCardList = MessageCardBuilder.builder(messageCards,getEventListener());

                        Collections.sort(mCardList, COMPARATOR_SORTBY_TIME);
                        initTimeRange(mCardList);
                    }
                } catch (JSONException e) {
                    // On malformed JSON or a missing "messages" array the error is logged and the
                    // list is left as it was.
                    Log.printErrStackTrace("MessagePage", e, null, null);
                    e.printStackTrace();
                }
            }
        }
    }


    private void initTimeRange(List<MessageBaseCard> cardList) {
        if(cardList != null) {
            long messageTime = 0;
            for (MessageBaseCard card : cardList) {
                messageTime = card.getMessageTime();

                // A zero min or max counts as unset, so the current card's time seeds both, and
                // the range is never cleared between calls. For sorted times 300, 200, 100 this
                // gives min 100 and max 300.
                if ((minTime == 0) || (maxTime == 0)) {
                    minTime = maxTime = messageTime;

                    continue;
                }

                minTime = (minTime < messageTime ? minTime : messageTime);
                maxTime = (maxTime > messageTime ? maxTime : messageTime);
            }
        }
    }


    public void addData(List<MessageBaseCard> list) {
        addData(list, false);
    }

    public void addData(List<MessageBaseCard> list, boolean isUp) {
        //正序拼接
        if(isUp) {
            // Walking the new list backwards and inserting each item at index 0 keeps its own
            // order: [a, b] added before [x] gives [a, b, x].
            for(int i=list.size()-1; i>=0; i--) {
                mCardList.add(0, list.get(i));
            }
        }else {
            mCardList.addAll(list);
        }
    }

    public long getMaxTime() {
        return maxTime;
    }

    public long getMinTime() {
        return minTime;
    }

    public void setData(ArrayList<String> allMessageFromDB) {
        if(allMessageFromDB == null)
            return;
        JSONObject jsonObject;
        try {
            // A parse error on any string ends the loop; cards added before it stay, but the list
            // is then neither sorted nor measured.
            for (String messageJson : allMessageFromDB) {
                jsonObject = new JSONObject(messageJson);
                MessageBaseCard messageBaseCard = MessageCardBuilder.builder(jsonObject,getEventListener());
                if (messageBaseCard != null){
                    mCardList.add(messageBaseCard);
                }
            }
            Collections.sort(mCardList, COMPARATOR_SORTBY_TIME);
            initTimeRange(mCardList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //根据时间从大到小的顺序排列
    public static final Comparator<MessageBaseCard> COMPARATOR_SORTBY_TIME = new Comparator<MessageBaseCard>() {
        @Override
        public int compare(MessageBaseCard lhs, MessageBaseCard rhs) {
            return compareByMessageTime(lhs,rhs);
        }

        public int compareByMessageTime(MessageBaseCard lhs, MessageBaseCard rhs) {
            if (lhs == null || rhs == null) {
                return 0;
            }
            // Times are read crosswise (lhsTime holds rhs's time), so a later card sorts before an
            // earlier one; a null card compares equal to anything.
            long lhsTime = rhs.getMessageTime();
            long rhsTime = lhs.getMessageTime();
            if (lhsTime == rhsTime) {
                return 0;
            } else if (lhsTime > rhsTime) {
                return 1;
            } else {
                return -1;
            }
        }
    };

    public List<MessageBaseCard> getCardList() {
        // Recreates an empty list if the field is null, so callers always get a list.
        if(mCardList == null) {
            mCardList = new ArrayList<>();
        }
        return mCardList;
    }
}
