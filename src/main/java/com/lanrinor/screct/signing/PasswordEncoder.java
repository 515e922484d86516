/*
 * Produces MD5 digests of strings or bytes and their lowercase hex form, and rethrows checked
 * exceptions as RuntimeException.
 */
package com.lanrinor.screct.signing;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PasswordEncoder {
    public static byte[] md5(String content) {
        return md5(content, StandardCharsets.UTF_8.name());
    }

    public static byte[] md5(String content, String charsetName) {
        try {
            // A null charset means UTF-8, the same encoding the one-argument overload uses.
            byte[] encodeData = content.getBytes(
                    charsetName == null ? StandardCharsets.UTF_8.name() : charsetName);
            return md5(encodeData);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static byte[] md5(byte[] data) {
        try {
            // MD5 always yields 16 bytes, so md5Hex returns 32 hex characters, which signature in
            // DeviceIdUtil then uppercases.
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String md5Hex(String content) {
        byte[] digestBytes = md5(content);
        return HexUtil.toHex(digestBytes);
    }
}
