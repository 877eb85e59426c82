/*
 * Pays a washer by scanning its sealed QR code, then checks the charged balance and the refusal
 * when funds run short. It also checks that the code can be shown again from history, and that a
 * location's QR code chooses it before sign-in. WASHER_501 is sealed once with
 * Encrypt.QRCodeEncrypt, so the scanned text has the form of a printed code. paidWasher gives the
 * shared paid starting point. assertQrCodeShown finds the code dialog by its tag in the current
 * activity's fragment manager.
 */
package com.evvolin.torvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothManager;

import androidx.fragment.app.FragmentActivity;

import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.activity.SignInActivityV8;
import com.evvolin.torvitro.utils.DisplayQRCodeDialog;
import com.evvolin.torvitro.utils.Encrypt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Machines paid by their QR codes through the server at Linden Market (no reader), the code shown again, and a location chosen by its QR code. */
@RunWith(RobolectricTestRunner.class)
public class QrStartTest {

    /** What washer 501's code holds (stubs/server-data.json), sealed as the printed code is, with Linden Market's vendor id. */
    static final String WASHER_501 = Encrypt.QRCodeEncrypt("4C4D4B5431304C4D4B543130", "",
            "{\"sn\":\"4C4D00000501\",\"vp\":\"250\",\"se\":\"1\"}");

    /** Qi (balance $3.00) has paid washer 501 ($2.50) by its QR code. */
    static Host paidWasher() throws Exception {
        // The sealed text follows "scan "; $3.00 − $2.50 leaves the $0.50 that the tests check.
        return Host.atLocation("4444444").signIn("qi@example.com", "Secret369").run("click Scan QR code").run("scan " + WASHER_501);
    }

    static void assertQrCodeShown(Host host) {
        // The cast needs the current activity to be a FragmentActivity. Only a dialog added under
        // DisplayQRCodeDialog.TAG is found.
        DisplayQRCodeDialog dialog = (DisplayQRCodeDialog) ((FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentByTag(DisplayQRCodeDialog.TAG);
        // The screen dump is the failure message when no dialog is found.
        assertNotNull(host.screen(), dialog);
        // The dialog must also be showing, not just added.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aMachinesQrCodeIsPaidThroughTheServerAndTheCodeForTheMachineShown() throws Exception {
        Host host = paidWasher();
        assertEquals(MainActivityV8.class, host.current().getClass());
        assertEquals("0.50", host.server.account("qi@example.com").get("balance").getAsString());
        assertTrue(host.screen().contains("balance: $0.50"));
        assertQrCodeShown(host);
    }

    @Test
    public void tooLittleBalanceIsRefusedAndNothingCharged() throws Exception {
        // btn_ok closes the code dialog. The second scan needs $2.50, but only $0.50 remains.
        Host host = paidWasher().run("click btn_ok").run("click Scan QR code").run("scan " + WASHER_501);
        assertTrue(host.screen().contains("title: Insufficient balance"));
        assertEquals("0.50", host.server.account("qi@example.com").get("balance").getAsString());
        // The balance stays $0.50 and the transactions list still holds three entries, so the
        // refused scan was not charged.
        assertEquals(3, host.server.account("qi@example.com").getAsJsonArray("transactions").size());
    }

    @Test
    public void theHistoryShowsThePaidCyclesQrCodeAgain() throws Exception {
        // The -$2.50 row is the paid cycle; its QR icon opens the code again over the history
        // screen.
        Host host = paidWasher().run("click btn_ok").run("click left_icon").run("click Transaction History")
                .run("click -$2.50").run("click img_item_child_qrcode");
        assertEquals(ConsumerUseHistoryActivity.class, host.current().getClass());
        assertQrCodeShown(host);
    }

    @Test
    public void aLocationsQrCodeChoosesTheLocation() throws Exception {
        // Starts the app with no location chosen and nobody signed in.
        Host host = new Host().launch();
        // Bluetooth is on, as the QR mode asks
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        // Angle brackets wrap a location code. Scanning 4444444 lands on sign-in showing that
        // location's name.
        host.run("click Scan QR code").run("scan <4444444>");
        assertEquals(SignInActivityV8.class, host.current().getClass());
        assertTrue(host.screen().contains("tv_signin_address: Linden Market"));
    }
}
