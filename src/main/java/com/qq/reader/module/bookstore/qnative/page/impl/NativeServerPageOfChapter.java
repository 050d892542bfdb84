/*
 * Chapter comment page that keeps the discussion page's behaviour but requests the chapter comment
 * endpoint and adds no top comment card.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

@Deprecated
public class NativeServerPageOfChapter extends NativeServerPageOfDiscuss{

    public NativeServerPageOfChapter(Bundle bundle) {
        super(bundle);
    }

    @Override
    protected void addTopCommentCard(BaseCard jcard) {
    }
    
    @Override
    public String composePageUrl(Bundle enterArgs) {
        String qURL = new NativeAction(enterArgs).buildUrl("nativepage/comment/chapter?"); 
        return qURL;
    }
    
}
