/*
 * Generic lifecycle contract with a single start call, parameterised by a model type.
 */
package plugin.core.base;

/**
 * 生命周期通用接口
 */
public interface PluginLifecycle<V extends PluginBaseModel> {
    void start();
}
