/*
 * Lets a page learn when its tab shows or hides it.
 */
package app.page;

/**
 * 页面在标签页中显示/隐藏时需要收到通知（如曝光上报）
 */
public interface VisibilityAware {

    void onVisibilityChanged(boolean visible);
}
