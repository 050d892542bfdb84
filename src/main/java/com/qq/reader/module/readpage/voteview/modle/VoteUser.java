/*
 * Plain holder for one voter's uid, icon and time strings.
 */
package com.qq.reader.module.readpage.voteview.modle;

public class VoteUser {
    public String uid;
    public String icon;
    public String time;
}
