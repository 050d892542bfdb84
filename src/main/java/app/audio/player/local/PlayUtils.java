/*
 * Builds random permutations for shuffle play and offers two small helpers: a two-field time
 * string and a playlist comparison that skips nulls. shuffledOrder fills an array through
 * fillShuffle, which picks a pivot with randomInRange and recurses into the ranges on either side.
 * randomInRange creates one shared Random on first use.
 */
package app.audio.player.local;

import com.qq.reader.entity.audio.player.core.SongInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PlayUtils {
    // 随机工具，[a,b]区间上的随机数
    public static Random random = null;

    /**
     * [start,end]区间上的随机数
     *
     * @param start
     * @param end
     * @return
     */
    public static synchronized int randomInRange(int start, int end) {
        // The method is synchronized on the class, so the lazy creation and nextInt run under one
        // lock.
        if (random == null) {
            random = new Random();
        }
        // Both bounds are inclusive and may come in either order. For example, (5, 2) gives count = 4
        // and a result in 2..5.
        int count = Math.abs(end - start) + 1;
        return ((Math.min(start, end)) + random.nextInt(count));
    }

    /**
     * 随机数，是指定范围内的随机数，比如播放队列中的索引范围
     *
     * @param n
     * @return
     */
    public static synchronized int[] shuffledOrder(int n) {
        int result[] = new int[n];
        // n of 0 gives b = -1, so fillShuffle writes nothing and an empty array is returned.
        fillShuffle(result, 0, 0, n - 1);
        return result;
    }

    /**
     * 填充序列
     *
     * @param result 目标数组
     * @param offset 偏移
     * @param a      左区间
     * @param b      右区间
     */
    public static void fillShuffle(int result[], int offset, int a, int b) {
        // Writes each value of [a,b] exactly once into result[offset .. offset+b-a]: the pivot
        // first, then the two side ranges in an order picked by a coin flip.
        if (b > a) {
            // 使[a,b]区间上的随机数均等机会作为a的映射
            int index = randomInRange(a, b);
            result[offset] = index;
            int i = 1;
            if (randomInRange(0, 1) == 0) {
                fillShuffle(result, offset + i, a, index - 1);
                // The left range holds index - a values, so the right range starts after them;
                // e.g. a 0, b 4 and pivot 2 fill offsets 1-2 from the left, and the right starts
                // at 3.
                i += index - a;
                fillShuffle(result, offset + i, index + 1, b);
            } else {
                fillShuffle(result, offset + i, index + 1, b);
                i += b - index;
                fillShuffle(result, offset + i, a, index - 1);
            }
        } else if (b == a) {
            result[offset] = a;
        }
    }

    /**
     * 格式化时间
     *
     * @param duration
     * @return
     */
    public static String formatDuration(long duration) {
        // Splits by 60 and pads both fields to two digits; e.g. 125 gives "02:05" and 6000 gives
        // "100:00".
        long hour = duration / 60;
        long min = duration % 60;
        StringBuffer sb = new StringBuffer();
        if (hour < 10) {
            sb.append("0");
        }
        sb.append(hour).append(":");
        if (min < 10) {
            sb.append("0");
        }
        sb.append(min);
        return sb.toString();
    }

    /**
     * 比较两个播放歌曲队列是否相等
     *
     * @param newPlaylist
     * @param oldPlaylist
     * @return
     */
    public static boolean sameSongs(SongInfo newPlaylist[], SongInfo oldPlaylist[]) {
        // Nulls are dropped from both arrays before List.equals compares elements in order with
        // equals, so {A, null, B} matches {A, B}.
        List<SongInfo> a = new ArrayList<SongInfo>(newPlaylist.length);
        for (SongInfo song : newPlaylist) {
            if (song != null) {
                a.add(song);
            }
        }
        List<SongInfo> b = new ArrayList<SongInfo>(oldPlaylist.length);
        for (SongInfo song : oldPlaylist) {
            if (song != null) {
                b.add(song);
            }
        }

        return a.equals(b);
    }
}
