package com.evvolin.torvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prirozo.ble.data.ADCStackPriceStrategy;
import com.prirozo.ble.data.CommonPriceStrategy;
import com.prirozo.ble.data.HerculesADCTopOffPriceStrategy;
import com.prirozo.ble.data.Rates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starting a machine by its number through the room's Bluetooth reader (stand-in), paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class MachineStartTest {

    /** Signed in at Maple Hall with that balance. */
    private static Host signedIn(String balance) throws Exception {
        Host host = new Host();
        host.server.account("ana@example.com").addProperty("balance", balance);
        return host.launch().run("click Enter room code").run("type item_input_vendorid 1234567").run("click btn_ok")
                .signIn("ana@example.com", "Secret123").run("click guide_adddounds_remove");
    }

    /** The machine's reader in range, its number entered on the start panel. */
    private static Host enter(Host host, String number) {
        return host.run("reader 1234567 " + number).run("click Enter machine number")
                .run("type item_input_vendorid " + number).run("click btn_ok");
    }

    private static String balance(Host host) {
        return host.server.account("ana@example.com").get("balance").getAsString();
    }

    @Test
    public void aSuperCycleIsChargedAtTheReadersPriceAndTheMachineStarts() throws Exception {
        Host host = enter(signedIn("12.50"), "301").run("click tv_super_cycle");
        assertTrue(host.screen(), host.screen().contains("Start this machine for $2.50?"));
        String started = host.run("click Confirm").screen();
        assertTrue(started, started.contains("Your machine has started.") && started.contains("balance: $10.00"));
        assertEquals("10.00", balance(host));
        assertTrue(host.server.readerReports.toString().contains("\"vendor_price\":\"250\""));
    }

    @Test
    public void refusals() throws Exception {
        // Too little balance: the app refuses, nothing is charged and the machine stays free
        Host host = enter(signedIn("1.00"), "101").run("click Confirm");
        assertTrue(host.screen(), host.screen().contains(host.current().getString(R.string.insufficient_balance_msg)));
        assertEquals("1.00", balance(host));
        // A busy machine's and an out-of-order (offline) machine's readers refuse before any price
        assertTrue(enter(host.run("click btn_cancel"), "102").screen().contains("This machine is in use."));
        assertTrue(enter(host.run("click btn_cancel"), "103").screen().contains("This machine is out of order."));
    }

    @Test
    public void theStartedCycleCountsDownInMyCyclesAndItsNotificationOpensHome() throws Exception {
        Host host = enter(signedIn("12.50"), "101").run("click Confirm").run("click btn_cancel");
        assertTrue(host.screen(), host.screen().contains("num: Washer 101") && host.screen().contains("time: 30 min left"));
        // The cycle service's countdown notification, in the foreground
        assertTrue(host.notifications().toString(), host.notifications().contains("Washer 101: 30 min left "));
        assertTrue(host.run("wait 31").screen().contains("time: Finished"));
        host.run("click left_icon").run("click Room Status").run("tap Washer 101");
        assertEquals(com.evvolin.torvitro.activity.MainActivityV8.class, host.current().getClass());
    }

    @Test
    public void backFromADrawerScreenAndTheCyclesNoticeLandOnTheOneHomeWhereAMachineThenStarts() throws Exception {
        Host host = enter(signedIn("12.50"), "101").run("click Confirm").run("click btn_cancel")
                .run("click left_icon").run("click About").run("back").run("tap Washer 101");
        String asked = enter(host, "201").screen();
        assertTrue(asked, asked.contains("Start this machine for $1.50?"));
        assertTrue(host.run("click Confirm").screen().contains("Your machine has started."));
        host.run("click btn_cancel");
        assertEquals("9.25", balance(host));
    }

    @Test
    public void theCycleEndNotificationOpensHomeAndIsCleared() throws Exception {
        Host host = enter(signedIn("12.50"), "402").run("click Confirm").run("click btn_cancel");
        // The cycle service counts down against the wall clock: this dryer runs for one real minute
        for (int i = 0; i < 90 && !host.notifications().toString().contains("Dryer 402 has finished."); i++) {
            Thread.sleep(1000);
            host.settle();
        }
        assertTrue(host.notifications().toString(), host.notifications().toString().contains("Dryer 402 has finished."));
        // The service's last count, two seconds after the end, posts it once more
        Thread.sleep(3000);
        host.settle();
        host.run("tap Dryer 402 has finished.");
        assertEquals(com.evvolin.torvitro.activity.MainActivityV8.class, host.current().getClass());
        assertFalse(host.notifications().toString(), host.notifications().toString().contains("Dryer 402"));
    }

    @Test
    public void moreTimeForTheRunningDryerFromMyCycles() throws Exception {
        Host host = enter(signedIn("12.50"), "201").run("click Confirm").run("click btn_cancel").run("wait 1");
        // The add-time dialog's buttons come on after its delay; the reader prices the top-off
        String asked = host.run("click add_time").screen();
        assertTrue(asked, asked.contains("Add 7 more minutes for $0.25?"));
        String after = host.run("click btn_confirm").run("click btn_cancel").screen();
        assertEquals("10.75", balance(host));
        assertTrue(after, after.contains("num: Dryer 201") && after.contains("time: 51 min left"));
    }

    @Test
    public void theUpperMachineOfAStackedUnitStartsWithTheChosenPulses() throws Exception {
        Host host = enter(signedIn("12.50"), "501").run("click btn_up").run("click btn_confirm");
        // Each pulse adds the reader's minutes at its price: two pulses on the $0.50 start
        assertTrue(host.screen(), host.run("click img_add").screen().contains("tv_tip: $0.50"));
        assertTrue(host.screen(), host.run("click btn_ok").screen().contains("Start this machine for $1.00?"));
        String started = host.run("click Confirm").run("click btn_cancel").screen();
        assertEquals("11.50", balance(host));
        // The reader ran the upper machine for 10 + 2 x 8 minutes
        assertTrue(started, started.contains("time: 26 min left"));
        assertTrue(host.run("reader 1234567 502").run("click Enter machine number").run("type item_input_vendorid 502")
                .run("click btn_ok").screen().contains("This machine is in use."));
    }

    @Test
    public void bothMachinesOfAStackedUnitShowInMyCycles() throws Exception {
        String cycles = stackedStarts("btn_up", "btn_low");
        assertTrue(cycles, cycles.contains("num: Dryer 502") && cycles.contains("num: Dryer 501"));
    }

    @Test
    public void aStackedUnitStartsLowerThenUpper() throws Exception {
        String cycles = stackedStarts("btn_low", "btn_up");
        assertTrue(cycles, cycles.contains("num: Dryer 501") && cycles.contains("num: Dryer 502"));
    }

    /** Starts stacked unit 501's machines, first then second (btn_up or btn_low), and gives My Cycles' screen. */
    private static String stackedStarts(String first, String second) throws Exception {
        Host host = enter(signedIn("12.50"), "501").run("click " + first).run("click btn_confirm").run("click btn_ok")
                .run("click Confirm").run("click btn_cancel");
        return enter(host, "501").run("click " + second).run("click btn_confirm").run("click btn_ok")
                .run("click Confirm").run("click btn_cancel").screen();
    }

    @Test
    public void priceStrategiesOnTheReadersRates() {
        Rates rates = new Rates(200, 50, 3);
        assertEquals(200, new CommonPriceStrategy(rates).calcTotalPrice());
        assertEquals(350, new ADCStackPriceStrategy(rates).calcTotalPrice());
        assertEquals(350, new HerculesADCTopOffPriceStrategy(rates).calcTotalPrice());
        assertEquals(200, new HerculesADCTopOffPriceStrategy(new Rates(200, 25, 0)).calcTotalPrice());
    }
}
