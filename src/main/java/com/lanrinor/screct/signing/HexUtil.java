/*
 * Converts bytes to lowercase hex, two characters per byte, and treats null as empty input.
 */
package com.lanrinor.screct.signing;

public final class HexUtil {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            bytes = new byte[0];
        }

        StringBuilder hex = new StringBuilder(2 * bytes.length);
        byte[] data = bytes;
        int length = bytes.length;

        for(int i = 0; i < length; ++i) {
            byte b = data[i];
            // Masking with 15 undoes sign extension: for byte -1, -1 >> 4 is -1, which masks to
            // 15, so the byte prints as ff.
            int bb = b >> 4 & 15;
            hex.append(HEX_DIGITS[bb]);
            bb = b & 15;
            hex.append(HEX_DIGITS[bb]);
        }

        return hex.toString();
    }
}
