/*
 * Drives the app through a Host built at a location code and signed in, giving it text steps such
 * as "click", "back", "open" and "web", then checks the current activity, its views, the screen
 * text and the account data on the server. Most tests start from signedIn, which leaves the home
 * screen's drawer open. Those that need a settings screen by class close the drawer first with
 * "back". Language tests check both the locale the app is rebuilt with and the value the server
 * stores, and the About tests check the URL each WebView loads through page.
 */
package com.evvolin.torvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.evvolin.torvitro.activity.AboutActivityV8;
import com.evvolin.torvitro.activity.LanguageActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.activity.PrivacyActivityV8;
import com.evvolin.torvitro.activity.RegistrationActivityV8;
import com.evvolin.torvitro.activity.SettingsActivityV8;
import com.evvolin.torvitro.activity.SignInActivityV8;
import com.evvolin.torvitro.activity.TermsActivityV8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Language, About and ads, signed in, from the home screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Base address the portal pages are expected to load from: the server's URL and port joined by
     * a colon, compared with the WebView's last loaded URL.
     */
    private static final String PORTAL = StandInServer.PORTAL_URL + ":" + StandInServer.PORTAL_PORT;

    /**
     * Signs in at the given location code and then clicks left_icon on the home screen, so callers
     * start with the drawer open and can click its items by their text.
     */
    private static Host signedIn(String code, String email, String password) throws Exception {
        return Host.atLocation(code).signIn(email, password).run("click left_icon");
    }

    @Test
    public void choosingFrenchTellsThePortalAndRebuildsTheOpenScreensInFrench() throws Exception {
        Host host = signedIn("1234567", "ana@example.com", "Secret123").run("click Language");
        Activity before = host.current();
        host.run("click ll_fr_lang");
        assertEquals(SettingsActivity.class, host.current().getClass());
        // A different instance shows the settings screen was recreated, not just relabelled, which
        // is how the new locale reaches its views.
        assertNotSame(before, host.current());
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.ig_fr).getVisibility());
        // The first locale in the recreated activity's configuration must now be French, so its
        // resources resolve to French strings.
        assertEquals("fr", host.current().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The choice must also be stored on the server's account record, not only on the device.
        assertEquals("2", host.server.account("ana@example.com").get("language").getAsString());
        host.run("back");
        assertEquals(MainActivityV8.class, host.current().getClass());
        // The balance keeps its value, but the French screen puts the dollar sign after the
        // amount, unlike the $12.50 an English screen shows.
        assertTrue(host.screen().contains("balance: 12.50$"));
        assertTrue(host.screen().contains("tip: Comment voulez-vous démarrer votre machine ?"));
    }

    @Test
    public void theOtherSettingsAndLanguageScreensDoTheSame() throws Exception {
        // Closes the drawer, then opens the newer settings screen by class name and its language
        // entry, so the other pair of language screens is tested.
        Host host = signedIn("1234567", "ana@example.com", "Secret123").run("back")
                .run("open .activity.SettingsActivityV8").run("click v_language");
        Activity before = host.current();
        host.run("click v_spanish");
        assertEquals(LanguageActivityV8.class, host.current().getClass());
        assertNotSame(before, host.current());
        assertEquals("5", host.server.account("ana@example.com").get("language").getAsString());
        host.run("back");
        assertEquals(SettingsActivityV8.class, host.current().getClass());
        // The settings screen shown after going back already names the new language, so it picked
        // up the change on return.
        assertTrue(host.screen().contains("tv_language: Español"));
        host.run("back");
        assertTrue(host.screen().contains("tip: ¿Cómo quieres poner en marcha tu máquina?"));
    }

    @Test
    public void signingOutInFrenchOpensTheSignInAndRegistrationScreens() throws Exception {
        Host host = signedIn("1234567", "ana@example.com", "Secret123").run("click Language").run("click ll_fr_lang")
                .run("back").run("click left_icon").run("click Se déconnecter").run("click btn_confirm");
        assertEquals(SignInActivityV8.class, host.current().getClass());
        // The sign-in screen's link still opens registration after the locale change.
        assertEquals(RegistrationActivityV8.class, host.run("click tv_signin_signup").current().getClass());
    }

    @Test
    public void theLanguageScreenOffersTheLocationsLanguages() throws Exception {
        Host host = signedIn("1234567", "ana@example.com", "Secret123").run("click Language");
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.ll_sp_lang).getVisibility());
    }

    @Test
    public void theNewerLanguageScreenOffersNoSpanishWhereTheLocationHasNone() throws Exception {
        // This location's language list has no Spanish, so the newer screen hides that row
        // entirely with GONE rather than leaving a blank space.
        Host host = signedIn("9234567", "ari@example.com", "Secret789").run("back")
                .run("open .activity.SettingsActivityV8").run("click v_language");
        assertEquals(LanguageActivityV8.class, host.current().getClass());
        assertEquals(View.GONE, host.current().findViewById(R.id.v_spanish).getVisibility());
    }

    @Test
    public void aboutOpensThePortalsTermsAndPrivacyPages() throws Exception {
        Host host = signedIn("9234567", "ari@example.com", "Secret789").run("click About");
        assertTrue(host.screen().contains("about_version: Version 3.1.0.1"));
        host.run("click terms");
        assertEquals(TermsActivityV8.class, host.current().getClass());
        // At this location the terms page is requested in English, through the language query
        // parameter of the portal URL.
        assertEquals(PORTAL + "/privacy_terms_web/terms_and_conditions?language=english", page(host));
        // The "web mv" step is needed before the page's wording shows in the screen text; the URL
        // check above only shows what was requested.
        assertTrue(host.run("web mv").screen().contains("By starting a machine you agree to pay its price"));
        host.run("back");
        assertEquals(AboutActivityV8.class, host.current().getClass());
        host.run("click privacy");
        assertEquals(PrivacyActivityV8.class, host.current().getClass());
        assertEquals(PORTAL + "/privacy_terms_web/privacy_policy?language=english", page(host));
        assertTrue(host.run("web mv").screen().contains("We keep your e-mail, phone number and laundry records only"));
    }

    @Test
    public void inSpanishAnOlderPortalsTermsShowTheBundledEnglishPage() throws Exception {
        // Switches to Spanish, reopens the drawer and uses the Spanish About label to reach the
        // terms page at this location.
        Host host = signedIn("1234567", "ana@example.com", "Secret123").run("click Language").run("click ll_sp_lang")
                .run("back").run("click left_icon").run("click Acerca de").run("click terms");
        assertEquals(TermsActivityV8.class, host.current().getClass());
        // In this case the WebView falls back to an English HTML page bundled in the app's assets
        // instead of a portal URL.
        assertEquals("file:///android_asset/cleanpay_terms_and_conditions_english.html", page(host));
    }

    @Test
    public void aLocationWithAdsShowsTheBannerOnTheHomeScreen() throws Exception {
        // Signs in without opening the drawer, so the home screen's own views are checked.
        Host host = Host.atLocation("9234567").signIn("ari@example.com", "Secret789");
        assertEquals(MainActivityV8.class, host.current().getClass());
        // Only the banner view's presence in the home layout is checked, not its visibility or
        // content.
        assertNotNull(host.current().findViewById(R.id.ad_banner));
    }

    private static String page(Host host) {
        // Robolectric records the last URL handed to the WebView with id mv, so this reports what
        // the screen asked to load, not what was rendered.
        return shadowOf((WebView) host.current().findViewById(R.id.mv)).getLastLoadedUrl();
    }
}
