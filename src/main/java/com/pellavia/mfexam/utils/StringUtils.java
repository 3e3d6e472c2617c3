/*
 * Lenient integer parsing and whole-number percentages.
 */
package com.pellavia.mfexam.utils;

public class StringUtils {

    /**
     * 字符串转数字，空或非数字为 0
     */
    public static int to(String s) {
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42. A null input throws inside the
            // try and also yields 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 百分比（0-100），总数为 0 时为 0
     */
    public static int getBaiFenBi(int num, int total) {
        if (total == 0) {
            return 0;
        }
        // Integer division truncates: 2 out of 3 gives 200 / 3 = 66.
        return num * 100 / total;
    }
}
