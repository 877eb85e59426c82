/*
 * Opens activities that have no entry in the app's UI by name with Host's "open" command, then
 * checks each one's effect on the server's account data or on screen. It covers feedback, the
 * location map with location denied and with a set device place, and the phone bonus. It also
 * covers referral mail, help and the redemption code. Some steps reach into Robolectric directly:
 * delivering a permission result and resetting the static click guard in Utils.
 */
package com.evvolin.torvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.utils.Utils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Screens that the app has no entry for, started as Android starts them, doing their own work. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void feedbackIsSentToThePortalAndTheScreenReturnsHome() throws Exception {
        Host host = Host.atLocation("1234567").signIn("ana@example.com", "Secret123")
                .run("open .FeedbackActivity").run("type et_content The dryer door sticks").run("click submit");
        // Feedback is stored as a JSON array of submitted texts; toString compares its exact
        // serialised form.
        assertEquals("[\"The dryer door sticks\"]", host.server.account("ana@example.com").get("feedback").toString());
        assertEquals(MainActivityV8.class, host.current().getClass());
    }

    @Test
    public void theMapListsTheLocationsThatTheSearchFindsAndMarksTheChosenOne() throws Exception {
        Host host = Host.atLocation("1234567").signIn("ana@example.com", "Secret123");
        // The user keeps the device's location to themself: the app asks, the system's dialog is declined
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Clicking Allow makes the activity request both location permissions. Robolectric records
        // that request instead of showing a dialog.
        host.run("open .activity.LocationMapsActivity").run("click Allow");
        Activity maps = host.current();
        ShadowActivity.PermissionsRequest asked = shadowOf(maps).getLastRequestedPermission();
        // Builds one PERMISSION_DENIED per requested permission, then answers with the recorded
        // request code and list, as the declined system dialog would.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        maps.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // settle lets the work queued by the denial finish before the screen is read.
        host.settle();
        String screen = host.screen();
        // Without the device's location, the list still shows Ivy Hall with its coordinates.
        assertTrue(screen, screen.contains("tv_location_name: Ivy Hall") && screen.contains("Ivy Hall (39.7817, -89.6501)"));
        // Committing the chosen location returns home.
        host.run("click tv_select_commit");
        assertEquals(MainActivityV8.class, host.current().getClass());
    }

    @Test
    public void theMapSearchesFromTheDevicesPlaceNearestFirst() throws Exception {
        String screen = Host.atLocation("1234567").signIn("ana@example.com", "Secret123")
                .run("open .activity.LocationMapsActivity").run("place 41.88 -87.63").screen();
        // In Chicago: Holly Hall there comes before Ivy Hall in Springfield
        int holly = screen.indexOf("tv_location_name: Holly Hall");
        // holly >= 0 requires Holly Hall to be listed. If Ivy Hall is missing, indexOf gives -1
        // and the second half fails too, so both must be listed with Holly first.
        assertTrue(screen, holly >= 0 && holly < screen.indexOf("tv_location_name: Ivy Hall"));
    }

    @Test
    public void theMapsNoLocationsFoundHidesWhenALaterSearchFindsPlaces() throws Exception {
        Host host = Host.atLocation("1234567").signIn("ana@example.com", "Secret123")
                .run("open .activity.LocationMapsActivity").run("place 41.88 -87.63")
                .run("type et_input Nowhere").run("click img_map_search");
        assertTrue(host.screen(), host.screen().contains("tv_search_err: No locations found."));
        Utils.lastBottomClickTime = 0; // the second search comes over a second later, past the search's fast-click guard
        host.run("type et_input Holly").run("click img_map_search");
        // Both halves are needed: Holly Hall is listed and the earlier error text is gone.
        assertTrue(host.screen(), host.screen().contains("tv_location_name: Holly Hall") && !host.screen().contains("No locations found."));
    }

    @Test
    public void aConfirmedPhoneNumberGetsThePortalsBonusOnce() throws Exception {
        // The note box is ticked before tv_bonus_sms asks the server to text a code to the number.
        Host host = Host.atLocation("1234567").signIn("ana@example.com", "Secret123").run("open .GetBonusActivity")
                .run("type vcv_bonus_phone 2125550100").run("click cb_bonus_note").run("click tv_bonus_sms");
        // lastCode reads the code the server issued for that number, so the test types it as the
        // user would.
        host.run("type vcv_bonus_code " + host.server.lastCode("2125550100")).run("click tv_bonus_submit");
        assertTrue(host.screen().contains("You got a bonus of $5.00"));
        host.run("click OK");
        assertEquals(MainActivityV8.class, host.current().getClass());
        // Home now shows the $5.00 bonus on the balance.
        assertTrue(host.screen(), host.screen().contains("$5.00 bonus"));
        // The second try asks for no new code and reuses the last one; the server still refuses,
        // because the bonus was already given.
        host.run("open .GetBonusActivity").run("type vcv_bonus_phone 2125550100").run("click cb_bonus_note")
                .run("type vcv_bonus_code " + host.server.lastCode("2125550100")).run("click tv_bonus_submit");
        assertTrue(host.screen().contains("You already got your bonus"));
    }

    @Test
    public void theReferralPageMailsAFriendTheAccountsCode() throws Exception {
        Host host = Host.atLocation("1234567").signIn("ana@example.com", "Secret123")
                .run("open .ReferWebActivity").run("web webView1");
        assertTrue(host.screen().contains("Your referral code: 501"));
        host.run("web webView1 email=zoe@example.com");
        assertTrue(host.screen().contains("We sent your invitation to zoe@example.com"));
        // The mail to the friend carries the same referral code the page showed.
        assertEquals("Ana invites you, with the referral code 501", host.server.lastMail("zoe@example.com"));
    }

    @Test
    public void theHelpPageShowsTheLocationsHelp() throws Exception {
        Host host = Host.atLocation("1234567").signIn("ana@example.com", "Secret123").run("open .HelpWebActivity").run("web webView1");
        assertTrue(host.screen().contains("Pick a machine by its number, QR code or reader"));
    }

    @Test
    public void theRedemptionPageShowsTheAccountsCode() throws Exception {
        Host host = Host.atLocation("5678901").signIn("dee@example.com", "Secret654").run("open .DisplayQRActivity").run("web webView1");
        // The redemption page shows the code kept for dee's account at location 5678901.
        assertTrue(host.screen().contains("Your redemption code: EH-507-4821"));
    }
}
