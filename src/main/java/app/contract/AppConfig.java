/*
 * Supplies app identity, channel, version, debug flag, cache directory, named settings and
 * density.
 */
package app.contract;

import java.io.File;

public interface AppConfig {

	String getAppId();

	String getChannelId();

	String getVersionName();

	boolean isDebugMode();

	File getCacheDir();

	String getSetting(String key);
	
	float getDensity();
}
