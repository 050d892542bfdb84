/*
 * Formats a count with a suffix, shortening large counts to units of 万 with rounding.
 */
package bookstore.settings;

/**
 * 数量显示格式
 * < 10000 显示为 xxxx
 * >= 10000 && < 1000000 显示为 xx.x万
 * >= 1000000 显示为 xxx+万
 */

public class CountFormatter {
    public static String formatCount(long count,String postfix) {
        StringBuilder builder = new StringBuilder();
        if (count < 10000){
            builder.append(count).append(postfix);
        }
        else if(count >= 10000 && count < 1000000) {
            // Rounds to the nearest thousand: 12345 becomes 12 thousands, printed as "1.2万".
            long rounded = (count + 500) / 1000;
            builder.append(rounded / 10).append(".").append(rounded % 10).append("万").append(postfix);
        }
        else {
            // Rounds to the nearest ten thousand: 1234567 gives 123, printed as "123万".
            builder.append((count+5000)/10000).append("万").append(postfix);
        }
        return builder.toString();
    }
}
