/*
 * Holds the outcome of a download-URL request for one book: error text, download, trial and
 * purchase URLs, channel and format. Fields are filled through setters. The purchase URL takes in
 * the channel at the moment it is set, so the channel must be set first.
 */
package com.qq.reader.bookhandle.download.task.book;

public class ObtainDownloadUrlResult {
	private String errorMsg;
	private String bookId;
	private String downloadUrl;
	private String buyUrl;
	private String mChannel;// 记录购买的渠道
	private String mFormat;
	private String trialDownurl;
	
	public ObtainDownloadUrlResult(String bookId) {
		super();
		this.bookId = bookId;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getBuyUrl() {
		return buyUrl;
	}

	public String getTrialDownurl() {
		return trialDownurl;
	}

	public void setTrialDownurl(String trialDownurl) {
		this.trialDownurl = trialDownurl;
	}

	public void setBuyUrl(String buyUrl) {
		// This reads mChannel now, so setChannel must run first, and later channel changes do not
		// update buyUrl. Example: setChannel("x") then setBuyUrl("u?a=1") gives "u?a=1&origin=x".
		this.buyUrl = buyUrl + "&origin=" + mChannel;
	}

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}
	
	public void setChannel(String channel) {
	    // Null is stored as an empty string, so a later setBuyUrl appends "&origin=" with nothing
	    // after it.
	    if(channel == null) {
	        mChannel = "";
	    }else {
	        mChannel = channel;
	    }
    }
	
	public String getChannel() {
        // This covers the case where setChannel was never called, so callers get an empty string
        // instead of null.
        if(mChannel == null) {
            return "";
        }
        return mChannel;
    }
	
	public String getFormat() {
        return mFormat;
    }

    public void setFormat(String format) {
        this.mFormat = format;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ObtainDownloadUrlResult{");
        sb.append("bookId='").append(bookId).append('\'');
        sb.append(", errorMsg='").append(errorMsg).append('\'');
        sb.append(", downloadUrl='").append(downloadUrl).append('\'');
        sb.append(", buyUrl='").append(buyUrl).append('\'');
        sb.append(", mChannel='").append(mChannel).append('\'');
        sb.append(", mFormat='").append(mFormat).append('\'');
        sb.append(", trialDownurl='").append(trialDownurl).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
