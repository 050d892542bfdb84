package plugin.core.base;

/**
 * 数据基类接口
 */
public interface PluginBaseModel {}
