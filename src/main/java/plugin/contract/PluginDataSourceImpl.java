/*
 * Model implementation that passes every type query straight to the PluginRepository instance it
 * fetches once in its constructor. It adds no filtering or caching of its own.
 */
package plugin.contract;

import plugin.repository.PluginRepository;
import app.plugin.model.PluginInfo;

import java.util.List;

public class PluginDataSourceImpl implements PluginDataSource {

    public PluginRepository repository;

    public PluginDataSourceImpl() {
        repository = PluginRepository.getInstance();
    }

    @Override
    public List<PluginInfo> queryPluginsByType(String pluginType) {
        return repository.getPluginsByType(pluginType);
    }
}
