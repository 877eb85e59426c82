/*
 * Shows the top-off dialog and advances the main looper's clock to check that its confirm and
 * cancel buttons stay disabled until 2 seconds have passed and are both enabled once they have.
 */
package com.torvitro.common.task.util;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evvolin.torvitro.databinding.DialogTipBinding;
import com.evvolin.torvitro.dialog.TopOffDialogV8;
import com.evvolin.torvitro.dialog.callbacks.TopOffDialogCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A @DelayedTask method runs once its delay has passed, not before: the top-off buttons wait 2 s. */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {

    @Test
    public void delayedTaskRunsAfterItsDelayAndNotBefore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TopOffDialogV8 dialog = (TopOffDialogV8) TopOffDialogV8.Companion.onShow(
                activity, false, 1, "0", 1, false, 0, "150", 0, new TopOffDialogCallback() {
                    @Override public void onConfirm(Integer volume) { }
                    @Override public void onCancel() { }
                });
        DialogTipBinding binding = dialog.binding;

        // Robolectric's main looper runs delayed work only as its clock is advanced, so 1999 ms
        // stays just short of the delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        // Neither button may be enabled yet, so either one enabled early fails the check.
        assertFalse(binding.btnConfirm.isEnabled() || binding.btnCancel.isEnabled());
        // One more millisecond reaches exactly 2000 ms, when both buttons must become enabled.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(binding.btnConfirm.isEnabled() && binding.btnCancel.isEnabled());
        // Closes the dialog through the same companion that showed it.
        TopOffDialogV8.Companion.dismiss();
    }
}
