/*
 * Checks MainPageHelper.validateBalance against balance strings placed in the shared static
 * AppConfig fields, and resets those fields after each test.
 */
package com.evvolin.torvitro.utils;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import com.evvolin.torvitro.api.data.AccountBalance;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.helpers.MainPageHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/** A card-wallet balance held as text lets a purchase start only when it is a whole number above 0. */
@RunWith(RobolectricTestRunner.class)
public class NumericUtilTest {

    @After
    public void clearWallet() {
        // These AppConfig fields are static and outlive the test, so they are reset to an empty
        // wallet and a balance of 0 for later tests.
        AppConfig.APP_SUCCESS_WALLET_LIST.clear();
        AppConfig.APP_SETTING_WALLET = "";
        AppConfig.APP_SETTING_BALANCE = "0";
    }

    @Test
    public void balanceCountsOnlyWhenItIsAWholePositiveNumber() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).create().get();
        MainPageHelper helper = new MainPageHelper(activity, activity);
        // The wallet setting and the single wallet entry stay fixed, and only the balance changes
        // per case, so each result depends on the balance alone.
        AppConfig.APP_SETTING_WALLET = "0";
        AppConfig.APP_SUCCESS_WALLET_LIST.add(new AccountBalance.AccountBalanceBean());

        // Refused cases: zero, a negative number, a decimal, a thousands separator, empty text,
        // and 99999999999, which is above the int maximum of 2147483647.
        String[] balances = {"250", "0", "-3", "2.50", "1,000", "", "99999999999"};
        boolean[] usable = {true, false, false, false, false, false, false};
        for (int i = 0; i < balances.length; i++) {
            AppConfig.APP_SETTING_BALANCE = balances[i];
            // The balance string is the failure message, so a failing case names its input; the
            // callback returns Unit.INSTANCE because it is a Kotlin function.
            assertEquals(balances[i], usable[i], helper.validateBalance(null, code -> Unit.INSTANCE));
        }
    }
}
