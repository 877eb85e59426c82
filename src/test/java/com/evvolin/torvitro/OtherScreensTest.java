package com.evvolin.torvitro;

import static org.junit.Assert.assertEquals;

import com.evvolin.torvitro.activity.MainActivityV8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screens that the app has no entry for, started as Android starts them, doing their own work. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void feedbackIsSentToThePortalAndTheScreenReturnsHome() throws Exception {
        Host host = Host.atLocation("1234567").signIn("ana@example.com", "Secret123")
                .run("open .FeedbackActivity").run("type et_content The dryer door sticks").run("click submit");
        assertEquals("[\"The dryer door sticks\"]", host.server.account("ana@example.com").get("feedback").toString());
        assertEquals(MainActivityV8.class, host.current().getClass());
    }
}
