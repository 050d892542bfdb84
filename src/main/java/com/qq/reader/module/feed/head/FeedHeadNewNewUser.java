/*
 * Holds the new-user link, read from the domain JSON's new_user key, and its drawable id.
 */
package com.qq.reader.module.feed.head;

import com.qq.reader.R;
import com.qq.reader.common.define.DomainInitializerImpl;

public class FeedHeadNewNewUser
{

    public String newUserUrl = DomainInitializerImpl.getDomainJson().optString("new_user");

    public int newUserResId = R.drawable.feednewuser;

}
