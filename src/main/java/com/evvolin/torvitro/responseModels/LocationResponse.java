/*
 * Models the location lookup reply: status, a portal version string, one location object with its
 * feature flags, the rooms, nested payment method lists and a src value. Gson fills the nested
 * types from the annotated keys. The outer class then exposes most location fields through
 * one-line getters that forward to location, so callers rarely touch the nested object. Those
 * forwarders dereference location directly, so they need the reply to contain a location key. Only
 * getCbord_institution and getPointsOpen supply defaults, and only for values below location.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LocationResponse {

    @SerializedName("status")
    private String status;
    /**
     * Public unlike its neighbours, so it can be read directly as well as through
     * getLaundryPortalVersion.
     */
    @SerializedName("laundry_portal_version")
    public String laundryPortalVersion;
    @SerializedName("location")
    private Location location;
    @SerializedName("rooms")
    private List<Room> rooms;
    /**
     * Gson reads payment_method as an array of arrays, so each inner list is one group of methods,
     * kept in the grouping the reply sent.
     */
    @SerializedName("payment_method")
    private List<List<PaymentMethod>> paymentMethods;
    @SerializedName("src")
    private String src;

    /**
     * Like every location forwarder here, this throws NullPointerException if the reply had no
     * location object.
     */
    public String getBonusAbility() {
        return location.getBonusAbility();
    }

    public String getBtCapability() {
        return location.getBtCapability();
    }

    /**
     * Maps a missing cbord_institution to an empty string so callers can call string methods on
     * the result. For example, a null field returns "" while "abc" returns "abc".
     */
    public String getCbord_institution() {
        return location.getCbord_institution() == null ? "" : location.getCbord_institution();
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
     * Forwards the machine_selection_method value, stored in the field selectionMethode. The
     * getter name differs from both the key and the field.
     */
    public String getMethod() {
        return location.getSelectionMethode();
    }

    public String getMobilCapability() {
        return location.getMobilCapability();
    }

    public String getNewServer() {
        return location.getNewServer();
    }

    public String getOffline() {
        return location.getOffline();
    }

    public List<List<PaymentMethod>> getPaymentMethods() {
        return paymentMethods;
    }

    /**
     * Falls back to "0" only when the points object is absent. A points object without open still
     * returns null.
     */
    public String getPointsOpen() {
        Location.Points points = location.points;

        if (points == null) {
            return "0";
        } else {
            return points.getOpen();
        }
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

    // The location's service-request settings, which AppConfig.MOBILE_SERVICE_REQUEST holds
    public MobileService getMobileServiceRequest() {
        return location.mobileServiceRequest;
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
     * Lets callers replace the payment method groups after parsing. The given list is stored as
     * is, not copied.
     */
    public void setPaymentMethods(List<List<PaymentMethod>> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    /**
     * Non-static inner class holding the location keys. Gson fills it as the value of location,
     * and the outer getters forward to it. Flag fields such as sms_ability or offline are strings,
     * so callers compare text rather than booleans.
     */
    public class Location {
        @SerializedName("sitecode")
        public String siteCode;
        @SerializedName("zipcode")
        public String zipCode;
        @SerializedName("location_id")
        public String locationId;
        @SerializedName("location_name")
        public String locationName;
        /**
         * Nested object that is null when the reply has no points key, which getPointsOpen turns
         * into "0".
         */
        @SerializedName("points")
        public Points points;


        @SerializedName("sms_ability")
        public String smsAbility;
        @SerializedName("hide_refund")
        public String hideRefund;
        @SerializedName("google_ability")
        public String googleAbility;
        @SerializedName("bluetooth_capability")
        public String btCapability;
        @SerializedName("referal_ability")
        public String referalAbility;
        @SerializedName("service_only")
        public String serviceOnly;
        @SerializedName("uln")
        public String uln;
        @SerializedName("offline")
        public String offline;
        @SerializedName("machine_selection_method")
        public String selectionMethode;
        @SerializedName("cbord_institution")
        public String cbord_institution;
        @SerializedName("device_type")
        public String deviceType;
        @SerializedName("encryption")
        public String encryption;
        @SerializedName("new_server")
        public String newServer;
        @SerializedName("bonus_ability")
        public String bonusAbility;
        /**
         * The mobile_compatibility key is held in mobilCapability.
         */
        @SerializedName("mobile_compatibility")
        public String mobilCapability;
        @SerializedName("facebook_ability")
        public String facebookAbility;
        /**
         * MobileService object read from mobile_service_request and returned by the outer
         * getMobileServiceRequest.
         */
        @SerializedName("mobile_service_request")
        public MobileService mobileServiceRequest;


        public String getBonusAbility() {
            return bonusAbility;
        }

        public String getBtCapability() {
            return btCapability;
        }

        public String getCbord_institution() {
            return cbord_institution;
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

        public String getNewServer() {
            return newServer;
        }

        public String getOffline() {
            return offline;
        }

        public Points getPoints() {
            return points;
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
         * Setters exist only for cbord_institution, encryption, new_server, points and
         * service_only. Other location fields change only through their public fields.
         */
        public void setCbord_institution(String cbord_institution) {
            this.cbord_institution = cbord_institution;
        }

        public void setEncryption(String encryption) {
            this.encryption = encryption;
        }

        public void setNewServer(String newServer) {
            this.newServer = newServer;
        }

        public void setPoints(Points points) {
            this.points = points;
        }

        public void setServiceOnly(String serviceOnly) {
            this.serviceOnly = serviceOnly;
        }

        /**
         * Holds the open value of the points object, its only field.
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
     * Static, so Gson can build a room without a LocationResponse instance. Serializable lets a
     * room be written through Java serialization.
     */
    public static class Room implements Serializable, Comparable<Room> {

        /**
         * id and room_id are two separate keys. id fills roomId and room_id fills roomIdTrue, so
         * code needing the room_id value must use getRoomIdTrue.
         */
        @SerializedName("room_name")
        public String roomName;
        @SerializedName("id")
        public String roomId;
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

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setRoomIdTrue(String roomIdTrue) {
            this.roomIdTrue = roomIdTrue;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        /**
         * Lists all three fields for logging, and null fields print as null.
         */
        @Override
        public String toString() {
            return "Room{" +
                    "roomName='" + roomName + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", roomIdTrue='" + roomIdTrue + '\'' +
                    '}';
        }

        /**
         * Orders rooms by name ignoring case, so sorting puts "b" after "A". Rooms with the same
         * name compare equal even if their ids differ. A null roomName on either room throws
         * NullPointerException.
         */
        @Override
        public int compareTo(Room room) {
            return this.roomName.compareToIgnoreCase(room.roomName);
        }
    }

    /**
     * One payment option as sent under payment_method: name, payment, status, trans_type and an
     * optional info block.
     */
    public static class PaymentMethod {
        /**
         * String constants, so tests against them need equals, not ==.
         */
        public static final String WALLET_PRIROZO = "1";
        public static final String WALLET_TOUCH_NET = "3";
        public static final String WALLET_ATRIUM = "6";
        /**
         * The text values enable and disable, also to be compared with equals.
         */
        public static final String PAYMENT_ENABLE = "enable";
        public static final String PAYMENT_DISABLE = "disable";
        @SerializedName("info")
        private InfoBean info;
        @SerializedName("name")
        private String name;
        @SerializedName("payment")
        private String payment;
        @SerializedName("status")
        private String status;
        /**
         * The trans_type key is held in transType.
         */
        @SerializedName("trans_type")
        private String transType;

        public InfoBean getInfo() {
            return info;
        }

        public String getName() {
            return name;
        }

        public String getPayment() {
            return payment;
        }

        public String getStatus() {
            return status;
        }

        public String getTransType() {
            return transType;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTransType(String transType) {
            this.transType = transType;
        }

        /**
         * Extra details of a payment method. Without SerializedName marks, Gson's default naming
         * uses the camelCase field names, such as shortName and authUrl, as keys.
         */
        public static class InfoBean {

            private String name;
            private String shortName;
            private String programName;
            private String authType;
            private String authUrl;
            private String uuid;
            private String primaryColor;
            private String lastSuccess;
            private String lastFailure;
            /**
             * depositEnabled and the last success and failure values are strings as well, so any
             * parsing or comparison is left to callers.
             */
            private String depositEnabled;


            public String getAuthType() {
                return authType;
            }

            public String getAuthUrl() {
                return authUrl;
            }

            public String getDepositEnabled() {
                return depositEnabled;
            }

            public String getLastFailure() {
                return lastFailure;
            }

            public String getLastSuccess() {
                return lastSuccess;
            }

            public String getName() {
                return name;
            }

            public String getPrimaryColor() {
                return primaryColor;
            }

            public String getProgramName() {
                return programName;
            }

            public String getShortName() {
                return shortName;
            }

            public String getUuid() {
                return uuid;
            }

            public void setAuthType(String authType) {
                this.authType = authType;
            }

            public void setAuthUrl(String authUrl) {
                this.authUrl = authUrl;
            }

            public void setDepositEnabled(String depositEnabled) {
                this.depositEnabled = depositEnabled;
            }

            public void setLastFailure(String lastFailure) {
                this.lastFailure = lastFailure;
            }

            public void setLastSuccess(String lastSuccess) {
                this.lastSuccess = lastSuccess;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrimaryColor(String primaryColor) {
                this.primaryColor = primaryColor;
            }

            public void setProgramName(String programName) {
                this.programName = programName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }
}
