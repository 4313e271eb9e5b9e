package com.ixlalia.ralralia.control.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音,用于通讯录按首字母排序。
 * GB2312 一级汉字按拼音排列,所以按汉字的 GB2312 编码落在哪个区间即可得出它的拼音首字母;
 * 二级汉字(按部首排列)和其他字符原样保留,排序时归入 "#"。
 */
public class CharacterParser {

    /**
     * 各首字母在 GB2312 一级汉字里的起始编码,最后一个是一级汉字的结束编码(不含)
     */
    private static final int[] SECTION_STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA
    };
    /**
     * 与上面的区间一一对应(拼音没有 i、u、v 开头的音节)
     */
    private static final char[] SECTION_LETTERS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j',
            'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
            't', 'w', 'x', 'y', 'z'
    };

    private static CharacterParser instance = new CharacterParser();

    public CharacterParser() {
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * 把一段文字转成拼音:一级汉字换成它的拼音首字母(小写),其他字符不变,
     * 如 "张三a1" 得到 "zsa1";null 得到空串
     */
    public String getSelling(String chs) {
        if (TextUtils.isEmpty(chs)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(chs.length());
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            if (c < 0x80) {
                sb.append(c);
            } else {
                char letter = firstLetter(c);
                sb.append(letter != 0 ? letter : c);
            }
        }
        return sb.toString();
    }

    /**
     * 单个汉字的拼音首字母;不是 GB2312 一级汉字时返回 0
     */
    private char firstLetter(char c) {
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        if (bytes.length != 2) {
            return 0;
        }
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        if (code < SECTION_STARTS[0] || code >= SECTION_STARTS[SECTION_STARTS.length - 1]) {
            return 0;
        }
        for (int i = SECTION_LETTERS.length - 1; i >= 0; i--) {
            if (code >= SECTION_STARTS[i]) {
                return SECTION_LETTERS[i];
            }
        }
        return 0;
    }
}
