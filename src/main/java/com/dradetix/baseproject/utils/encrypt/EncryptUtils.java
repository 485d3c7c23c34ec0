/*
 * Hashes text with MD5 and renders bytes as lowercase hex, two characters per byte.
 */
package com.dradetix.baseproject.utils.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 签名工具
 */
public class EncryptUtils {

    /**
     * @return 文本 UTF-8 字节的 MD5，32位小写十六进制
     */
    public static String encrypt(String text) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xF removes sign extension: byte 0xAB (-85) gives (b >> 4) & 0xF = 10,
            // which is 'a', and b & 0xF = 11, which is 'b', so the output is "ab".
            builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString();
    }
}
