/*
 * Runs the app's history, refund and announcement screens end to end through Host, which launches
 * the app, enters a location code, signs in and then drives steps by view id or shown text. Each
 * test reads the screen as "id: text" lines from Host.screen() and checks them against the
 * accounts and locations the server holds, sometimes after changing those records first. Paging is
 * driven by a push on swipeRefreshLayout, an upward drag that loads the next page. Each test
 * builds its own Host, whose constructor clears the statics an earlier test left.
 */
package com.evvolin.torvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.models.HistoryPoints;
import com.evvolin.torvitro.subaccount.NewHistoryBaseActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Histories, refunds and announcements from the drawer (Maple Hall's records, Aspen Court's messages), against the stand-in server's records. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Location 1234567 with the first account, then left_icon, so that the entries the tests click
     * next are on the screen.
     */
    private static Host signedIn() throws Exception {
        return Host.atLocation("1234567").signIn("ana@example.com", "Secret123").run("click left_icon");
    }

    @Test
    public void theHistoriesListTheAccountsRefillsAndMachineUsePageByPage() throws Exception {
        // history_type_trans picks the refill list, and the asserts below check its first page's
        // amount and card type.
        Host host = signedIn().run("click Transaction History").run("click history_type_trans");
        assertTrue(host.screen().contains("history_money: $20.00"));
        assertTrue(host.screen().contains("history_card: VISA"));

        // Back returns to the choice of type; history_type_usage must open NewHistoryBaseActivity
        // for the paging checks below.
        host.run("back").run("click history_type_usage");
        assertEquals(NewHistoryBaseActivity.class, host.current().getClass());
        // The record with this time is not on the first page and shows only after one push; a
        // second push finds no further page, so the footer says there is no more data.
        assertFalse(host.screen().contains("2026-11-03 08:15:00"));
        host.run("push swipeRefreshLayout");
        assertTrue(host.screen().contains("2026-11-03 08:15:00"));
        host.run("push swipeRefreshLayout");
        assertTrue(host.screen().contains("tv_foot: No more data"));

        // ll_chose2 opens the user filter, and choosing a name leaves only that user's records
        // listed.
        host.run("click ll_chose2").run("click Leo");
        assertTrue(host.screen().contains("tv_user: Leo"));
        assertFalse(host.screen().contains("tv_user: Ana"));
    }

    @Test
    public void whereThePointsAreOpenTheHistoryListsRefillsAndUseWithTheBalanceAfterEach() throws Exception {
        // At location 4444444, Transaction History opens ConsumerUseHistoryActivity directly, with
        // no choice of type.
        Host host = Host.atLocation("4444444").signIn("qi@example.com", "Secret369").run("click left_icon").run("click Transaction History");
        assertEquals(ConsumerUseHistoryActivity.class, host.current().getClass());
        String screen = host.screen();
        assertTrue(screen, screen.contains("tv_item_group_transaction: -$2.00"));
        // The $3.00 balance is listed above the $5.00 one: 5.00 less the 2.00 use gives 3.00, so
        // the later record comes first.
        assertTrue(screen.indexOf("tv_item_group_balance: $3.00") < screen.indexOf("tv_item_group_balance: $5.00"));
        assertTrue(screen.contains("tv_item_group_points: 120") && screen.contains("tv_item_group_points: 100"));
    }

    @Test
    public void thePointsHistorysFilterChoosesAKind() throws Exception {
        Host host = Host.atLocation("4444444").signIn("qi@example.com", "Secret369").run("click left_icon").run("click Transaction History")
                .run("click ll_usage_chose2").run("click Refill");
        String screen = host.screen();
        // Choosing Refill keeps the refill's row and drops the -$2.00 use.
        assertTrue(screen, screen.contains("tv_item_group_balance: $5.00") && !screen.contains("tv_item_group_transaction: -$2.00"));
    }

    @Test
    public void thePointsHistoryLoadsPagesPastTheSecondUpToTheAccountsFirstRecord() throws Exception {
        Host host = Host.atLocation("4444444");
        // 45 machine uses after the account's refill and first use: 47 records, three pages of 20
        JsonArray records = host.server.account("qi@example.com").getAsJsonArray("transactions");
        // %02d writes i as two digits, so the added records' times run from minute 00 to minute 44
        // and each one differs.
        for (int i = 0; i < 45; i++) {
            JsonObject use = new JsonObject();
            use.addProperty("type", "usage");
            use.addProperty("amount", "1.00");
            use.addProperty("datetime", String.format("2026-12-10 08:%02d:00", i));
            records.add(use);
        }
        // The first page comes with the screen; the two pushes load pages two and three, so 20 +
        // 20 + 7 gives 47 groups.
        host.signIn("qi@example.com", "Secret369").run("click left_icon").run("click Transaction History")
                .run("push swipeRefreshLayout").run("push swipeRefreshLayout");
        ExpandableListAdapter list = ((ExpandableListView) host.current().findViewById(R.id.el_usage)).getExpandableListAdapter();
        assertEquals(47, list.getGroupCount());
        // Group 46, the last one, must be the account's first record, which shows that paging
        // reached the end of its history.
        assertEquals("2026-12-02 10:00:00", ((HistoryPoints.TransactionsBean) list.getGroup(46)).getDatetime());
    }

    @Test
    public void anOlderPortalsUsageHistoryListsTheMachineUse() throws Exception {
        Host host = Host.atLocation("2345678").signIn("gil@example.com", "Secret789")
                .run("click left_icon").run("click Transaction History").run("click history_type_usage");
        // At location 2345678 the usage choice opens UsageHistoryActivity and not the newer
        // NewHistoryBaseActivity.
        assertEquals(UsageHistoryActivity.class, host.current().getClass());
        assertTrue(host.screen().contains("history_usage_money: $1.25"));
        assertTrue(host.screen().contains("history_usage_date: 2026-12-05 07:45:10"));
    }

    @Test
    public void aRefundRequestedOnThePortalShowsInRefundHistory() throws Exception {
        // The web step fetches webView2's page and submits its form with these fields, as a user
        // filling it in would.
        Host host = signedIn().run("click Request Refund").run("web webView2 amount=5.00&bank_card=4111111111111111&reason=Moving+out");
        assertTrue(host.screen().contains("Your refund request of $5.00 was submitted."));
        host.run("back");
        assertEquals(MainActivityV8.class, host.current().getClass());
        // Two refunds after one request means the request was stored beside the one the account
        // already held.
        assertEquals(2, host.server.account("ana@example.com").getAsJsonArray("refunds").size());

        host.run("click left_icon").run("click Refund History");
        assertTrue(host.screen().contains("history_refund_money: $5.00"));
        assertTrue(host.screen().contains("history_refund_status: Submitted"));
    }

    @Test
    public void homePromptsTheLocationsNewMessagesOnce() throws Exception {
        Host host = Host.atLocation("9234567").signIn("ari@example.com", "Secret789");
        assertTrue(host.screen(), host.screen().contains("item_title: Dryers 5 and 6 are back"));
        assertTrue(host.run("click tv_ok").screen().contains("item_title: Prices from January"));
        // Once both prompts are confirmed, relaunch ends every screen and starts the app again; no
        // item_title afterwards means the read messages were remembered, since saved files stay.
        host.run("click tv_ok").relaunch();
        assertEquals(MainActivityV8.class, host.current().getClass());
        assertFalse(host.screen().contains("item_title"));
    }

    @Test
    public void anAnnouncementOpensFromTheList() throws Exception {
        Host host = Host.atLocation("9234567").signIn("ari@example.com", "Secret789").run("click left_icon")
                .run("click Announcements").run("click Prices from January");
        assertEquals(AnnouncementsDetailActivity.class, host.current().getClass());
        assertTrue(host.screen().contains("From January 1 a wash costs $2.50 and a dry $2.00."));
    }

    @Test
    public void anAnnouncementThatTheServerNoLongerHasShowsAnErrorOnTheNewerScreen() throws Exception {
        Host host = Host.atLocation("9234567").signIn("ari@example.com", "Secret789").run("open .AnnouncementsActivityV8");
        // The portal takes the message down while the list still shows it
        host.server.location("9234567").getAsJsonArray("messages").remove(1);
        // The message was removed after the list was drawn, so the detail screen's fetch fails for
        // a row that is still shown.
        host.run("click Prices from January");
        assertEquals(AnnouncementsDetailActivityV8.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("Something went wrong. Please try again later."));
    }

    @Test
    public void aLocationWithoutAnnouncementsShowsTheEmptyList() throws Exception {
        // Location 3456789 signs in through the student form instead of by e-mail, and its list
        // has no messages, so the empty text shows.
        Host host = Host.atLocation("3456789").run("click Sign in with CBORD")
                .run("type student_sign_name_et s1001").run("type student_sign_password_et Campus789").run("click student_sign_in_btn")
                .run("click left_icon").run("click Announcements");
        assertEquals(AnnouncementsActivity.class, host.current().getClass());
        assertTrue(host.screen().contains("history_not_found: No messages yet."));
    }
}
