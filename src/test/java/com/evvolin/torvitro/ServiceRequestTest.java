/*
 * Checks which service-request screen each location's settings open, and that each route stores a
 * request with the machine's serial, issue type and description. The routes are the step screens
 * (MyServiceRequestActivity, RefundActivity), the newer ServiceRequestActivityV8, a provider web
 * page and a service-only home. Machines are found by typed number, by QR code, or through a
 * Bluetooth reader set up with "reader <location> <number>". Stored requests are read from
 * host.server.serviceRequests(), where get(0) is the first stored one.
 */
package com.evvolin.torvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.activity.ServiceRequestActivityV8;
import com.evvolin.torvitro.activity.ServiceRequestWebV8Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Reporting a problem with a machine, on the screen that each location's settings choose. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestTest {

    private static Host openServiceRequest(String code, String email, String password) throws Exception {
        // Signs in and opens Service request from the drawer, landing on whichever screen the
        // location's settings pick.
        return Host.atLocation(code).signIn(email, password).run("click left_icon").run("click Service request");
    }

    @Test
    public void aLocationWithoutSettingsReportsOnTheStepScreensAndReturnsHome() throws Exception {
        Host host = openServiceRequest("1234567", "ana@example.com", "Secret123").run("click other");
        assertEquals(MyServiceRequestActivity.class, host.current().getClass());
        host.run("click rs_torefund");
        assertEquals(RefundActivity.class, host.current().getClass());
        // Coming back from the refund screen and submitting with no description brings up a
        // prompt.
        host.run("back").run("click submit");
        assertTrue(host.screen().contains("Please enter a description."));
        host.run("click OK").run("type et_content The change machine took my coins").run("click submit");
        List<JsonObject> stored = host.server.serviceRequests();
        // The first stored request carries the typed description, and the app returns home.
        assertEquals("The change machine took my coins", stored.get(0).get("description").getAsString());
        assertEquals(MainActivityV8.class, host.current().getClass());
    }

    @Test
    public void aLocationWithItsOwnSettingsReportsOnTheNewScreen() throws Exception {
        // Location 6789012 has its own settings. Room, issue type and description are filled in,
        // with machine 9, which the location does not have.
        Host host = openServiceRequest("6789012", "cara@example.com", "Secret789")
                .run("click manual_cd").run("click room_input").run("click 31-Laundry")
                .run("click type_input").run("click Door will not open")
                .run("type machine_input 9").run("type description_input Door stuck").run("click submit");
        // The bad machine number keeps the user on the form.
        assertEquals(ServiceRequestActivityV8.class, host.current().getClass());
        assertTrue(host.screen().contains("There is no machine 9 at this location"));
        host.run("click OK").run("type machine_input 7").run("type description_input Door is stuck shut").run("click submit");
        // The thank-you closes after its time, back to finding a machine
        assertTrue(host.screen().contains("manual_cd"));
        JsonObject stored = host.server.serviceRequests().get(0);
        // Machine 7 is stored under serial AY-W7.
        assertEquals("AY-W7", stored.get("serial_number").getAsString());
        assertEquals("Door will not open", stored.get("issue_type").getAsString());
    }

    @Test
    public void aLocationWithTheSettingOffReportsOnTheStepScreens() throws Exception {
        // Location 9012345 has the setting turned off, so the step screens open.
        assertEquals(MyServiceRequestActivity.class, openServiceRequest("9012345", "kai@example.com", "Secret246").current().getClass());
    }

    @Test
    public void aLocationWithAdsOpensTheNewScreen() throws Exception {
        Host host = openServiceRequest("9234567", "ari@example.com", "Secret789");
        assertEquals(ServiceRequestActivityV8.class, host.current().getClass());
        // enter_number on screen shows the newer screen's machine search.
        assertTrue(host.screen(), host.screen().contains("enter_number"));
    }

    @Test
    public void theNewScreensRefundButtonSendsARefundRequestWithOneOfTheLocationsReasons() throws Exception {
        // The refund picks one of the location's reasons and an amount of 1.50, then confirms it.
        Host host = openServiceRequest("6789012", "cara@example.com", "Secret789").run("click manual_cd").run("click rs_torefund")
                .run("click et_reason").run("click Cycle stopped early").run("type et_amount 1.50")
                .run("click tv_submit").run("click btn_confirm").run("click OK");
        // The refund history lists the requested $1.50.
        assertTrue(host.screen().contains("history_refund_money: $1.50"));
        assertEquals("Cycle stopped early", host.server.account("cara@example.com").getAsJsonArray("refunds").get(0).getAsJsonObject().get("reason").getAsString());
    }

    @Test
    public void aLocationWithAProviderPageReportsOnThatPage() throws Exception {
        Host host = openServiceRequest("8901234", "eli@example.com", "Secret012");
        assertEquals(ServiceRequestWebV8Activity.class, host.current().getClass());
        // The provider page's address is handed to the activity as its URL extra.
        assertEquals("https://help.example/report?site=SL01", host.current().getIntent().getStringExtra("URL"));
    }

    @Test
    public void aServiceOnlyLocationReportsAMachineByItsNumber() throws Exception {
        // At the service-only location 7654321, home takes the description first, then the
        // machine's number; machine 8 is unknown there.
        Host host = Host.atLocation("7654321").signIn("ben@example.com", "Secret456")
                .run("type et_content The dryer stays cold").run("click submit")
                .run("click manual_btn").run("type item_input_src 8").run("click OK").run("click submit");
        assertTrue(host.screen().contains("There is no machine 8 at this location"));
        host.run("click OK").run("click manual_btn").run("type item_input_src 3").run("click OK").run("click submit");
        // Machine 3 is accepted and the request is sent.
        assertTrue(host.screen().contains("Request submitted"));
        JsonObject stored = host.server.serviceRequests().get(0);
        // Machine 3 is stored under serial CC-D3.
        assertEquals("CC-D3", stored.get("serial_number").getAsString());
        assertEquals("The dryer stays cold", stored.get("description").getAsString());
    }

    @Test
    public void theServiceOnlyHomeFindsAMachineByItsQrCode() throws Exception {
        Host host = Host.atLocation("7654321").signIn("ben@example.com", "Secret456")
                .run("type et_content The dryer stays cold").run("click submit")
                .run("click start_btn").run("scan <003>").run("click submit");
        assertEquals("CC-D3", host.server.serviceRequests().get(0).get("serial_number").getAsString());
    }

    // ---- the machine found through its Bluetooth reader ----

    @Test
    public void theStepScreensFindTheMachineByItsReader() throws Exception {
        // A reader answers for machine 301 at location 1234567, so typing 301 finds it through
        // that reader.
        Host host = openServiceRequest("1234567", "ana@example.com", "Secret123")
                .run("click machine_info").run("reader 1234567 301").run("click manual_btn")
                .run("type item_input_src 301").run("click OK")
                .run("choose problem_spinner Water did not drain").run("type et_content No water comes out").run("click submit");
        JsonObject stored = host.server.serviceRequests().get(0);
        // The request takes the reader's machine serial and its room id 22.
        assertEquals("MH0301", stored.get("serial_number").getAsString());
        assertEquals("22", stored.get("room_id").getAsString());
        assertEquals("Water did not drain", stored.get("issue_type").getAsString());
        assertEquals(MainActivityV8.class, host.current().getClass());
    }

    @Test
    public void theStepScreensFindTheMachineByItsReaderAfterAMachineStartFromHome() throws Exception {
        // Machine 201 is first started from home through its reader and then cancelled. After
        // that, machine 101 is reported.
        Host host = Host.atLocation("1234567").signIn("ana@example.com", "Secret123").run("click guide_adddounds_remove")
                .run("reader 1234567 201").run("click Enter machine number").run("type item_input_vendorid 201").run("click btn_ok")
                .run("click Confirm").run("click btn_cancel").run("click left_icon").run("click Service request")
                .run("click machine_info").run("reader 1234567 101").run("click manual_btn").run("type item_input_src 101").run("click OK")
                .run("choose problem_spinner Water did not drain").run("type et_content No water comes out").run("click submit");
        // The stored serial is MH0101, so the earlier start's machine is not reported in its
        // place.
        assertEquals("MH0101", host.server.serviceRequests().get(0).get("serial_number").getAsString());
    }

    @Test
    public void theStepScreensSayWhenNoReaderAnswersTheMachinesNumber() throws Exception {
        // Only machine 301 has a reader, so the typed 999 gets no answer.
        Host host = openServiceRequest("1234567", "ana@example.com", "Secret123")
                .run("click machine_info").run("reader 1234567 301").run("click manual_btn")
                .run("type item_input_src 999").run("click OK");
        // The scan gives up after its ten seconds (a timer on the wall clock)
        String notFound = host.current().getString(R.string.machine_not_found);
        // Polls up to 20 times, one real second each with a settle after, about twice the scan's
        // ten seconds; it stops as soon as the text appears.
        for (int i = 0; i < 20 && !host.screen().contains(notFound); i++) {
            Thread.sleep(1000);
            host.settle();
        }
        assertTrue(host.screen(), host.screen().contains(notFound));
    }

    @Test
    public void theStepScreensFindTheMachineByItsQrCode() throws Exception {
        // Location 5678901's step screens find machine 401 by scanning its QR code instead of
        // typing.
        Host host = openServiceRequest("5678901", "dee@example.com", "Secret654")
                .run("click machine_info").run("reader 5678901 401").run("click start_btn").run("scan <401>")
                .run("choose problem_spinner Water did not drain").run("type et_content No water comes out").run("click submit");
        assertEquals("EH0401", host.server.serviceRequests().get(0).get("serial_number").getAsString());
    }

    @Test
    public void theNewScreenFindsTheMachineByItsQrCode() throws Exception {
        // On the newer screen, the QR code <007> finds machine 7.
        Host host = openServiceRequest("6789012", "cara@example.com", "Secret789")
                .run("reader 6789012 7").run("click scan_qr").run("scan <007>")
                .run("click type_input").run("click Water did not drain")
                .run("type description_input The drum stays full").run("click submit");
        assertEquals("AY-W7", host.server.serviceRequests().get(0).get("serial_number").getAsString());
    }

    @Test
    public void theNewScreenFindsTheMachineByItsReader() throws Exception {
        Host host = openServiceRequest("6789012", "cara@example.com", "Secret789")
                .run("reader 6789012 7").run("click enter_number").run("type item_input_vendorid 7").run("click btn_ok")
                // The reader's washer gets the washers' problems
                .run("click type_input").run("click Water did not drain")
                .run("type description_input The drum stays full").run("click submit");
        JsonObject stored = host.server.serviceRequests().get(0);
        assertEquals("AY-W7", stored.get("serial_number").getAsString());
        // The issue chosen from the washers' list is stored with the machine's serial.
        assertEquals("Water did not drain", stored.get("issue_type").getAsString());
    }

    @Test
    public void aReaderThatRefusesLeavesTheMachineToBeTyped() throws Exception {
        // The reader set up for machine 8 refuses, so the search fails.
        Host host = openServiceRequest("6789012", "cara@example.com", "Secret789")
                .run("reader 6789012 8").run("click enter_number").run("type item_input_vendorid 8").run("click btn_ok");
        assertTrue(host.screen().contains("We could not find this machine."));
        host.run("click Next");
        // Next skips the machine and goes on to the description.
        assertTrue(host.screen().contains("description_input"));
        // Nothing was submitted, so the server holds no request.
        assertTrue(host.server.serviceRequests().isEmpty());
    }
}
