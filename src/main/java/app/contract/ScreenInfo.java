/*
 * Reports status bar height, screen width and the four edge insets.
 */
package app.contract;

public interface ScreenInfo {

	int getStatusBarHeight();

	int getScreenWidth();

	int getRightInset();

	int getTopInset();

	int getLeftInset();

	int getBottomInset();

}
