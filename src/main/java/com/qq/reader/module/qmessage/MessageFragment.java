/*
 * Shows one type of message in an XListView that pages backwards in time. load builds a
 * MessagePackage, writes its type, time, direction and count into the request url, and queues a
 * JSON task on ReaderTaskHandler. The listener parses the answer into the package and posts show
 * to the list's thread. show either replaces the card list (entering or refreshing) or appends to
 * it (going down), moves oldestTime back, and sets the footer to empty, finished or ready. The
 * load-more listener passes oldestTime, so each page continues from the oldest message already
 * shown.
 */
package com.qq.reader.module.qmessage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qq.reader.activity.ReaderBaseFragment;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.dispatch.IEventListener;
import com.qq.reader.module.qmessage.data.MessageCardBuilder;
import com.qq.reader.module.qmessage.data.MessagePackage;
import com.qq.reader.module.qmessage.data.impl.MessageBaseCard;
import com.qq.reader.view.pullupdownlist.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One tab of the message screen: the messages of one type (tab argument "TYPE": 1 notifications,
 * 2 interactions) from "nativepage/message/get?", newest first, in a list that loads the older ones at its end.
 */
public class MessageFragment extends ReaderBaseFragment implements IEventListener {

    public static final String ARG_TYPE = "TYPE";

    /**
     * Stays 1 unless the tab arguments hold an Integer under ARG_TYPE.
     */
    public int messageType = 1;

    public XListView listView;

    /**
     * Backs the adapter; show is what changes it.
     */
    public final List<MessageBaseCard> cards = new ArrayList<>();

    /** The time of the oldest message shown, from which the next page is asked. */
    public long oldestTime = 0;

    public final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Object getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // Two view types, so a convertView is only reused between cards of the same kind:
        // interaction cards (type 2) use type 1, every other card uses type 0.
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return cards.get(position).getMessageType() == MessageCardBuilder.TYPE_INTERACTION ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MessageBaseCard card = cards.get(position);
            // A recycled view is reused as it is; attachView then binds this card to whichever
            // view is returned.
            View view = convertView != null ? convertView : card.inflateView(parent.getContext(), parent);
            card.attachView(view);
            return view;
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        HashMap<String, Object> args = getTabArguments();
        if (args != null && args.get(ARG_TYPE) instanceof Integer) {
            messageType = (Integer) args.get(ARG_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new XListView(inflater.getContext());
        listView.setXListFooter(new MessageXListFooter(inflater.getContext(), messageType));
        listView.setPullLoadEnable(true);
        listView.setAdapter(adapter);
        // The lambda reads oldestTime when the pull happens, so each pull asks for messages older
        // than the oldest one shown at that moment.
        listView.setXListViewListener(() -> load(MessagePackage.OPT_DOWN, oldestTime));
        mRootView = listView;
        // The first page loads as soon as the view is created, with time 0 meaning newest.
        load(MessagePackage.OPT_ENTER, 0);
        return listView;
    }

    @Override
    public void refresh() {
        load(MessagePackage.OPT_ENTER, 0);
    }

    /**
     * Asks for the messages of this tab's type: on entering the newest, going down those older than optTime.
     */
    public void load(final int optType, long optTime) {
        final MessagePackage pack = new MessagePackage(optTime, optType, this);
        pack.setDataType(messageType);
        pack.setURL(ServerUrl.PROTOCOL_SERVER_URL + ServerUrl.QURL_MESSAGE_URL + "type=" + pack.getDataType()
                + "&opttime=" + pack.getOptTime() + "&opttype=" + optType
                + "&count=" + MessagePackage.EXPECT_COUNT_OF_MESSAGE);
        ReaderProtocolJSONTask task = new ReaderProtocolJSONTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String json, long taskExecTime) {
                pack.getData().setData(json);
                // A short page marks the end. For example, if EXPECT_COUNT_OF_MESSAGE were 20 and
                // 12 rows came back, isEnd is true and the footer shows finished. Exactly 20 rows
                // keeps paging, so a final full page costs one more request that returns fewer
                // rows.
                pack.setEnd(pack.getDataSize() < MessagePackage.EXPECT_COUNT_OF_MESSAGE);
                // show touches the adapter and views, so it is posted to the list's thread rather
                // than run in the network callback.
                listView.post(() -> show(pack));
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                // Any failure, including on the first load, only shows the footer's load-more
                // error. The cards already shown are kept.
                listView.post(() -> listView.showLoadMoreError());
            }
        });
        task.setUrl(pack.getURL());
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public void show(MessagePackage pack) {
        // Every operation other than OPT_DOWN replaces the list, so a refresh drops the older
        // pages already loaded.
        if (pack.getOptType() != MessagePackage.OPT_DOWN) {
            cards.clear();
        }
        cards.addAll(pack.getData().getCardList());
        // A page without a positive minimum time keeps the previous oldestTime, so the next pull
        // asks for the same range again.
        if (pack.getData().getMinTime() > 0) {
            oldestTime = pack.getData().getMinTime();
        }
        adapter.notifyDataSetChanged();
        // Empty is checked before end, so an empty page shows the empty view, not the finished
        // footer.
        if (cards.isEmpty()) {
            listView.showEmpty();
        } else if (pack.isEnd()) {
            listView.setLoadMoreFinished();
        } else {
            listView.setLoadMoreReady();
        }
    }

    public int getMessageType() {
        return messageType;
    }

    @Override
    public Activity getFromActivity() {
        return getActivity();
    }

    @Override
    public void doFunction(Bundle bundle) {
    }
}
