/*
 * Checks the reader protocol's framing and parsing. wrap builds a frame from a command name and
 * data, verifyResponse checks the frame, unwrap returns the command name's ASCII bytes followed by
 * the data, and parseCommandCode reads the two-character code. Reader answers come from
 * readerFrame, which frames them the same way as requests, so the same code is tested in both
 * directions. A parsed price answer then feeds the stack price strategy.
 */
package com.prirozo.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prirozo.ble.data.ADCStackPriceStrategy;
import com.prirozo.ble.data.Rates;
import com.prirozo.ble.request.ReqCmd;
import com.prirozo.ble.request.SEReq;
import com.prirozo.ble.response.GPRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BLEProtocolTest {

    /** A reader's answer: its command and data, as the reader frames it. */
    private static byte[] readerFrame(String command, byte... data) {
        // An anonymous ReqCmd is enough because wrap only reads the command name and the data.
        return BLEProtocol.wrap(new ReqCmd() {
            @Override
            public String getCommandName() {
                return command;
            }

            @Override
            public byte[] getData() {
                return data;
            }
        });
    }

    @Test
    public void wrappedRequestVerifiesAndUnwrapsToItsCommandAndData() {
        // The expected bytes are built from the request's own name and data, so the test does not
        // depend on how SEReq lays out its fields.
        SEReq req = new SEReq((short) 0x0102, new byte[]{7, 8, 9});
        byte[] frame = BLEProtocol.wrap(req);

        // Frames open with 0x02 and close with 0x03, the ASCII start-of-text and end-of-text
        // codes.
        assertEquals(0x02, frame[0]);
        assertEquals(0x03, frame[frame.length - 1]);
        assertTrue(BLEProtocol.verifyResponse(frame));
        byte[] command = req.getCommandName().getBytes(StandardCharsets.US_ASCII);
        byte[] expected = new byte[command.length + req.getData().length];
        System.arraycopy(command, 0, expected, 0, command.length);
        System.arraycopy(req.getData(), 0, expected, command.length, req.getData().length);
        assertArrayEquals(expected, BLEProtocol.unwrap(frame));
    }

    @Test
    public void priceResponseIsParsedAndPriced() {
        // After the leading 0x00 the prices are two-byte big-endian values: 0x012C is 300, 0x0032
        // is 50 and 0x0019 is 25.
        byte[] frame = readerFrame("GP", (byte) 0x00,
                (byte) 0x01, (byte) 0x2C, // vend price 300
                (byte) 0x00,              // flags
                (byte) 0x00, (byte) 0x32, // top-off price 50
                (byte) 0x05,              // top-off time
                (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
                (byte) 0x00, (byte) 0x19); // extra price 25

        assertTrue(BLEProtocol.verifyResponse(frame));
        byte[] unwrapped = BLEProtocol.unwrap(frame);
        assertEquals("GP", BLEProtocol.parseCommandCode(unwrapped));
        GPRes res = new GPRes(unwrapped);
        assertTrue(res.success);
        assertEquals(300, res.vendPrice);
        assertEquals(50, res.topOffPrice);
        assertEquals(5, res.topOffTime);
        assertEquals(25, res.extraPrice);
        // With two extra units the stack strategy adds 2 × 25 to the 300 vend price, giving 350.
        assertEquals(300 + 2 * 25, new ADCStackPriceStrategy(new Rates(res.vendPrice, res.extraPrice, 2)).calcTotalPrice());
    }

    @Test
    public void corruptedOrCutFramesAreRefused() {
        byte[] frame = readerFrame("VI", (byte) 0x00, (byte) 0x10, (byte) 0x20);

        byte[] flipped = frame.clone();
        // One flipped bit inside the frame must fail the check, and so must a frame cut short by
        // one byte or one with the wrong end byte.
        flipped[5] ^= 0x01;
        assertFalse(BLEProtocol.verifyResponse(flipped));
        assertFalse(BLEProtocol.verifyResponse(Arrays.copyOf(frame, frame.length - 1)));
        byte[] badEnd = frame.clone();
        badEnd[badEnd.length - 1] = 0x04;
        assertFalse(BLEProtocol.verifyResponse(badEnd));
        // A single byte is too short for a two-character code, so an empty string comes back
        // instead of an exception.
        assertEquals("", BLEProtocol.parseCommandCode(new byte[]{'V'}));
    }
}
