package plugin.core;

/**
 * 插件组件
 */
public interface PluginComponent {
}
