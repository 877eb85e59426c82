package com.evvolin.torvitro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the server seals with the app's AES key (hex, AES/CBC, zero IV, zero fill) the app opens. */
@RunWith(RobolectricTestRunner.class)
public class AESUtilsTest {

    private static final String KEY = "2b7e151628aed2a6abf7158809cf4f3c";
    private static final String PEM = "-----BEGIN PUBLIC KEY-----\nMIIBIjAN\n-----END PUBLIC KEY-----";

    @Test
    public void whatTheServerSealsTheAppOpens() throws Exception {
        // Server side; `openssl enc -aes-128-cbc -nopad` with a zero IV gives the same
        String sealed = AESUtils.encrypt(KEY, PEM);
        assertEquals("8385891555f7d653e38140f2a8a21db6fe10eddd0d08744fe96b28183a22e887"
                + "12905ef9ca1d0662d9e0cf9bc275ecb56c94b57f4acb0ccf25a45dfe32be5ea5", sealed);

        // KeyRepository reads the server's public key with Encrypt.aesDecode, fill included
        assertEquals(PEM + "\0\0\0\0", Encrypt.aesDecode(sealed, KEY));
        // the remembered password is read back with AESUtils.decrypt, fill dropped
        assertEquals(PEM, AESUtils.decrypt(KEY, sealed));
    }

    @Test
    public void wrongKeyOrMalformedCipherTextGivesNoText() {
        String sealed = AESUtils.encrypt(KEY, PEM);

        assertNotEquals(PEM, AESUtils.decrypt("000102030405060708090a0b0c0d0e0f", sealed));
        assertNull(AESUtils.decrypt(KEY, sealed.substring(0, 30)));
        assertNull(AESUtils.decrypt(KEY, "zz" + sealed.substring(2)));
        assertNull(AESUtils.decrypt(null, sealed));
    }
}
