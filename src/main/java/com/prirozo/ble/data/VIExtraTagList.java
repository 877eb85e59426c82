/*
 * Holds a current and a pending profile name and a report count, each written and read through
 * plain setters and getters. Unlike COExtraTagList, it takes no byte block; callers fill it
 * themselves.
 */
package com.prirozo.ble.data;

public final class VIExtraTagList{

    /**
     * Tag numbers 1 to 3 name the three fields below.
     */
    public static final byte TAG_CURRENT_PROFILE_NAME = 1;
    public static final byte TAG_PENDING_PROFILE_NAME = 2;
    public static final byte TAG_READER_REPORT_NUM = 3;

    public String currentProfileName;
    public String pendingProfileName;
    public int readerReportNum;


    public String getCurrentProfileName(){
        return currentProfileName;
    }

    public String getPendingProfileName(){
        return pendingProfileName;
    }

    public int getReaderReportNum(){
        return readerReportNum;
    }

    public void setCurrentProfileName(String currentProfileName){
        this.currentProfileName = currentProfileName;
    }


    public void setPendingProfileName(String pendingProfileName){
        this.pendingProfileName = pendingProfileName;
    }


    public void setReaderReportNum(int readerReportNum){
        this.readerReportNum = readerReportNum;
    }
}
