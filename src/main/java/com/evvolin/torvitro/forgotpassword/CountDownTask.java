/*
 * Drives the resend cooldown for an SMS code and stores its end time in MMKV under a
 * "countryCode-phone" key, so a countdown survives this object being recreated. The Builder
 * gathers country code, phone, total seconds (default 60), optional callbacks and a required
 * activity. countDown then either starts a full new countdown and fires the send callback, or
 * resumes the time still left. Tick, finish and send callbacks run only while the weakly held
 * activity still exists and ActivityCallcycleManager reports it visible; otherwise they are
 * dropped, not queued. When the countdown finishes, ENDTAG replaces the stored end time.
 */
package com.evvolin.torvitro.forgotpassword;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.evvolin.torvitro.managers.ActivityCallcycleManager;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class CountDownTask {
    /**
     * Stored when a countdown finishes. countDown treats it like a missing value and starts fresh.
     */
    public static final String EndTag = "ENDTAG";
    public CountDownTimer timer;
    public String phone;
    public int countryCode;
    public int totalTime;
    public String storageKey;
    public CallbackHolder callbacks;

    /**
     * Held weakly so a running timer does not keep the activity alive.
     */
    public WeakReference<Activity> activityRef;

    public CountDownTask() {

    }


    /**
     * endMilliseconds is an absolute wall-clock time, and the timer runs for the gap to now with a
     * tick every 1000 ms. For example, an end time of now+60000 gives a 60-second countdown.
     */
    public final void startTimer(long endMilliseconds, String oldCodeTime, boolean needSave) {
        final long millis = endMilliseconds - System.currentTimeMillis();

        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick that arrives while the activity is gone or hidden is skipped, so the
                // screen only catches up on the next visible tick.
                if (activityRef != null && activityRef.get() != null){
                     Activity activity = activityRef.get();
                    if (ActivityCallcycleManager.getInstance().isVisible(activity)) {
                        if (callbacks != null && callbacks.tickCallback != null) {
                            callbacks.tickCallback.onTick(millisUntilFinished);
                        }
                    }
                }

            }

            @Override
            public void onFinish() {
                // Written before the visibility check, so even an unnoticed finish makes the next
                // countDown start a fresh countdown.
                MMKV.defaultMMKV().encode(storageKey, EndTag);


                if (activityRef != null && activityRef.get() != null){
                    Activity activity = activityRef.get();
                    if (ActivityCallcycleManager.getInstance().isVisible(activity)) {
                        if (callbacks != null && callbacks.finishCallback != null) {
                            callbacks.finishCallback.onFinish();
                        }
                    }
                }
            }
        };
        timer.start();

        /**
         * save the end time when forced or when the stored value differs
         */
        if (needSave || !String.valueOf(endMilliseconds).equals(oldCodeTime)) {
            // The stored end time is what countDown compares with the clock on its next call. A
            // resume with the same value skips this write.
            MMKV.defaultMMKV().encode(storageKey, String.valueOf(endMilliseconds));
        }
    }


    /**
     * Returns 0 for text that is not a number, and countDown then sees 0 minus now as expired and
     * restarts in full.
     */
    public final long parseTimestamp(String timestamp) {
        long secondCounts = 0L;
        try {
            secondCounts = Long.parseLong(timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return secondCounts;
    }


    /**
     * Stops the ticks only. The stored end time stays, so a later countDown resumes whatever time
     * is left.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void countDown() {
        // A null or empty value means no countdown has been stored for this phone and country
        // code.
        String oldCodeTime = MMKV.defaultMMKV().decodeString(storageKey);
        /*
          Start from request
         */
        if (TextUtils.isEmpty(oldCodeTime) || EndTag.equals(oldCodeTime)) {
            // With the default 60 seconds the new end time is now+60000 ms, and needSave forces it
            // to be stored.
            startTimer(System.currentTimeMillis() + totalTime * 1000, oldCodeTime, true);

            /**
             * should callback to notify Code send successfully
             */
            notifyCodeSent();
            return;
        }

        // For example, a stored end of now+25000 leaves 25000 ms, so the timer resumes for 25
        // seconds without storing again or firing the send callback.
        long lastStopTimestamp = parseTimestamp(oldCodeTime);
        long remainingMilliseconds = lastStopTimestamp - System.currentTimeMillis();

        if (remainingMilliseconds <= 0) { // time out
            startTimer(System.currentTimeMillis() + totalTime * 1000, oldCodeTime, true);
            /**
             * should callback to notify Code send successfully
             */
            notifyCodeSent();
        } else {
            // Passing the stored string as oldCodeTime with needSave false leaves storage
            // unchanged.
            startTimer(lastStopTimestamp, oldCodeTime, false);
        }
    }

    /**
     * Reports the country code and phone to the send callback, with the same visibility gate as
     * the timer callbacks.
     */
    public final void notifyCodeSent() {
        if (activityRef == null || activityRef.get() == null) return;
        final Activity activity = activityRef.get();
        if (ActivityCallcycleManager.getInstance().isVisible(activity)) {
            if (callbacks != null && callbacks.sendSmsCodeCallback != null) {
                callbacks.sendSmsCodeCallback.onSendSmsCode(countryCode, phone);
            }
        }
    }


    /**
     * Any of the three fields may be null, and each is checked before use.
     */
    public static class CallbackHolder {
        public OnSendSmsCodeCallback sendSmsCodeCallback;
        public OnTickCallback tickCallback;
        public OnFinishCallback finishCallback;
    }

    public interface OnSendSmsCodeCallback {
        void onSendSmsCode(int countryCode, String phone);
    }

    public interface OnTickCallback {
        void onTick(long unfinishedTime);
    }

    public interface OnFinishCallback {
        void onFinish();
    }

    public static class Builder {
        public int countryCode;
        public String phone;
        public CallbackHolder callbacks;
        public WeakReference<Activity> activityRef;
        /**
         * Used when setTotalTime is never called or receives a value of zero or less.
         */
        public int totalTime = 60;

        public Builder() {

        }

        /**
         * @param countryCode countryCode
         * @return Builder instance self
         */
        public Builder setCountryCode(int countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        /**
         * @param phone registered phone
         * @return Builder instance self
         */
        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setOnTickCallback(OnTickCallback tickCallback) {
            ensureCallbacks().tickCallback = tickCallback;
            return this;
        }

        public Builder setOnFinishCallback(OnFinishCallback finishCallback) {
            ensureCallbacks().finishCallback = finishCallback;
            return this;
        }

        public Builder setOnSendSmsCodeCallback(OnSendSmsCodeCallback sendSmsCodeCallback) {
            ensureCallbacks().sendSmsCodeCallback = sendSmsCodeCallback;
            return this;
        }

        /**
         * @param totalTime seconds total
         * @return Builder instance self
         * @apiNote default value is 60 seconds if is not called
         */
        public Builder setTotalTime(int totalTime) {
            // Non-positive values are ignored, so the previous value stays in place.
            if (totalTime > 0) this.totalTime = totalTime;
            return this;
        }

        public Builder bindActivity(Activity activity) {
            activityRef = new WeakReference<>(activity);
            return this;
        }

        /**
         * The holder is created only when the first callback is set, so a task built with no
         * callbacks has a null holder, which every call site checks.
         */
        public final CallbackHolder ensureCallbacks() {
            if (callbacks != null) return callbacks;
            callbacks = new CallbackHolder();
            return callbacks;
        }

        public CountDownTask build() {
            // Throws NullPointerException with this message if bindActivity was not called.
            Objects.requireNonNull(activityRef,
                    "Please call bindActivity(Activity activity) in CountDownTask.Builder!");
            CountDownTask task = new CountDownTask();
            task.countryCode = countryCode;
            task.phone = phone;
            task.totalTime = totalTime;
            task.callbacks = callbacks;
            task.activityRef = activityRef;
            // Country code 62 with phone "812345678" gives "62-812345678". Tasks with the same
            // pair share one stored countdown.
            task.storageKey = new StringBuffer().append(countryCode).append("-").append(phone).toString();
            return task;
        }
    }
}
