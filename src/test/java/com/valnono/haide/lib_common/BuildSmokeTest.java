package com.valnono.haide.lib_common;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void appStarts() {
        assertEquals("com.lanrinor.screct", RuntimeEnvironment.getApplication().getPackageName());
    }
}
