/*
 * Builds an initials string one character at a time from the readings that pinyin4j returns.
 */
package com.melvitro.car.util;

import net.sourceforge.pinyin4j.PinyinHelper;

public class Pinyin4jUtil {

    /**
     * Upper-case pinyin initials of the Chinese characters of src, other characters kept as they
     * are (upper-cased): "宝马X5" gives "BMX5". With onlyFirstChar just the first character counts.
     */
    public static String getFirstSpellPinYin(String src, boolean onlyFirstChar) {
        StringBuilder sb = new StringBuilder();
        // Math.min keeps an empty src from reading index 0, so an empty input gives an empty
        // string.
        int end = onlyFirstChar ? Math.min(1, src.length()) : src.length();
        for (int i = 0; i < end; i++) {
            char c = src.charAt(i);
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c);
            // A null or empty array means no Chinese reading, so the character is kept as it is;
            // when there are several readings, the first listed one wins.
            if (pinyins != null && pinyins.length > 0) {
                sb.append(pinyins[0].charAt(0));
            } else {
                sb.append(c);
            }
        }
        return sb.toString().toUpperCase();
    }
}
