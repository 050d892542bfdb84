package app.shared.core.ad.plugin;

import ad.plugin.HuaweiAdPluginId;

/**
 * The ad plugin bundled with the app (its zip sits in assets).
 */
public class BuiltinAdPluginId extends HuaweiAdPluginId {
}
