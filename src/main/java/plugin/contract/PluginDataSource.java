/*
 * Contract for the model layer that looks up plugin records by a type string and returns them as a
 * list.
 */
package plugin.contract;

import app.plugin.model.PluginInfo;

import com.qq.reader.core.utils.BaseContract;

import java.util.List;

public interface PluginDataSource extends BaseContract.BaseModel {
    List<PluginInfo> queryPluginsByType(String pluginType);
}
