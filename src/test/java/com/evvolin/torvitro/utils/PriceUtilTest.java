/*
 * Checks PriceUtil.getShowPrice's escrow rule and the amount the top-off dialog's tip shows.
 */
package com.evvolin.torvitro.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evvolin.torvitro.dialog.TopOffDialogV8;
import com.evvolin.torvitro.dialog.callbacks.TopOffDialogCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The price a top-off or pulse purchase asks for, in cents, and how the dialogs show it. */
@RunWith(RobolectricTestRunner.class)
public class PriceUtilTest {

    @Test
    public void escrowCountsTowardsThePriceOnlyOnRsaReaders() {
        // On an RSA reader escrow is subtracted: 150 less 50 leaves 100, and 200 escrow against
        // 150 gives 0, not -50.
        assertEquals(100, PriceUtil.getShowPrice(true, 50, 150));
        assertEquals(0, PriceUtil.getShowPrice(true, 200, 150));
        // Without the RSA flag escrow is ignored and the full 150 stands; zero escrow also leaves
        // the price unchanged.
        assertEquals(150, PriceUtil.getShowPrice(false, 50, 150));
        assertEquals(150, PriceUtil.getShowPrice(true, 0, 150));
    }

    @Test
    public void topOffTipShowsWhatIsLeftToPayInDollarsAndCents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TopOffDialogV8 dialog = (TopOffDialogV8) TopOffDialogV8.Companion.onShow(
                activity, false, 1, "0", 1, true, 500, "1505", 0, new TopOffDialogCallback() {
                    @Override public void onConfirm(Integer volume) { }
                    @Override public void onCancel() { }
                });

        // The expected text matches 1505 cents less the 500 passed before it: 1005 cents, shown as
        // $10.05.
        assertEquals("Add extra time for $10.05?", dialog.binding.tip.getText().toString());
        // Closes the dialog through the same companion that showed it.
        TopOffDialogV8.Companion.dismiss();
    }
}
