package skin.callback;

import skin.model.PluginItem;

import java.util.List;

/**
 * Receives either the loaded skin list or an error message.
 */
public interface SkinListCallback {
    /**
     * 皮肤列表加载完成
     * @param plugins 皮肤列表
     */
    void onSkinListLoaded(List<PluginItem> plugins);

    /**
     * 加载失败
     * @param errorMsg 错误信息
     */
    void onError(String errorMsg);
}
