package plugin.download;

/**
 * 插件的下载功能接口
 */
public interface PluginDownloadApi {


}
