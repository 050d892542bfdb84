package app.reader.book.config;

import app.config.AppPaths;

/**
 * Places of the online reading: the database of the server addresses to try (IpProvider).
 */
public class OnlineConfig {
    public static final String IP_LIST_PATH = AppPaths.ipListDbPath;
}
