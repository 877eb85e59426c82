/*
 * Robolectric tests of the account flows. Each test starts a Host at a location code and drives
 * screens by view id or visible text through run commands. It then asserts which activity is
 * current, what the screen shows, and what the server records. In these tests the location decides
 * which sign-in and registration screens appear. The SMS-code tests read the code back from the
 * server by phone number instead of fixing it in the test.
 */
package com.evvolin.torvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvolin.torvitro.activity.EmailActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.activity.RegistrationActivityV8;
import com.evvolin.torvitro.activity.ResetActivityV8;
import com.evvolin.torvitro.activity.SignInActivityV8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account jobs from the sign-in screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Fills and submits the newer registration form at the first location. It stops before the SMS
     * code step, so callers either enter the code or check for a refusal.
     */
    private static Host fillRegistration(String email) throws Exception {
        return Host.atLocation("1234567").run("click tv_signin_signup")
                .run("type edt_register_fname Cleo").run("type edt_register_lname Park")
                .run("type edt_register_email " + email).run("type tv_edt_signin_phone 2125550199")
                .run("type edt_register_pass Laundry1!").run("type edt_register_confirm_pass Laundry1!")
                .run("click ck_register_privacy").run("click tv_register_commit");
    }

    @Test
    public void registeringWithTheSmsCodeSignsTheNewAccountIn() throws Exception {
        Host host = fillRegistration("cleo@example.com");
        // The code is looked up by the number typed in fillRegistration, so the two numbers must
        // stay the same.
        host.run("type item_input_vendorid " + host.server.lastCode("2125550199")).run("click btn_ok");
        assertEquals(MainActivityV8.class, host.current().getClass());
        assertTrue(host.screen().contains("cleo@example.com"));
        assertTrue(host.server.hasSession("cleo@example.com"));
    }

    @Test
    public void registeringAnEmailTwiceIsRefused() throws Exception {
        // Relies on the server already holding an account with this e-mail. The flow stays on the
        // registration screen and shows the error.
        Host host = fillRegistration("ana@example.com");
        assertEquals(RegistrationActivityV8.class, host.current().getClass());
        assertTrue(host.screen().contains("This e-mail is already registered"));
    }

    @Test
    public void aPasswordResetBySmsCodeReplacesTheOldPassword() throws Exception {
        // Password reset by phone. The number must belong to the existing account that signs in
        // with the old password later in this test.
        Host host = Host.atLocation("1234567").run("click tv_signin_forget").run("click tv_forget_phone")
                .run("type tv_edt_signin_phone 2125550100").run("click tv_forget_commit");
        host.run("type item_input_vendorid " + host.server.lastCode("2125550100")).run("click btn_ok");
        assertEquals(ResetActivityV8.class, host.current().getClass());
        host.run("type edt_forget_pass NewPass1!").run("type edt_forget_confirm_pass NewPass1!").run("click tv_forget_commit");
        // Dismisses the success dialog, which returns to the sign-in screen.
        host.run("click OK");
        assertEquals(SignInActivityV8.class, host.current().getClass());

        // The old password must now fail and the new one succeed, so the reset replaced the
        // password rather than adding a second one.
        host.signIn("ana@example.com", "Secret123");
        assertTrue(host.screen().contains("Incorrect password"));
        host.run("click OK").signIn("ana@example.com", "NewPass1!");
        assertEquals(MainActivityV8.class, host.current().getClass());
    }

    @Test
    public void aCampusCardSignInLandsHomeOnTheCardWallet() throws Exception {
        // At this location the campus card button opens the native sign-in form. Home must then
        // show the card wallet and its balance.
        Host host = Host.atLocation("3456789").run("click Sign in with CBORD");
        assertEquals(SignInStudentActivity.class, host.current().getClass());
        host.run("type student_sign_name_et s1001").run("type student_sign_password_et Campus789").run("click student_sign_in_btn");
        assertEquals(MainActivityV8.class, host.current().getClass());
        assertTrue(host.screen().contains("Wallet: Campus card"));
        assertTrue(host.screen().contains("balance: $7.25"));
    }

    @Test
    public void anOlderPortalRegistersByEmailAndSignsTheNewAccountIn() throws Exception {
        Host host = Host.atLocation("2345678").run("click tv_signin_signup");
        assertEquals(RegistrationActivity.class, host.current().getClass());
        // This older registration screen has no SMS send control, so registration goes by e-mail
        // alone.
        assertFalse(host.screen().contains("reg_tv_sendSMS"));
        host.run("type reg_email hana@example.com").run("type reg_email_confirm hana@example.com")
                .run("type reg_pwrd Laundry1").run("type reg_pwrd_confirm Laundry1").run("click cb_note2").run("click tv_submit");
        host.run("click OK");
        assertEquals(MainActivityV8.class, host.current().getClass());
        assertTrue(host.server.hasSession("hana@example.com"));
    }

    @Test
    public void anOlderPortalThatSendsSmsCodesRegistersWithTheCodeSentToThePhone() throws Exception {
        // At this location the older screen does send SMS codes. The phone and the consent box
        // come first, and OK dismisses the code-sent dialog.
        Host host = Host.atLocation("2109876").run("click tv_signin_signup")
                .run("type reg_phone 2125550124").run("click cb_note").run("click reg_tv_sendSMS").run("click OK");
        host.run("type reg_verifyCode " + host.server.lastCode("2125550124")).run("type reg_email hugo@example.com")
                .run("type reg_email_confirm hugo@example.com").run("type reg_pwrd Laundry1").run("type reg_pwrd_confirm Laundry1")
                .run("click cb_note2").run("click tv_submit").run("click OK");
        assertEquals(MainActivityV8.class, host.current().getClass());
        // The phone typed before the code must end up stored on the new account.
        assertEquals("2125550124", host.server.account("hugo@example.com").get("phone").getAsString());
    }

    @Test
    public void anOlderPortalsForgotPasswordPageMailsAResetLink() throws Exception {
        Host host = Host.atLocation("2345678").run("click tv_signin_forget");
        assertEquals(ForgetActivity.class, host.current().getClass());
        // web sends form fields to the page in webView2. The assertions check both the page's
        // confirmation and the mail the server recorded.
        host.run("web webView2 email=gil@example.com");
        assertTrue(host.screen().contains("We sent a link to reset your password to gil@example.com"));
        assertEquals("a link to reset the password", host.server.lastMail("gil@example.com"));
    }

    @Test
    public void aRememberedPasswordIsFilledInAfterARelaunchAndSignsIn() throws Exception {
        // With remember switched on, signing out and relaunching must leave the password filled
        // in, so one tap of commit signs in again.
        Host host = Host.atLocation("1234567").run("click ck_signin_remember").signIn("ana@example.com", "Secret123")
                .run("click left_icon").run("click Sign out").run("click btn_confirm").relaunch();
        assertTrue(host.screen().contains("Secret123"));
        host.run("click tv_signin_commit");
        assertEquals(MainActivityV8.class, host.current().getClass());
        assertTrue(host.server.hasSession("ana@example.com"));
    }

    @Test
    public void biometricSignInSwitchedOnInSettingsSignsInWithAFinger() throws Exception {
        // Switching biometrics on asks for a finger and opens BiometricActivity. After sign-out
        // the session is gone, and a finger alone must restore it.
        Host host = Host.atLocation("1234567").signIn("ana@example.com", "Secret123")
                .run("click left_icon").run("click Settings").run("click sw_biometric").run("finger");
        assertEquals(BiometricActivity.class, host.current().getClass());
        host.run("back").run("click left_icon").run("click Sign out").run("click btn_confirm");
        assertFalse(host.server.hasSession("ana@example.com"));
        host.run("click Sign in with biometrics").run("finger");
        assertEquals(MainActivityV8.class, host.current().getClass());
        assertTrue(host.server.hasSession("ana@example.com"));
    }

    @Test
    public void aCampusCardWebSignInReturnsItsTicketToTheSignInScreen() throws Exception {
        // Here the campus card button opens a web sign-in instead of the native form. The page's
        // login must bring the app home with a session for the linked account.
        Host host = Host.atLocation("4567890").run("click Sign in with CBORD");
        assertEquals(SigninWebActivity.class, host.current().getClass());
        host.run("web webView2 username=p2001&password=Pine2468");
        assertEquals(MainActivityV8.class, host.current().getClass());
        assertTrue(host.server.hasSession("finn@pine.example.edu"));
    }

    @Test
    public void anAtriumSignInPageHandsItsUserToTheSignInScreen() throws Exception {
        // The second web sign-in option. The assertions expect the same account as the previous
        // test, so both user IDs must map to it.
        Host host = Host.atLocation("4567890").run("click Sign in with Atrium")
                .run("web webView2 username=A-7001&password=Pine2468");
        assertEquals(MainActivityV8.class, host.current().getClass());
        assertTrue(host.server.hasSession("finn@pine.example.edu"));
    }

    @Test
    public void anAccountWithoutAPhoneBindsOneBySmsCodeOnItsWayHome() throws Exception {
        // An account without a phone is sent to EmailActivityV8 after sign-in. It must bind a
        // number by SMS code before it reaches home.
        Host host = Host.atLocation("1234567").signIn("ivy@example.com", "Secret246");
        assertEquals(EmailActivityV8.class, host.current().getClass());
        host.run("type tv_edt_signin_phone 2125550106").run("click tv_forget_commit");
        host.run("type item_input_vendorid " + host.server.lastCode("2125550106")).run("click btn_ok");
        assertEquals(MainActivityV8.class, host.current().getClass());
        assertEquals("2125550106", host.server.account("ivy@example.com").get("phone").getAsString());
    }

    @Test
    public void aNewGoogleUserRegistersWithAPhoneAndLandsHome() throws Exception {
        // A new user from the third-party sign-in gets the same phone-binding screen before home.
        Host host = Host.atLocation("4567890").run("click Sign in with Google").run("google jo@example.com");
        assertEquals(EmailActivityV8.class, host.current().getClass());
        host.run("type tv_edt_signin_phone 2125550107").run("click tv_forget_commit");
        host.run("type item_input_vendorid " + host.server.lastCode("2125550107")).run("click btn_ok");
        assertEquals(MainActivityV8.class, host.current().getClass());
        assertTrue(host.server.hasSession("jo@example.com"));
    }
}
