package com.melsatix.alowings.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UtilTest {

    /** The API token and the login's passwordMD5: 32 lowercase hex digits, leading zeros kept. */
    @Test
    public void md5IsLowercaseZeroPaddedHex() {
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Util.INSTANCE.md5("a"));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Util.INSTANCE.md5("123456"));
    }
}
