package com.qq.reader.module.bookstore.qweb;

import com.qq.reader.fragment.BaseFragment;

import java.util.HashMap;

/**
 * One tab of a tab page: either a fragment class built when the tab is first shown (cls) or a
 * fragment built in advance (mFragment), its title and the arguments handed to the fragment.
 */
public class TabInfo {

    public Class<?> cls;
    public BaseFragment mFragment;
    /**
     * Identifies the tab (for web tabs the url).
     */
    public String id;
    public String title;
    public HashMap<String, Object> args;

    public TabInfo() {
    }

    public TabInfo(Class<?> cls, String id, String title, HashMap<String, Object> args) {
        this.cls = cls;
        this.id = id;
        this.title = title;
        this.args = args;
    }

    /**
     * Without args the tab keeps the arguments already handed to the fragment.
     */
    public TabInfo(BaseFragment fragment, String id, String title, HashMap<String, Object> args) {
        this.mFragment = fragment;
        this.cls = fragment == null ? null : fragment.getClass();
        this.id = id;
        this.title = title;
        this.args = args == null && fragment != null ? fragment.getHashArguments() : args;
    }
}
