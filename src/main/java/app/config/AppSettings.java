/*
 * Exposes AppStateManager's ChannelResolver under AppSettings through an empty subclass.
 */
package app.config;

import app.net.http.AppStateManager;

/**
 * 应用设置入口，用户相关的开关与状态见 AppStateManager.ChannelResolver
 */
public class AppSettings {

    public static class ChannelResolver extends AppStateManager.ChannelResolver {
    }
}
