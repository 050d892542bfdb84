/*
 * Builds the hot comment list URL for the book club: the entry bundle's CTYPE (0 when absent) goes
 * into a sort=2, subtype=0 query passed to NativeAction.buildUrl.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.NativeAction;

public class NativeServerBookClubPageOfHot extends NativeServerBookClubPage {
    public NativeServerBookClubPageOfHot(Bundle bundle) {
        super(bundle);
    }

    @Override
    public String composePageUrl(Bundle enterBundle) {
        int ctype = enterBundle.getInt("CTYPE");
        return new NativeAction(enterBundle).buildUrl("nativepage/comment/list?sort=2&subtype=0&ctype=" + ctype);
    }
}
