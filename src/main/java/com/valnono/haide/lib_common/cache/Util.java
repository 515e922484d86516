/*
 * Turns arbitrary cache keys into file-name-friendly names.
 */
package com.valnono.haide.lib_common.cache;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class Util {

    /**
     * Disk cache file name of a key: the lowercase hex MD5 of the key, which DiskLruCache's key
     * rule [a-z0-9_-]{1,64} accepts whatever characters the key has.
     */
    static String hashKeyForDisk(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // b & 0xff maps a negative byte into 0 to 255, so each byte gives exactly two hex
                // digits and 16 MD5 bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Example: a hashCode of -42 becomes "_42".
            return String.valueOf(key.hashCode()).replace('-', '_');
        }
    }
}
