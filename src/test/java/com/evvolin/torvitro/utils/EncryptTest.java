/*
 * Checks the layout of encryString's output and that decodeString opens the data part only with
 * its own key.
 */
package com.evvolin.torvitro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's payload encoding: the data, then the random key it was sealed with. */
@RunWith(RobolectricTestRunner.class)
public class EncryptTest {

    @Test
    public void whatOneSideEncryptsTheOtherDecodesWithTheSameKeyOnly() {
        String sealed = Encrypt.encryString("user42:balance");
        // For a sealed string of length L: the data runs up to L-24, a 16-character key runs from
        // L-24 to L-8, and the key's first 8 characters are repeated at the end.
        String key = sealed.substring(sealed.length() - 24, sealed.length() - 8);
        String data = sealed.substring(0, sealed.length() - 24);

        assertEquals(key.substring(0, 8), sealed.substring(sealed.length() - 8));
        assertEquals("user42:balance", Encrypt.decodeString(data, key));
        // Swapping the key's two 8-character halves gives a different key of the same length,
        // which must not decode the data.
        String otherKey = key.substring(8) + key.substring(0, 8);
        assertNotEquals("user42:balance", Encrypt.decodeString(data, otherKey));
    }
}
