package com.tallaria.siweidaotu.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.Arrays;

/**
 * Inserts '\n' into typed or pasted text so that lines break after a fixed number of characters.
 */
public class AutoWrapFilter implements InputFilter {
    // 自动换行字符数
    private final int mLineChars;

    public AutoWrapFilter(int lineChars) {
        mLineChars = lineChars;
    }

    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        CharSequence before = dest.subSequence(0, dstart);
        CharSequence added = source.subSequence(start, end);
        // When nothing is added, as in a pure deletion, returning null keeps the edit unchanged.
        if (added.length() < 1) {
            return null;
        }
        // 从输入的位置向前检查，查找换行符
        int iStartPos = -1;
        for (int i = dstart - 1; i >= 0; i--) {
            if (before.charAt(i) == '\n') {
                iStartPos = i;
                // 找到换行符，退出
                break;
            }
        }
        // 此换行符到输入位置的长度
        int iLens = dstart;
        // The newline itself is not counted; with no newline the count runs from the start of the
        // text.
        if (iStartPos >= 0) {
            iLens -= iStartPos + 1;
        }
        StringBuilder sb = new StringBuilder();
        // 分行
        for (int i = 0; i < added.length(); i++) {
            // Example with mLineChars 10: an unbroken line with dstart 11 has iLens 11, so typing
            // "a" inserts "\na"; a line already longer breaks too. A newline in the added text
            // starts the count again.
            if (iLens >= mLineChars + 1) {
                sb.append('\n');
                iLens = 0;
            }
            sb.append(added.charAt(i));
            iLens = added.charAt(i) == '\n' ? 0 : iLens + 1;
        }
        return sb;
    }

    /**
     * The new filter is appended, so the existing filters stay in place and keep their order.
     */
    public static void applyAutoWrap(EditText et, int wrapLength) {
        InputFilter[] ifs = et.getFilters();
        InputFilter[] nifs = Arrays.copyOf(ifs, ifs.length + 1);
        nifs[ifs.length] = new AutoWrapFilter(wrapLength);
        et.setFilters(nifs);
    }
}
