/*
 * Holds one search result with read-only access. Every field, the coordinates and distance
 * included, is a String with a getter and no setter, so callers parse numbers themselves. A field
 * that was never filled stays null.
 */
package com.evvolin.torvitro.models;

/** One laundry location of the location search, as the vendor directory sends it. */
public class SelectLocationItem {
    private String location_name;
    private String src_codes;
    private String address_1;
    private String address_2;
    private String city;
    private String states;
    /**
     * Latitude, longitude and distance are text, not numbers. Convert them before using them for
     * map placement or sorting.
     */
    private String latitude;
    private String longitude;
    private String distance;

    public String getLocation_name() {
        return location_name;
    }

    public String getSrc_codes() {
        return src_codes;
    }

    public String getAddress_1() {
        return address_1;
    }

    public String getAddress_2() {
        return address_2;
    }

    public String getCity() {
        return city;
    }

    public String getStates() {
        return states;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDistance() {
        return distance;
    }
}
