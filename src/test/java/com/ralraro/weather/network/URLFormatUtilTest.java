/*
 * Checks that getDomain returns the bare host for a URL with no path.
 */
package com.ralraro.weather.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class URLFormatUtilTest {
    @Test
    public void domainOfAddressWithoutPath() {
        assertEquals("m.weather.com.cn", URLFormatUtil.getDomain("http://m.weather.com.cn"));
    }
}
