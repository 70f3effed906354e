/*
 * Accepts only strings of exactly 11 digits whose first digit is 1 and whose second is 3, 5, 6, 7
 * or 8; null gives false.
 */
package com.tallaria.siweidaotu.utils;

public class PhoneUtil {
    public static boolean isPhone(String phoneNumber) {
        if(phoneNumber==null)return false;
        String regex = "[1][35678]\\d{9}";
        return phoneNumber.matches(regex);
    }
}
