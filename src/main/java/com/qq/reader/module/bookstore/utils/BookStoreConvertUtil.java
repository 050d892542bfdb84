/*
 * Formats a count with a unit, switching to 万 (units of ten thousand) from 10000 upward.
 */
package com.qq.reader.module.bookstore.utils;

public class BookStoreConvertUtil {

    public static String getReaderValueUnit(long value, String unit) {
        StringBuilder valueUnit = new StringBuilder();

        if (value < 10000) {
            valueUnit.append(value);
            valueUnit.append(unit);
        } else if (value >= 10000 && value < 1000000L) {
            // rounded to one decimal place of 10000
            long rounded = (value + 500) / 1000;
            // For example, 12345 gives rounded = 12845/1000 = 12, so "1.2万". A value of 99960
            // gives 100, so "10.0万". Negative values take the first branch unchanged.
            valueUnit.append(rounded / 10);
            valueUnit.append(".");
            valueUnit.append(rounded % 10);
            valueUnit.append("万");
            valueUnit.append(unit);
        } else {
            // From one million upward the value is rounded to a whole 万. For example, 1234567
            // gives (1234567+5000)/10000 = 123, so "123万".
            valueUnit.append((value + 5000) / 10000);
            valueUnit.append("万");
            valueUnit.append(unit);
        }
        return valueUnit.toString();
    }
}
