/*
 * Robolectric tests drive the location screen's auto-detect through a Host script: a reader in
 * range leads to the sign-in screen with its location, while Bluetooth on with no reader ends on
 * the same screen with a "Room not detected" title.
 */
package com.evvolin.torvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import com.evvolin.torvitro.activity.SignInActivityV8;
import com.evvolin.torvitro.activity.SrcActivityV8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The location screen's auto-detect: the location of the reader in range, and none in range. */
@RunWith(RobolectricTestRunner.class)
public class LocationByReaderTest {

    @Test
    public void theReaderInRangeChoosesItsLocation() throws Exception {
        Host host = new Host().launch().run("reader 2345678 11").run("click card_src_auto").run("click btn_confirm");
        assertEquals(SignInActivityV8.class, host.current().getClass());
        assertTrue(host.screen().contains("tv_signin_address: Birch House"));
    }

    @Test
    public void noReaderInRangeIsToldAfterFiveScans() throws Exception {
        Host host = new Host().launch();
        // Bluetooth is switched on here so the auto-detect scans run instead of stopping early.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        host.run("click card_src_auto").run("click btn_confirm");
        // Each scan gives up after five seconds on a plain timer (real time)
        for (int i = 0; i < 40 && !host.screen().contains("title: Room not detected"); i++) {
            // Five scans of five seconds take about 25 real seconds, so up to 40 one-second polls
            // leave margin.
            Thread.sleep(1000);
            host.settle();
        }
        // On failure the message shows the whole screen dump.
        assertTrue(host.screen(), host.screen().contains("title: Room not detected"));
        assertEquals(SrcActivityV8.class, host.current().getClass());
    }
}
