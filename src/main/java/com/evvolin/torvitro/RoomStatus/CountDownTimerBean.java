/*
 * Mutable holder pairing a total time with a pause flag; a new instance starts paused with zero
 * time unless the two-argument constructor sets both values.
 */
package com.evvolin.torvitro.RoomStatus;

public class CountDownTimerBean {
    private long totalTime;//总时间
    /**
     * Defaults to true, so the no-argument constructor gives a paused, not-yet-started state.
     */
    private boolean isPause = true;//计时是否未开启

    public CountDownTimerBean() {
    }

    public long getTotalTime() {
        return totalTime;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    @Override
    public String toString() {
        return "CountDownTimerBean{" +
                "totalTime=" + totalTime +
                ", isPause=" + isPause +
                '}';
    }

    public CountDownTimerBean(long totalTime, boolean isPause) {
        this.totalTime = totalTime;
        this.isPause = isPause;
    }
}
