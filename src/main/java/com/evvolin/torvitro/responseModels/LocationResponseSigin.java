/*
 * Models a location reply without payment methods: status, portal version, one location object
 * with feature flags, rooms and src. Gson fills the nested types from the annotated keys, and the
 * outer getters forward to location. Each forwarder therefore needs the reply to contain a
 * location key, or it throws NullPointerException. Its Location and Room are separate classes from
 * those in LocationResponse, so values cannot be passed between the two without copying.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LocationResponseSigin {

    @SerializedName("status")
    private String status;
    @SerializedName("laundry_portal_version")
    public String laundryPortalVersion;
    @SerializedName("location")
    private Location location;
    @SerializedName("rooms")
    private List<Room> rooms;
    @SerializedName("src")
    private String src;

    public String getBonusAbility() {
        return location.getBonusAbility();
    }

    public String getBtCapability() {
        return location.getBtCapability();
    }

    public String getDeviceType() {
        return location.getDeviceType();
    }

    public String getEncryption() {
        return location.getEncryption();
    }

    public String getFacebookAbility() {
        return location.getFacebookAbility();
    }

    public String getGoogleAbility() {
        return location.getGoogleAbility();
    }

    public String getHideRefund() {
        return location.getHideRefund();
    }

    public String getLaundryPortalVersion() {
        return laundryPortalVersion;
    }

    public String getLocationId() {
        return location.getLocationId();
    }

    public String getLocationName() {
        return location.getLocationName();
    }

    /**
     * Returns the machine_selection_method value, stored as selectionMethode.
     */
    public String getMethod() {
        return location.getSelectionMethode();
    }

    public String getMobilCapability() {
        return location.getMobilCapability();
    }

    public String getOffline() {
        return location.getOffline();
    }

    /**
     * Reads open through location and its points object with no fallback, so both must be present.
     * A reply without points makes this throw NullPointerException.
     */
    public String getPointsOpen() {
        return location.points.getOpen();
    }

    public String getReferalAbility() {
        return location.getReferalAbility();
    }

    public List<Room> getRooms() {
        return rooms;
    }

    public String getServiceOnly() {
        return location.getServiceOnly();
    }

    public String getSiteCode() {
        return location.getSiteCode();
    }

    public String getSmsAbility() {
        return location.getSmsAbility();
    }

    public String getSrc() {
        return src;
    }

    public String getUln() {
        return location.getUln();
    }

    public String getZipCode() {
        return location.getZipCode();
    }

    /**
     * Non-static inner class built by Gson from the location value. It has no cbord_institution,
     * new_server or mobile_service_request fields, so those keys are not read here.
     */
    public class Location {
        @SerializedName("sms_ability")
        public String smsAbility;
        @SerializedName("facebook_ability")
        public String facebookAbility;
        @SerializedName("referal_ability")
        public String referalAbility;
        @SerializedName("hide_refund")
        public String hideRefund;
        @SerializedName("location_id")
        public String locationId;
        @SerializedName("zipcode")
        public String zipCode;
        @SerializedName("google_ability")
        public String googleAbility;
        @SerializedName("points")
        public Points points;
        @SerializedName("bluetooth_capability")
        public String btCapability;
        @SerializedName("encryption")
        public String encryption;
        @SerializedName("bonus_ability")
        public String bonusAbility;
        @SerializedName("mobile_compatibility")
        public String mobilCapability;
        @SerializedName("sitecode")
        public String siteCode;
        @SerializedName("machine_selection_method")
        public String selectionMethode;
        @SerializedName("location_name")
        public String locationName;
        @SerializedName("device_type")
        public String deviceType;
        @SerializedName("service_only")
        public String serviceOnly;

        public String getBonusAbility() {
            return bonusAbility;
        }

        public String getBtCapability() {
            return btCapability;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getEncryption() {
            return encryption;
        }

        public String getFacebookAbility() {
            return facebookAbility;
        }

        public String getGoogleAbility() {
            return googleAbility;
        }

        public String getHideRefund() {
            return hideRefund;
        }

        public String getLocationId() {
            return locationId;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getMobilCapability() {
            return mobilCapability;
        }

        public String getOffline() {
            return offline;
        }

        public String getReferalAbility() {
            return referalAbility;
        }

        public String getSelectionMethode() {
            return selectionMethode;
        }

        public String getServiceOnly() {
            return serviceOnly;
        }

        public String getSiteCode() {
            return siteCode;
        }

        public String getSmsAbility() {
            return smsAbility;
        }

        public String getUln() {
            return uln;
        }

        public String getZipCode() {
            return zipCode;
        }

        /**
         * Only encryption and service_only have setters here. Other fields change only through
         * their public fields.
         */
        public void setEncryption(String encryption) {
            this.encryption = encryption;
        }

        public void setServiceOnly(String serviceOnly) {
            this.serviceOnly = serviceOnly;
        }

        /**
         * Declared after the methods. Gson maps offline and uln by annotation, so their place in
         * the class does not matter.
         */
        @SerializedName("offline")
        public String offline;


        @SerializedName("uln")
        public String uln;

        /**
         * Holds the open value read by the outer getPointsOpen.
         */
        public class Points {

            @SerializedName("open")
            public String open;

            public String getOpen() {
                return open;
            }

            public void setOpen(String open) {
                this.open = open;
            }

        }
    }

    /**
     * Non-static inner class, unlike the static LocationResponse.Room. It has no setters and does
     * not implement Comparable, so these rooms have no natural order for sorting.
     */
    public class Room implements Serializable {

        /**
         * id fills roomId and room_id fills roomIdTrue, because they are distinct keys.
         */
        @SerializedName("id")
        public String roomId;
        @SerializedName("room_name")
        public String roomName;
        @SerializedName("room_id")
        public String roomIdTrue;

        public String getRoomId() {
            return roomId;
        }

        public String getRoomIdTrue() {
            return roomIdTrue;
        }

        public String getRoomName() {
            return roomName;
        }

        /**
         * Prints all three fields, with null ones shown as null.
         */
        @Override
        public String toString() {
            return "Room{" +
                    "roomName='" + roomName + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", roomIdTrue='" + roomIdTrue + '\'' +
                    '}';
        }
    }
}
