/*
 * Saved record of one machine being tracked. It holds room id and name, label id, a customId
 * compared with LOCATION_ID_roomId_labelId, a booked flag, an obsolete flag and an absolute end
 * time.
 */
package com.evvolin.torvitro.RoomStatus;

public class WashStatus {

    /**
     * Stored with endTime, but NotificationService schedules and expires entries from endTime
     * alone.
     */
    private Long left_time;
    private String label_id;
    private String customId;
    private String roomId;
    private String roomName;

    /**
     * isBook is boxed and set through the constructor or setBook. isObsolete is primitive, so it
     * starts false and is not a constructor argument.
     */
    private Boolean isBook;
    private boolean isObsolete;
    /**
     * Epoch milliseconds, compared directly with System.currentTimeMillis() to decide when to
     * remind and when to drop the entry.
     */
    private Long endTime;  //计算时间点获取endtime

    public WashStatus(String label_id, Long left_time, Boolean isBook, String customId, Long endTime, String roomName, String roomId) {
        this.label_id = label_id;
        this.left_time = left_time;
        this.isBook = isBook;
        this.customId = customId;
        this.endTime = endTime;
        this.roomName = roomName;
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public boolean isObsolete() {
        return isObsolete;
    }

    public void setObsolete(boolean obsolete) {
        isObsolete = obsolete;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public Boolean getBook() {
        return isBook;
    }

    public void setBook(Boolean isBook) {
        this.isBook = isBook;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getLeft_time() {
        return left_time;
    }

    public void setLeft_time(Long left_time) {
        this.left_time = left_time;
    }
}
