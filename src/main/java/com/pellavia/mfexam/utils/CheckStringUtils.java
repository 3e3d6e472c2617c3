/*
 * Validates and masks mainland-style mobile numbers for display.
 */
package com.pellavia.mfexam.utils;

import android.text.TextUtils;

public class CheckStringUtils {

    /**
     * 11 位、1 开头的手机号
     */
    public static boolean checkPhone(String phone) {
        // The number must be exactly 11 digits and begin with 1. Null or empty input returns false
        // before matches runs.
        return !TextUtils.isEmpty(phone) && phone.matches("^1\\d{10}$");
    }

    /**
     * 隐藏中间四位：138****0000
     */
    public static String PhoneEncryption(String phone) {
        // Needs at least 7 characters, which callers make sure of by checking checkPhone first.
        // For example, "13812345678" becomes "138****5678".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
