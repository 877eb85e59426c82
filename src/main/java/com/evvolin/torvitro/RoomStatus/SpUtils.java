/*
 * Reads and writes small values in private SharedPreferences files named by Constant. These are
 * the policy and terms version strings, and in the CONFIG_WASH file the location name, the last
 * saved user id and one JSON-serialized WashStatusBySave per user id. Every write uses commit,
 * which writes synchronously and returns only after the data is stored, so it blocks the calling
 * thread.
 */
package com.evvolin.torvitro.RoomStatus;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvolin.torvitro.config.AppConfig;

import java.lang.reflect.Type;

public class SpUtils {

    /**
     * String getters here return an empty string when the key has never been written.
     */
    public static String getPPVersion(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.PP_VERSION, Context.MODE_PRIVATE);
        return sp.getString("PP_VERSION", "");
    }

    public static String getTCVersion(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.TC_VERSION, Context.MODE_PRIVATE);
        return sp.getString("TC_VERSION", "");
    }

    public static String getWashLocationName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.CONFIG_WASH, Context.MODE_PRIVATE);
        return sp.getString("locationName", "");
    }

    /**
     * Reads the JSON stored under the user id itself and converts it with Gson. An absent key
     * yields a null string, for which Gson returns null, so the method returns null; malformed
     * JSON makes Gson throw instead.
     */
    public static WashStatusBySave getWashStatusBySave(Context context, String finalSUserId) {
        SharedPreferences sp = context.getSharedPreferences(Constant.CONFIG_WASH, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sp.getString(finalSUserId, null);
        // TypeToken captures the target type; for this non-generic class WashStatusBySave.class
        // would resolve to the same type.
        Type type = new TypeToken<WashStatusBySave>() {
        }.getType();
        WashStatusBySave washStatusBySave = gson.fromJson(json, type);
        if (gson.fromJson(json, type) != null) {
            return washStatusBySave;
        } else {
            return null;
        }
    }

    public static String getWashUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.CONFIG_WASH, Context.MODE_PRIVATE);
        return sp.getString("sUserId", "");
    }

    public static void putPPVersion(Context context, String version) {
        SharedPreferences sp = context.getSharedPreferences(Constant.PP_VERSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("PP_VERSION", version);
        editor.commit();
    }

    public static void putTCVersion(Context context, String version) {
        SharedPreferences sp = context.getSharedPreferences(Constant.TC_VERSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("TC_VERSION", version);
        editor.commit();
    }

    public static void putWashLocationName(Context context, String locationName) {
        SharedPreferences sp = context.getSharedPreferences(Constant.CONFIG_WASH, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("locationName", locationName);
        editor.commit();
    }

    /**
     * Serializes the whole object and stores it under the user id, replacing the previous value.
     * It then records that user id under sUserId and the current AppConfig.LOCATION_NAME under
     * locationName, so one save makes three separate commits.
     */
    public static void putWashStatusBySave(Context context, WashStatusBySave washStatusBySave, String finalSUserId) {
        SharedPreferences sp = context.getSharedPreferences(Constant.CONFIG_WASH, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        String json = gson.toJson(washStatusBySave);
        editor.putString(finalSUserId, json);
        editor.commit();

        //更新SP中USERID作键，并且SP单独存储userid
        SpUtils.putWashUserId(context, finalSUserId);
        SpUtils.putWashLocationName(context, AppConfig.LOCATION_NAME);

    }

    /**
     * sUserId holds only the most recently saved user id, while each user's list stays under its
     * own key.
     */
    public static void putWashUserId(Context context, String userId) {
        SharedPreferences sp = context.getSharedPreferences(Constant.CONFIG_WASH, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("sUserId", userId);
        editor.commit();
    }
}
