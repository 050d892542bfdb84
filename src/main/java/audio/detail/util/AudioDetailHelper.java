/*
 * Declares a static track hook taking integer start and end values.
 */
package audio.detail.util;

public class AudioDetailHelper {

    public static void track(int start,int end) {

    }
}
