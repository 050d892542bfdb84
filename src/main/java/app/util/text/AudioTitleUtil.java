/*
 * Builds an episode display title from an index and the last space-separated word of a file-style
 * title.
 */
package app.util.text;

import android.text.TextUtils;

public class AudioTitleUtil {

    /**
     * 格式化Episode标题
     */
    public static String formatEpisodeTitle(int episodeIndex, String title) {
        if (!TextUtils.isEmpty(title)) {
            String[] titles = title.split(" ");
            StringBuilder sb = new StringBuilder();
            if (titles != null && titles.length > 0) {
                sb.append("第");
                sb.append(episodeIndex);
                sb.append("集 ");
                // Example: index 3 and "Show Part 07.mp3" give "第3集 07"; a title of only spaces
                // splits to an empty array and is returned unchanged.
                sb.append(titles[titles.length - 1].replace(".mp3", ""));
            } else {
                sb.append(title);
            }
            return sb.toString();
        } else {
            return title;
        }
    }
}
