package com.evvolin.torvitro.utils;

public class CMDUtil {

    /**
     * @param receiveData  received byte data
     * @param srcstartNum  SRC start index
     * @param srcocoNum    SRC character count
     * @return characters 2..8 of the SRC, or "" if it has 10 characters or fewer
     */
    public static String getSRC(byte[] receiveData,int srcstartNum,int srcocoNum) {
        new StringBuilder().append("onReceive: \u67090e").append(String.valueOf(receiveData[srcstartNum]));
        StringBuffer nsbSrcvalue = new StringBuffer();
        for (int i = 1; i <= srcocoNum; i++) {
            int icon = Integer.parseInt(String.valueOf(receiveData[srcstartNum + i + 1]));
            nsbSrcvalue.append((char) icon);
        }
        String  stringSRCvalue = "";
        if(nsbSrcvalue.length()>10){
            stringSRCvalue = nsbSrcvalue.toString().substring(2, 9);
        }
        new StringBuilder().append("srCode ").append(nsbSrcvalue.toString());
        return  stringSRCvalue;
    }
}
