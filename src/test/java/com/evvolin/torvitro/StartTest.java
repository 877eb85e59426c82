/*
 * Launches the app or signs in through a Host, then checks which activity is current, the screen
 * text and the sessions the server holds. It covers the first launch, the app-store version check,
 * known and unknown location codes, sign-in by e-mail or phone number, a wrong password, sign-out,
 * relaunch and a service-only location. When a test needs a different server answer, it edits the
 * server data through host.server before launching.
 */
package com.evvolin.torvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.activity.SignInActivityV8;
import com.evvolin.torvitro.activity.SrcActivityV8;
import com.evvolin.torvitro.config.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, from the launcher, against the stand-in server and its data file (stubs/server-data.json). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchWithNothingSavedOpensTheLocationScreen() throws Exception {
        // A fresh Host has nothing saved, so the launcher routes to the location code screen.
        Host host = new Host().launch();
        assertEquals(SrcActivityV8.class, host.current().getClass());
        assertTrue(host.screen().contains("Enter room code"));
    }

    @Test
    public void aNewerVersionOnTheAppStoreOffersTheUpdate() throws Exception {
        Host host = new Host();
        // The store version on the server must be raised before launch, because the check runs
        // during start-up.
        host.server.data().getAsJsonObject("app_store").addProperty("version", "3.2.0");
        assertTrue(host.launch().screen().contains("New version"));
    }

    @Test
    public void aKnownLocationCodeOpensItsSignIn() throws Exception {
        Host host = Host.atLocation("1234567");
        assertEquals(SignInActivityV8.class, host.current().getClass());
        assertTrue(host.screen().contains("Welcome to Maple Hall"));
    }

    @Test
    public void anUnknownLocationCodeIsRefused() throws Exception {
        Host host = Host.atLocation("7777777");
        // The refusal appears as a dialog over the location screen, and clicking OK leaves the
        // user on that screen.
        assertTrue(host.screen().contains("Room code error"));
        host.run("click OK");
        assertEquals(SrcActivityV8.class, host.current().getClass());
    }

    @Test
    public void signInShowsTheServersBalance() throws Exception {
        Host host = Host.atLocation("1234567").signIn("ana@example.com", "Secret123");
        assertEquals(MainActivityV8.class, host.current().getClass());
        assertTrue(host.screen().contains("balance: $12.50"));
    }

    @Test
    public void aNewerPortalsSealedKeyIsSavedAndHomeShowsTheBalance() throws Exception {
        // At this location sign-in returns a sealed public key. The saved value is Base64 of the
        // opened PEM text, so decoding it shows the PEM header.
        Host host = Host.atLocation("9345678").signIn("hal@example.com", "Secret468");
        assertTrue(new String(Base64.decode(ConfigManager.getLocalPublicKey(), Base64.NO_WRAP)).startsWith("-----BEGIN PUBLIC KEY-----"));
        assertTrue(host.screen().contains("balance: $7.25"));
    }

    @Test
    public void aPhoneNumberSignsInAsItsAccount() throws Exception {
        Host host = Host.atLocation("1234567").signIn("2125550100", "Secret123");
        assertEquals(MainActivityV8.class, host.current().getClass());
        // The server keys the session by the account's e-mail, so a phone-number sign-in is
        // checked through that address.
        assertTrue(host.server.hasSession("ana@example.com"));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        Host host = Host.atLocation("1234567").signIn("ana@example.com", "wrong");
        assertEquals(SignInActivityV8.class, host.current().getClass());
        assertTrue(host.screen().contains("Incorrect password"));
    }

    @Test
    public void signOutReturnsToSignInAndEndsTheSession() throws Exception {
        Host host = Host.atLocation("1234567").signIn("ana@example.com", "Secret123");
        assertTrue(host.server.hasSession("ana@example.com"));
        // Sign-out goes through the drawer and a confirmation dialog, and afterwards the server
        // session must be gone, not just the screen changed.
        host.run("click left_icon").run("click Sign out").run("click btn_confirm");
        assertEquals(SignInActivityV8.class, host.current().getClass());
        assertFalse(host.server.hasSession("ana@example.com"));
    }

    @Test
    public void launchingAgainAfterSignInGoesStraightHome() throws Exception {
        // relaunch keeps what the sign-in saved, so start-up skips the location and sign-in
        // screens.
        Host host = Host.atLocation("1234567").signIn("ana@example.com", "Secret123").relaunch();
        assertEquals(MainActivityV8.class, host.current().getClass());
        assertTrue(host.screen().contains("balance: $12.50"));
    }

    @Test
    public void aServiceOnlyLocationLandsOnItsOwnHome() throws Exception {
        // Signing in at a service-only location lands on a different home activity than
        // MainActivityV8.
        Host host = Host.atLocation("7654321").signIn("ben@example.com", "Secret456");
        assertEquals(ServiceOnlyActivity.class, host.current().getClass());
    }
}
