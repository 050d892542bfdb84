package app.reader.nightmode;

import com.qq.reader.module.readpage.LayoutParamsProvider;

/**
 * Margins of the reading page's content. The setters take the extra insets of immersive mode
 * (status bar, cutout, navigation bar); the getters give the whole margin: the page's own margin
 * (LayoutParamsProvider) plus that inset.
 */
public final class PageRenderer {
    public static volatile int leftInset;
    public static volatile int topInset;
    public static volatile int rightInset;
    public static volatile int bottomInset;

    private PageRenderer() {
    }

    public static void setLeftMargin(int inset) {
        leftInset = inset;
    }

    public static void setTopMargin(int inset) {
        topInset = inset;
    }

    public static void setRightMargin(int inset) {
        rightInset = inset;
    }

    public static void setBottomMargin(int inset) {
        bottomInset = inset;
    }

    public static int getLeftMargin() {
        return LayoutParamsProvider.marginStart + leftInset;
    }

    public static int getTopMargin() {
        return LayoutParamsProvider.marginTop + topInset;
    }

    public static int getRightMargin() {
        return LayoutParamsProvider.marginEnd + rightInset;
    }

    public static int getBottomMargin() {
        return LayoutParamsProvider.marginBottom + bottomInset;
    }

    public static int getContentPaddingLeft() {
        return getLeftMargin();
    }

    public static int getContentPaddingRight() {
        return getRightMargin();
    }

    public static int getLeftPadding() {
        return getLeftMargin();
    }

    public static int getRightPadding() {
        return getRightMargin();
    }
}
