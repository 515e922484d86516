/*
 * Computes HMAC-MD5 through the JCA Mac API. The String overloads encode the data and key first,
 * and the hex variant feeds request signing. Checked failures are rethrown as RuntimeException.
 */
package com.lanrinor.screct.signing;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class HmacUtil {
    public static byte[] hmacMd5(String data, String key) {
        return hmacMd5(data, key, StandardCharsets.UTF_8.name());
    }

    public static byte[] hmacMd5(String data, String key, String charsetName) {
        try {
            // A null charset falls back to UTF-8, and an unknown charset throws
            // UnsupportedEncodingException, which the catch wraps.
            byte[] dataBytes = data.getBytes(charsetName == null ? StandardCharsets.UTF_8.name() : charsetName);
            byte[] keyBytes = key.getBytes(charsetName == null ? StandardCharsets.UTF_8.name() : charsetName);
            return hmacMd5(dataBytes, keyBytes);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static byte[] hmacMd5(byte[] data, byte[] key) {
        try {
            // SecretKeySpec rejects an empty key with IllegalArgumentException, which is also
            // wrapped. A successful call always returns 16 bytes.
            SecretKey secretKey = new SecretKeySpec(key, "HmacMD5");
            Mac mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String hmacMd5Hex(String data, String key) {
        return HexUtil.toHex(hmacMd5(data, key));
    }
}
