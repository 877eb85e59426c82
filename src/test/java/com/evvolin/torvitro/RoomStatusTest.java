/*
 * Checks which room-status screen each location opens: the newer per-room list, the older rooms
 * list or a portal web page. In the newer list, each room shows its washers and dryers with
 * minutes left, and "notify me when done" posts a notice near a cycle's end. Most tests start in
 * the Basement via basement() and move the cycles' countdowns on with "wait N". They then read
 * host.notifications(), or tap a notice by its text. The waits count in minutes: washer 102's
 * 30-minute cycle posts its notice after 20 but by 26.
 */
package com.evvolin.torvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.activity.SignInActivityV8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Room status from the drawer, its "notify me when done" and the old room screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RoomStatusTest {

    /**
     * Signs in at location 1234567, opens Room Status from the drawer and picks the Basement room.
     */
    private static Host basement() throws Exception {
        return Host.atLocation("1234567").signIn("ana@example.com", "Secret123")
                .run("click left_icon").run("click Room Status").run("choose re_room_sp Basement");
    }

    @Test
    public void eachRoomShowsItsWashersAndDryersWithTheMinutesLeft() throws Exception {
        Host host = basement();
        assertEquals(NewRoomStatusActivity.class, host.current().getClass());
        String basement = host.screen();
        // The Basement shows 1 of 3 washers free, with washer 103 out of order, next to washer
        // 102's 30 minutes and dryer 201.
        assertTrue(basement, basement.contains("1 of 3 available") && basement.contains("Washer #103") && basement.contains("Out of Order"));
        assertTrue(basement, basement.contains("30 min left") && basement.contains("Dryer #201"));
        // Switching the spinner to Floor 3 must replace the list: washer 102 belongs to the
        // Basement only.
        String floor3 = host.run("choose re_room_sp Floor 3").screen();
        assertTrue(floor3, floor3.contains("Dryer #401") && floor3.contains("12 min left") && !floor3.contains("Washer #102"));
    }

    @Test
    public void notifyMeWhenDonePostsTheCycleEndWhoseTapOpensTheRoomStatus() throws Exception {
        // rs_ws_sub subscribes to washer 102, which has 30 minutes left. After 20 minutes its
        // notice, due at 25, is not posted yet.
        Host host = basement().run("click rs_ws_sub").run("wait 20");
        assertFalse(host.notifications().toString().contains("Machine"));
        // Five minutes before the end: the app's countdown posts its notice, whose tap opens the room status
        assertTrue(host.run("wait 6").notifications().contains("Machine #102 will finish soon. "));
        // By minute 26, dryer 401's 12 minutes have run out, so all four Floor 3 machines are
        // free.
        assertTrue(host.run("choose re_room_sp Floor 3").screen().contains("4 of 4 available"));
        host.run("tap Machine #102");
        assertEquals(NewRoomStatusActivity.class, host.current().getClass());
        // settle lets the back step finish before current() is read.
        host.back();
        host.settle();
        assertEquals(MainActivityV8.class, host.current().getClass());
    }

    @Test
    public void aWasherNotedInOneRoomIsNotNotedInAnotherOfTheSameNumber() throws Exception {
        // The Annex has a washer 102 too: its bell starts off, so a tap turns it on
        basement().run("click rs_ws_sub").run("choose re_room_sp Annex").run("click rs_ws_sub");
        // The toast confirms that the Annex's washer 102 was switched on. Subscribing to the
        // Basement's 102 had left it off.
        assertEquals("You will be notified when this cycle ends.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNoticesTapOnTheWayKeepsTheOtherNoticesTime() throws Exception {
        // Dryer 401's notice (12 min left) opens the room status anew, which counts washer 102's (30) down again from then
        Host host = basement().run("click rs_ws_sub").run("choose re_room_sp Floor 3").run("click rs_ws_sub")
                .run("wait 8").run("tap Machine #401").run("back").run("wait 18");
        // At minute 8, dryer 401's notice (due at 7) is already posted. Its tap restarts washer
        // 102's count at 30 − 8 = 22, and 18 more minutes leave 4, inside the five-minute notice.
        assertTrue(host.notifications().toString(), host.notifications().contains("Machine #102 will finish soon. "));
    }

    @Test
    public void signedOutTheNoticeOpensSignIn() throws Exception {
        // Waiting 26 minutes posts washer 102's notice before the user signs out.
        Host host = basement().run("click rs_ws_sub").run("wait 26").run("back")
                .run("click left_icon").run("click Sign out").run("click btn_confirm");
        // Tapping the notice while signed out opens sign-in instead of room status.
        host.run("tap Machine #102");
        assertEquals(SignInActivityV8.class, host.current().getClass());
    }

    @Test
    public void aPushNoticesTapOpensHome() throws Exception {
        Host host = Host.atLocation("1234567").signIn("ana@example.com", "Secret123").run("click left_icon").run("click Room Status");
        // An explicit broadcast to NotificationClickReceiver, sent while Room Status is open, must
        // bring the app home; settle lets it take effect.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(RuntimeEnvironment.getApplication(), NotificationClickReceiver.class));
        host.settle();
        assertEquals(MainActivityV8.class, host.current().getClass());
    }

    @Test
    public void anOldPortalListsTheRoomsAndOpensOnesMachines() throws Exception {
        // Location 2345678 uses the older screens: a list of rooms first, then one room's
        // machines.
        Host host = Host.atLocation("2345678").signIn("gil@example.com", "Secret789").run("click left_icon").run("click Room Status");
        assertEquals(RoomsActivity.class, host.current().getClass());
        host.run("click Laundry");
        assertEquals(RoomStatusActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("In Use") && host.screen().contains("Available"));
    }

    @Test
    public void theOldRoomsMachinesRefreshWhenPulled() throws Exception {
        Host host = Host.atLocation("2345678").signIn("gil@example.com", "Secret789").run("click left_icon").run("click Room Status")
                .run("click Laundry").run("wait 21");
        // After 21 minutes the screen still shows the washer busy; only the pull refreshes it to
        // free.
        assertTrue(host.screen(), host.screen().contains("rs_ws_available: 0 of 1 Available"));
        assertTrue(host.screen(), host.run("pull roomstatus_content").screen().contains("rs_ws_available: 1 of 1 Available"));
    }

    @Test
    public void aPortalBetweenShowsThePortalsRoomStatusPage() throws Exception {
        Host host = Host.atLocation("5678901").signIn("dee@example.com", "Secret654").run("click left_icon").run("click Room Status");
        assertEquals(RoomWebActivity.class, host.current().getClass());
        // The portal's room-status address is kept in roomStatusUrl before the page loads.
        assertEquals("https://portal.example:7005/tenant/room_status", ((RoomWebActivity) host.current()).roomStatusUrl);
        assertTrue(host.run("web webView1").screen().contains("Laundry Washer #401: Available"));
    }
}
