package app.contract;

import base.kit.core.runtime.AppRuntime;

public class AccountUtil {

	/**
	 * Returns the configured version name.
	 */
	public static String getCurrentUser() {
		return AppRuntime.getInstance().getAppConfig().getVersionName();
	}

	/**
	 * True when the version name equals the channel id.
	 */
	public static boolean isCurrentUser() {
		return getCurrentUser().equals(AppRuntime.getInstance().getAppConfig().getChannelId());
	}

	/**
	 * Same test as isCurrentUser: when true, the configured default colour is used instead of
	 * getColor().
	 */
	public static boolean useDefaultColor() {
		return isCurrentUser();
	}

	/**
	 * The theme's primary colour (ARGB).
	 */
	public static int getColor() {
		return ThemeColors.primaryColor;
	}

	/**
	 * 主题色
	 */
	public static final class ThemeColors {
		/**
		 * Opaque ARGB colour (alpha 0xFF). The field is not final, so it can be reassigned.
		 */
		public static int primaryColor = 0xFF003C4B;
	}
}
