/*
 * Applies two flags fixed at construction to a skin whose plugin info reports position 6. With
 * deleteFiles set, it calls the manager's switchSkin on that id and drops its channel id.
 * resetStyle also sets the common style to 7, but only when deleteFiles is set.
 */
package skin.operation;

import skin.callback.SkinOperation;

import app.plugin.model.PluginInfo;

import app.reader.module.plugin.skin.SkinManager;
import app.plugin.channel.util.ChannelIdUtils;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.BaseApplication;

public class DeleteSkinOperation implements SkinOperation
{

    public boolean deleteFiles;

    public boolean resetStyle;

    public DeleteSkinOperation(boolean deleteFiles, boolean resetStyle)
    {
        this.deleteFiles = deleteFiles;
        this.resetStyle = resetStyle;
    }

    /**
     * Does nothing when the manager has no info for skinId or when its position is not 6.
     */
    public void deleteSkin(String skinId, boolean isCurrent)
    {

        PluginInfo info = SkinManager.getInstance().getSkinInfo(skinId);
        // 只处理位置为 6 的皮肤插件
        if (info != null && info.getPosition() == 6)
        {
            if (deleteFiles)
            {
                SkinManager.getInstance().switchSkin(skinId);
                ChannelIdUtils.removeChannelId(BaseApplication.getInstance(),
                        skinId);
                if (resetStyle)
                {
                    CommonConfig.setStyle(7);
                }
            }

        }

    }
}
