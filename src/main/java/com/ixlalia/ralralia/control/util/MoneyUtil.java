/*
 * Formats integer amounts for display: large counts are shortened with Chinese unit suffixes, and
 * cent amounts are shown as yuan.
 */
package com.ixlalia.ralralia.control.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyUtil {
    public static String conversion(int money) {
        // At most one fractional digit, e.g. 123456 gives 12.3456, shown as "12.3万"; 9999 stays
        // "9999".
        DecimalFormat df = new DecimalFormat("###.#");
        String MoneyNumb;
        if (money >= 100000000) {
            MoneyNumb = df.format((double) money / 100000000) + "亿";
        } else if (money >= 10000) {
            MoneyNumb = df.format((double) money / 10000) + "万";
        } else {
            MoneyNumb = "" + df.format(money);
        }
        return MoneyNumb;
    }

    public static String conversions(int money) {
        double mon = money / 100.0;
        // 1999 gives ￥19.99, but 1900 gives ￥19.0 since the rounded double is printed directly.
        double f1 = new BigDecimal(mon).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return "￥" + f1;
    }

    public static String conversions(Long money) {
        double mon = money / 100.0;
        double f1 = new BigDecimal(mon).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return "价值:" + f1 + "元";
    }
}
