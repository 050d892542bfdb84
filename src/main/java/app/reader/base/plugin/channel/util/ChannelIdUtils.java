package app.reader.base.plugin.channel.util;

/**
 * Same as app.plugin.channel.util.ChannelIdUtils.
 */
public class ChannelIdUtils extends app.plugin.channel.util.ChannelIdUtils {
}
