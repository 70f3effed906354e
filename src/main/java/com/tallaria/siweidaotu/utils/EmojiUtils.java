/*
 * Scans text char by char so the node editors can refuse emoji; containsEmoji stops at the first
 * match.
 */
package com.tallaria.siweidaotu.utils;

/**
 * Emoji check for node text. The node editors store one HTML run per char, so characters outside
 * the basic plane (emoji and other surrogate pairs) are refused along with the common emoji
 * symbols of the basic plane.
 */
public class EmojiUtils {

    public static boolean containsEmoji(String source) {
        // source must not be null; an empty string gives false.
        for (int i = 0; i < source.length(); i++) {
            if (isEmojiChar(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiChar(char c) {
        // Any character above U+FFFF, such as most emoji, is stored as two surrogate chars, and
        // the first of them already returns true without decoding the code point.
        return Character.isSurrogate(c)
                || (c >= 0x2300 && c <= 0x23FF)   // technical symbols (watch, hourglass, …)
                || (c >= 0x2600 && c <= 0x27BF)   // misc symbols, dingbats
                || (c >= 0x2B00 && c <= 0x2BFF)   // arrows, stars, circles
                || c == 0x200D                    // zero-width joiner
                || c == 0x20E3                    // keycap
                || c == 0xFE0F                    // emoji presentation selector
                || c == 0x3030 || c == 0x303D || c == 0x3297 || c == 0x3299;
    }
}
