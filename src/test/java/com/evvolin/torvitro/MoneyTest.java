/*
 * Drives the add-funds, auto-refill, card, profile, wallet, account-switch and sub-account flows
 * under Robolectric. Each test starts from a Host placed at a location code and usually signed in,
 * then chains command strings such as "click id", "type id text", "web id key=value" and "back".
 * Each command acts on whatever screen the one before it left. Checks read two sides: the rendered
 * text from host.screen() and the account JSON kept by host.server. A flow is therefore proved
 * both on screen and in stored data.
 */
package com.evvolin.torvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvolin.torvitro.activity.AddFundsActivity;
import com.evvolin.torvitro.activity.AddFundsWebActivity;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.subaccount.AddNewSubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Money jobs from home, signed in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    /**
     * Signs in the account most of these tests use, at location 1234567; its stored balance reads
     * $12.50 before any payment goes through.
     */
    private static Host ana() throws Exception {
        return Host.atLocation("1234567").signIn("ana@example.com", "Secret123");
    }

    @Test
    public void anAmountFromTheListIsAddedOnceItsPaymentPageIsPaid() throws Exception {
        // The right arrow picks an amount whose preview is $33.50 against the $12.50 balance, a
        // rise of $21.00.
        Host host = ana().run("click txt_add").run("click img_right");
        assertTrue(host.screen().contains("tv_after_balance: $33.50"));
        // Merely opening the payment page must credit nothing: the page reports the payment
        // unfinished and the account still holds $12.50.
        host.run("click tv_confirm").run("click btn_confirm").run("web webView1");
        assertEquals(AddFundsWebActivity.class, host.current().getClass());
        assertTrue(host.screen().contains("Payment not completed"));
        assertEquals("12.50", host.server.account("ana@example.com").get("balance").getAsString());

        // Every charge is approved only from here on, so the next visit to the page is the one
        // that pays; setting this after that visit would leave the refill unpaid.
        host.server.gateway = (email, amount) -> true;
        host.run("web webView1");
        // Once paid, the app returns home and shows the balance the preview promised.
        assertEquals(MainActivityV8.class, host.current().getClass());
        assertTrue(host.screen().contains("balance: $33.50"));
    }

    @Test
    public void withoutTheNewServerAddGoesToThePortalsRefillPage() throws Exception {
        // At location 9012345, Add leads to the portal's refill page in RefillActivity instead of
        // the in-app amount list.
        Host host = Host.atLocation("9012345").signIn("kai@example.com", "Secret246").run("click txt_add").run("web webView1");
        assertEquals(RefillActivity.class, host.current().getClass());
        // A $20 refill with no approving gateway stays unpaid, so kai's $6.00 is unchanged.
        host.run("web webView1 amount=20");
        assertTrue(host.screen().contains("Payment not completed"));
        assertEquals("6.00", host.server.account("kai@example.com").get("balance").getAsString());
    }

    @Test
    public void anOlderPortalsRefillPageLetsTheUserInByEmailAndPassword() throws Exception {
        Host host = Host.atLocation("2345678").signIn("gil@example.com", "Secret789").run("click txt_add").run("web webView1");
        assertEquals(RefillActivity.class, host.current().getClass());
        // The page shows gil's own balance, so it opened already signed in as that account.
        assertTrue(host.screen().contains("Add funds. Balance $1.00."));
    }

    @Test
    public void whereTheLocationAllowsItThePaymentPageOffersGooglePayWhichLeavesTheRefillUnpaid() throws Exception {
        // Reaches the payment page as in the first test, then picks Google Pay on it.
        Host host = ana().run("click txt_add").run("click img_right").run("click tv_confirm").run("click btn_confirm")
                .run("web webView1").run("web webView1 pay=google");
        // The rendered screen is the failure message, so a miss shows what was drawn.
        assertTrue(host.screen(), host.screen().contains("Google Pay: $20.00"));
        // Ties the label to AppConfig.GOOGLEPAY_AMOUNT; if that constant changes, the expected
        // button text changes with it.
        assertEquals("20.00", AppConfig.GOOGLEPAY_AMOUNT);
        assertEquals(AddFundsWebActivity.class, host.current().getClass());
        // Choosing Google Pay keeps the user on the payment page and credits nothing.
        assertEquals("12.50", host.server.account("ana@example.com").get("balance").getAsString());
    }

    @Test
    public void aCustomAmountIsCheckedAsTypedAndAgainstThePortalsMaximum() throws Exception {
        // An amount of 0 fails the typed check with a prompt. 250 passes that check but is over
        // the portal's $200.00 maximum.
        Host host = ana().run("click txt_add").run("click Other amount").run("type item_input_vendorid 0").run("click btn_confirm");
        assertTrue(host.screen().contains("Enter amount"));
        host.run("type item_input_vendorid 250").run("click btn_confirm");
        // The too-large amount keeps the user on the amount screen instead of moving on to
        // payment.
        assertEquals(AddFundsActivity.class, host.current().getClass());
        assertTrue(host.screen().contains("The amount must be from $5.00 to $200.00"));
    }

    @Test
    public void autoRefillIsSwitchedOnWithItsThresholdAndAmount() throws Exception {
        // Turning auto-refill on asks first for the threshold (5) and then for the amount (20),
        // each confirmed in turn.
        Host host = ana().run("click txt_add").run("click rb_enable")
                .run("type item_input_vendorid 5").run("click btn_confirm")
                .run("type item_input_vendorid 20").run("click btn_confirm");
        assertTrue(host.screen(), host.screen().contains("$20.00"));
        // Status "1" in the account's auto_refill object marks auto-refill as on.
        assertEquals("1", host.server.account("ana@example.com").getAsJsonObject("auto_refill").get("status").getAsString());
        // Reopening Add shows the saved $5.00 threshold, so the setting is read back rather than
        // only echoed after saving.
        host.run("back").run("click txt_add");
        assertTrue(host.screen().contains("$5.00"));
    }

    @Test
    public void theCardPageKeepsTheCardAndGoesHome() throws Exception {
        Host host = ana().run("click left_icon").run("click Edit Credit Card").run("web webView2");
        assertTrue(host.screen().contains("No card on file"));
        host.run("web webView2 card_number=4111111111111111");
        assertEquals(MainActivityV8.class, host.current().getClass());
        // Only the last four digits are kept: 1111 from 4111111111111111.
        assertEquals("1111", host.server.account("ana@example.com").get("credit_card").getAsString());
    }

    @Test
    public void homesAddCardKeepsTheCardAndThePageClosesThroughTheBridge() throws Exception {
        // Mia's home at location 9123456 offers txt_add_card, which opens the card page in
        // MyAccountWebActivity.
        Host host = Host.atLocation("9123456").signIn("mia@example.com", "Secret135").run("click txt_add_card").run("web webView1");
        assertEquals(MyAccountWebActivity.class, host.current().getClass());
        host.run("web webView1 card_number=4111111111112222");
        assertEquals(MainActivityV8.class, host.current().getClass());
        // 2222 is the last four of 4111111111112222.
        assertEquals("2222", host.server.account("mia@example.com").get("credit_card").getAsString());
        // With a card on file, home no longer shows the add-card control.
        assertFalse(host.screen().contains("txt_add_card"));
    }

    @Test
    public void myAccountOpensTheProfilePage() throws Exception {
        Host host = ana().run("click left_icon").run("click My Account").run("web webView1");
        assertEquals(MyAccountWebActivity.class, host.current().getClass());
        // The profile page lists the name, email and phone, and says whether a card is on file.
        assertTrue(host.screen().contains("Ana Lopez ana@example.com 2125550100. No card on file."));
    }

    @Test
    public void theChosenWalletsBalanceIsShown() throws Exception {
        // This location signs in through CBORD with a student id and password instead of an email.
        Host host = Host.atLocation("3456789").run("click Sign in with CBORD")
                .run("type student_sign_name_et s1001").run("type student_sign_password_et Campus789").run("click student_sign_in_btn");
        assertTrue(host.screen().contains("balance: $7.25"));
        // Choosing another wallet from account_type changes both the wallet label and the balance
        // shown.
        host.run("click account_type").run("click Laundry account");
        assertTrue(host.screen().contains("Wallet: Laundry account"));
        assertTrue(host.screen().contains("balance: $2.00"));
    }

    @Test
    public void theLaundryWalletsBalanceCountsTheAccountsBonus() throws Exception {
        Host host = Host.atLocation("8901234").signIn("eli@example.com", "Secret012");
        assertTrue(host.screen(), host.screen().contains("balance: $7.00") && host.screen().contains("$2.00 bonus"));
    }

    @Test
    public void switchingToTheMainAccountShowsItsBalance() throws Exception {
        Host host = ana().run("click title_txt");
        assertTrue(host.screen().contains("lee@example.com"));
        host.run("click lee@example.com");
        assertEquals(MainActivityV8.class, host.current().getClass());
        assertTrue(host.screen().contains("title_txt: lee@example.com"));
        // The $40.00 is the switched-to account's balance, not ana's $12.50.
        assertTrue(host.screen().contains("balance: $40.00"));
    }

    @Test
    public void aSubAccountIsInvitedRenamedAndDeleted() throws Exception {
        // Opens the invite form from Manage Sub-Accounts and chooses invite by email.
        Host host = ana().run("click left_icon").run("click Manage Sub-Accounts").run("click text_add")
                .run("click ll_spinner").run("click tv_email").run("type ed_name Benny").run("type ed_email ana@example.com");
        // Typing one's own email is flagged at once, before any submit.
        assertTrue(host.screen().contains("You cannot invite yourself"));
        host.run("type ed_email ben@example.com").run("click tv_submit").run("click OK");
        assertTrue(host.screen().contains("tv_name: Benny"));
        // The new invite sits at index 1, the second sub-account, with status "0".
        assertEquals("0", host.server.account("ana@example.com").getAsJsonArray("sub_accounts").get(1).getAsJsonObject().get("status").getAsString());

        // iv_more opens the rename dialog for the sub-account.
        host.run("click iv_more").run("type ed_name Ben").run("click bt_ok");
        assertTrue(host.screen().contains("tv_name: Ben"));
        host.run("click iv_del").run("click tv_Del");
        assertFalse(host.screen().contains("tv_name: Ben"));
        // After the delete one sub-account remains. The invite went in at index 1, so that one was
        // already there.
        assertEquals(1, host.server.account("ana@example.com").getAsJsonArray("sub_accounts").size());
    }

    @Test
    public void aNicknameThatASubAccountAlreadyHasKeepsItsWarningAndSendsNoInvitation() throws Exception {
        // Leo is the nickname of the account's existing sub-account.
        Host host = ana().run("click left_icon").run("click Manage Sub-Accounts").run("click text_add")
                .run("click ll_spinner").run("click tv_email").run("type ed_name Leo").run("type ed_email ben@example.com")
                .run("click tv_submit");
        // The count stays at 1 and the form stays open, so no invitation went out.
        assertEquals(1, host.server.account("ana@example.com").getAsJsonArray("sub_accounts").size());
        assertEquals(AddNewSubActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("This nickname is already in use."));
    }

    @Test
    public void invitingAnUnknownAccountIsRefused() throws Exception {
        Host host = ana().run("click left_icon").run("click Manage Sub-Accounts").run("click text_add").run("click ll_spinner")
                .run("click tv_email").run("type ed_name Zed").run("type ed_email zed@example.com").run("click tv_submit");
        // An email with no account behind it is refused, and the sub-account list is unchanged.
        assertTrue(host.screen(), host.screen().contains("Invitation not sent"));
        assertEquals(1, host.server.account("ana@example.com").getAsJsonArray("sub_accounts").size());
    }

    @Test
    public void anInvitationTakenOnHomeShowsInSwitchAccount() throws Exception {
        // Ana invites lee, then signs out through the drawer and confirms.
        Host host = ana().run("click left_icon").run("click Manage Sub-Accounts").run("click text_add")
                .run("click ll_spinner").run("click tv_email").run("type ed_name Lee").run("type ed_email lee@example.com")
                .run("click tv_submit").run("click OK").run("click left_icon").run("click left_icon").run("click Sign out").run("click btn_confirm");
        // The same Host signs in as lee, whose home shows ana's invitation.
        host.signIn("lee@example.com", "Secret789");
        assertTrue(host.screen().contains("ana@example.com"));
        // After tv_can, lee switches to ana's account through title_txt.
        host.run("click tv_can").run("click title_txt").run("click ana@example.com");
        assertTrue(host.screen().contains("title_txt: ana@example.com"));
        // The balance shown is ana's $12.50.
        assertTrue(host.screen().contains("balance: $12.50"));
    }
}
