package app.reader.common.module.skin.util;

/**
 * Same as app.plugin.channel.util.ChannelIdUtils.
 */
public class ChannelIdUtils extends app.plugin.channel.util.ChannelIdUtils {
}
