/*
 * Pull-to-refresh callback; by default onRefreshComplete just forwards to onRefreshFinished, which
 * does nothing.
 */
package app.common.lib.widget.refresh;

/**
 * 下拉刷新回调：开始刷新、刷新结束
 */
public interface RefreshListener {

    void onRefresh();

    default void onRefreshComplete() {
        onRefreshFinished();
    }

    default void onRefreshFinished() {
    }
}
