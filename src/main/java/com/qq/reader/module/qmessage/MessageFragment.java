package com.qq.reader.module.qmessage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qq.reader.activity.ReaderBaseFragment;
import com.qq.reader.view.pullupdownlist.XListView;

import java.util.HashMap;

/**
 * One tab of the message screen: the messages of one type (tab argument "TYPE": 1 notifications,
 * 2 interactions) in a list that loads more at its end.
 */
public class MessageFragment extends ReaderBaseFragment {

    public static final String ARG_TYPE = "TYPE";

    public int messageType = 1;

    public XListView listView;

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
        mRootView = listView;
        return listView;
    }

    public int getMessageType() {
        return messageType;
    }
}
