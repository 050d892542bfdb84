package app.channel.tab.state;

/**
 * Tab 滚动状态接口类，用于定义选项卡滚动状态的通用方法。
 * <p>
 * 包括获取当前是否折叠、获取滚动进度等方法。
 * </p>
 */
public interface TabScrollState {


    /**
     * 获取当前选项卡是否处于折叠状态。
     *
     * @return 如果当前选项卡处于折叠状态，则返回 true；否则返回 false。
     */
    boolean isCollapsed();

    /**
     * 获取选项卡滚动的进度。
     *
     * @return 表示当前滚动进度的浮点值
     */
    float getScrollProgress();
}
