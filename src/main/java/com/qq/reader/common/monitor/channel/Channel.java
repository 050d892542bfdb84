/*
 * Pairs a book id with a channel string; the constructor overwrites the empty defaults, even with
 * null.
 */
package com.qq.reader.common.monitor.channel;

public class Channel
{
	public String mBookid = "";
	public String mChannel = "";

	public Channel(String bookId, String channel)
	{
		this.mBookid = bookId;
		this.mChannel = channel;
	}

	public String getBookId()
	{
		return mBookid;
	}

	public String getChannel()
	{
		return mChannel;
	}
}
