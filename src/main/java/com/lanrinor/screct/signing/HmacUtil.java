package com.lanrinor.screct.signing;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class HmacUtil {
    public static byte[] hmacMd5(String key, String value) {
        return hmacMd5(key, value, StandardCharsets.UTF_8.name());
    }

    public static byte[] hmacMd5(String key, String value, String charsetName) {
        try {
            byte[] data = key.getBytes(charsetName == null ? StandardCharsets.UTF_8.name() : charsetName);
            byte[] k = value.getBytes(charsetName == null ? StandardCharsets.UTF_8.name() : charsetName);
            return hmacMd5(data, k);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static byte[] hmacMd5(byte[] data, byte[] key) {
        try {
            SecretKey secretKey = new SecretKeySpec(key, "HmacMD5");
            Mac mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String hmacMd5Hex(String key, String value) {
        return HexUtil.toHex(hmacMd5(key, value));
    }
}
