/*
 * Pins the rule isPhone applies: eleven digits starting with 1, where the 13 and 19 prefixes pass
 * and 12 fails. Wrong length, a letter, an empty string and null are all rejected without
 * throwing.
 */
package com.valnono.haide.lib_common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void phoneNumbers() {
        assertTrue(StringUtil.isPhone("13800138000"));
        assertTrue(StringUtil.isPhone("19912345678"));
        assertFalse(StringUtil.isPhone("12800138000"));
        assertFalse(StringUtil.isPhone("23800138000"));
        assertFalse(StringUtil.isPhone("1380013800"));
        assertFalse(StringUtil.isPhone("138001380001"));
        assertFalse(StringUtil.isPhone("1380013800a"));
        assertFalse(StringUtil.isPhone(""));
        assertFalse(StringUtil.isPhone(null));
    }
}
