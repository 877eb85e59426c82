/*
 * Carries a timer update as a message: an int tag from the TAG_ON_ constants that says which stage
 * fired, plus a flat list of RoomStatus entries, a list of parent strings and one RoomStatus. The
 * constructor and setters store the given lists by reference, with no copy, so later changes by
 * the sender are visible to the receiver.
 */
package com.evvolin.torvitro.models;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

public class HomeMachineTimerEvent {
    public static final int TAG_ON_TICK = 1;// 倒计时tick
    public static final int TAG_ON_FINISH = 2;// 机器洗衣倒计时完成，开始倒计时展示烘干机器
    public static final int TAG_ON_MACHINE_STARTING = 3;// 机器启动烘干进行中
    public static final int TAG_ON_DISPLAY_FINISHED = 5;// 机器完成显示了， 大公用空间需要展示完后一段时间之后再去掉这个机器
    /**
     * The tag values skip 4 and jump to 14, so they must be matched by value and cannot serve as
     * indexes.
     */
    public static final int TAG_ON_MACHINE_RUNNING = 14;

    private int tag;
    private List<RoomStatus> dataList;
    private List<String> parentList;
    private RoomStatus status;

    public HomeMachineTimerEvent(int tag, List<RoomStatus> dataList, List<String> parentList, RoomStatus status) {
        this.tag = tag;
        this.dataList = dataList;
        this.parentList = parentList;
        this.status = status;
    }

    public List<RoomStatus> getDataSet() {
        return dataList;
    }

    public void setDataSet(List<RoomStatus> dataList) {
        this.dataList = dataList;
    }

    public List<String> getParentList() {
        return parentList;
    }

    public void setParentList(List<String> parentList) {
        this.parentList = parentList;
    }

    public RoomStatus getStatus() {
        return status;
    }

    public void setStatus(RoomStatus status) {
        this.status = status;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * A marker annotation with source-only retention, so it is absent at runtime and cannot be
     * read by reflection.
     */
    @Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventTag {
    }
}
