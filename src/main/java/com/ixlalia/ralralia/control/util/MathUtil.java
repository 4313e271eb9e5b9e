/*
 * Formats a whole number with two decimals in the default locale, e.g. 5 gives "5.00".
 */
package com.ixlalia.ralralia.control.util;

public class MathUtil {

    public static String formatDoubleDecimal(long price) {
        String m;
        double count = price;
        m = String.format("%.2f",count);
        return m;
    }
}
