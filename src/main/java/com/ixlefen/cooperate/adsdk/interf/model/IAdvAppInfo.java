/*
 * Read-only app details for a download ad. There are no setters, so values come from the
 * implementing object. File size is a long, and version code is a string.
 */
package com.ixlefen.cooperate.adsdk.interf.model;

public interface IAdvAppInfo {

	String getAppName();

	String getAppDesc();

	String getDeveloperName();

	long getFileSize();

	boolean isPermPromptForCard();

	boolean isPermPromptForLanding();

	String getVersionCode();

	String getPackageName();

	String getIconUrl();

	String getDownloadUrl();

	String getSafeDownloadUrl();

	String getSha256();

	String getUniqueId();

	String getIntentUri();
}
