/*
 * Plain data holders that Gson fills from a reply carrying one location's settings, its rooms and
 * its payment methods, plus a status code, message and portal version at the top level. Gson
 * writes the fields directly by reflection, matching each JSON key to the @SerializedName value
 * or, where there is none, to the Java field name. The setters and getters are there for other
 * code, since Gson does not go through them. No method validates or converts a value: status is
 * parsed as an int, and everything else arrives as the raw String or list the reply held, with
 * absent keys left null. The only logic is the two "1" checks on Location.
 */
package com.evvolin.torvitro.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Deprecated
public final class LocationResponse {
    /**
     * Filled from the snake_case key in the annotation. The Java name can change freely, but the
     * annotation value must match the reply key exactly, or the field stays null with no error
     * raised.
     */
    @SerializedName("laundry_portal_version")
    private String laundryPortalVersion;
    /**
     * No annotation, so the key is the field name "location" itself, and renaming this field
     * silently stops it being filled. A JSON object here becomes a Location through its implicit
     * no-argument constructor, which works because Location is a static nested class.
     */
    private Location location;
    private String message;
    /**
     * Maps "payment_method" as an array of arrays of objects: [[{...},{...}],[{...}]] gives an
     * outer list of size 2 whose first inner list holds 2 PaymentMethod entries. A flat array of
     * objects here makes Gson throw JsonSyntaxException, because each outer element must itself be
     * an array.
     */
    @SerializedName("payment_method")
    private List<List<PaymentMethod>> paymentMethods;
    /**
     * Null, not empty, when the key is absent or JSON null, so callers must check before
     * iterating; an empty JSON array gives an empty list.
     */
    private List<Room> rooms;
    /**
     * A primitive int, so an absent key leaves 0 rather than null. Gson still accepts a quoted
     * number such as "200", but non-numeric text here makes deserialization throw.
     */
    private int status;

    /**
     * Getters hand back the stored values as parsed, with no defaults: null for absent object and
     * String fields, 0 for status.
     */
    public String getLaundryPortalVersion() {
        return laundryPortalVersion;
    }

    public Location getLocation() {
        return location;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it, or to any inner list, show
     * up in this object.
     */
    public List<List<PaymentMethod>> getPaymentMethods() {
        return paymentMethods;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Setters assign without checks or copies; Gson writes the fields directly and never calls
     * them.
     */
    public void setLaundryPortalVersion(String laundryPortalVersion) {
        this.laundryPortalVersion = laundryPortalVersion;
    }

    public void setLocation(final Location location) {
        this.location = location;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the caller's reference, so later edits to that list, or to its inner lists, are
     * visible through getPaymentMethods.
     */
    public void setPaymentMethods(List<List<PaymentMethod>> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setRooms(List<Room> rooms) {
        this.rooms = rooms;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Settings for a single location. Every field is a String, so numbers, flags and coordinates
     * all need parsing by the caller. Gson's String handling also takes a JSON number or boolean,
     * turning 2.5 into "2.5" and true into "true", but a JSON object or array in any of these
     * fields makes deserialization throw.
     */
    public static class Location {
        @SerializedName("adapt_trans") private String adaptTrans;

        @SerializedName("add_funds")
        private String addFunds;
        /**
         * No annotation, so the JSON key is the field name "amount" itself; the same holds for
         * coupon, encryption, offline and uln, and renaming any of them breaks the mapping unless
         * an annotation is added.
         */
        private String amount;

        /**
         * One String despite the name, so the reply must send a scalar here and a JSON array would
         * make Gson throw; any splitting into items is left to the caller. The same applies to
         * creditList and refillAmountList.
         */
        @SerializedName("amount_list")
        private String amountList;

        @SerializedName("app_trans")
        private String appTrans;

        @SerializedName("apple_id_login")
        private String appleIDLogin;

        @SerializedName("atrium_api_url")
        private String atriumAPIUrl;

        @SerializedName("atrium_account")
        private String atriumAccount;

        @SerializedName("atrium_apple_credential_key")
        private String atriumAppleCredentialKey;

        @SerializedName("atrium_apple_wallet_key")
        private String atriumAppleWalletKey;

        @SerializedName("atrium_campus_id_attribute_name")
        private String atriumCampusIDAttributeName;

        @SerializedName("atrium_card")
        private String atriumCard;

        @SerializedName("atrium_card_key")
        private String atriumCardKey;

        @SerializedName("atrium_google_pay_key")
        private String atriumGooglePayKey;

        @SerializedName("atrium_wallet_alias")
        private String atriumWalletAlias;

        @SerializedName("bluetooth_capability") private String bluetoothCapability;

        @SerializedName("bonus_ability")
        private String bonusAbility;

        @SerializedName("branch_id")
        private String branchID;

        @SerializedName("coin_trans")
        private String coinTrans;

        @SerializedName("convenience_fee")
        private String convenienceFee;
        private String coupon;

        /**
         * Timestamps stay unparsed text with no format check, as do deletedAt and updatedAt, so
         * converting to a date type happens in the caller and fails there on an unexpected format.
         */
        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("credit_list")
        private String creditList;

        @SerializedName("credit_trans")
        private String creditTrans;

        @SerializedName("deleted_at")
        private String deletedAt;

        @SerializedName("device_type")
        private String deviceType;
        private String encryption;

        /**
         * Read by isFacebookLoginButtonShouldVisible, which counts only the exact text "1" as on.
         */
        @SerializedName("facebook_ability")
        private String facebookAbility;

        /**
         * Read by isGoogleLoginButtonShouldVisible under the same exact-"1" rule.
         */
        @SerializedName("google_ability")
        private String googleAbility;

        /**
         * Coordinates stay text, as gpsLon does. Double.parseDouble is needed before any
         * arithmetic; it throws NumberFormatException on non-numeric text and NullPointerException
         * when the key was absent.
         */
        @SerializedName("gps_lat")
        private String gpsLat;

        @SerializedName("gps_lon")
        private String gpsLon;

        /**
         * Flag-like text with no helper method, so unlike the two login checks, each caller
         * decides which values count as on.
         */
        @SerializedName("hide_refund")
        private String hideRefund;

        @SerializedName("prirozo_wallet")
        private String prirozoWallet;

        @SerializedName("prirozo_wallet_alias")
        private String prirozoWalletAlias;

        @SerializedName("laundry_card_price")
        private String laundryCardPrice;

        /**
         * Shares its key name "location_id" with Room.locationID, but the two are filled
         * independently from their own JSON objects.
         */
        @SerializedName("location_id")
        private String locationID;

        @SerializedName("location_mode")
        private String locationMode;

        @SerializedName("location_name")
        private String locationName;

        @SerializedName("machine_selection_method") private String machineSelectionMethod;

        @SerializedName("max_top_up_amount")
        private String maxTopUpAmount;

        /**
         * Filled from "max_account_balance", a key that does not match the Java name; the getter
         * and setter follow the Java name, so searching the code for the JSON key finds only this
         * annotation.
         */
        @SerializedName("max_account_balance")
        private String maxTopUpBalance;

        @SerializedName("mobile_compatibility")
        private String mobileCompatibility;

        @SerializedName("occupy_status")
        private String occupyStatus;
        private String offline;

        @SerializedName("payment_type")
        private String paymentType;

        @SerializedName("purchase_value_code")
        private String purchaseValueCode;

        @SerializedName("referal_ability")
        private String referalAbility;

        @SerializedName("refill_amount_list")
        private String refillAmountList;

        @SerializedName("server_node")
        private String serverNode;

        @SerializedName("service_only")
        private String serviceOnly;

        /**
         * The reply key "sitecode" has no underscore, unlike most keys here; the annotation is
         * what lets the Java name stay camel case.
         */
        @SerializedName("sitecode")
        private String siteCode;

        @SerializedName("sms_ability") private String smsAbility;

        @SerializedName("start_app_ad")
        private String startAppAD;

        @SerializedName("start_app_level") private String startAppLevel;

        @SerializedName("start_machine")
        private String startMachine;

        @SerializedName("support_amusement")
        private String supportAmusement;

        @SerializedName("support_transact_card")
        private String supportTransactCard;

        @SerializedName("technician_email")
        private String technicianEmail;

        @SerializedName("terminal_multilingual") private String terminalMultilingual;

        @SerializedName("touchnet_api_url")
        private String touchNetAPIUrl;

        @SerializedName("touchnet_operator_id")
        private String touchNetOperatorID;

        @SerializedName("touchnet_operator_password")
        private String touchNetOperatorPassword;

        @SerializedName("touchnet_terminal_id")
        private String touchNetTerminalID;

        @SerializedName("touchnet_terminal_type")
        private String touchNetTerminalType;

        @SerializedName("touchnet_wallet")
        private String touchNetWallet;

        @SerializedName("touchnet_wallet_alias")
        private String touchNetWalletAlias;

        @SerializedName("trans_type")
        private String transType;

        @SerializedName("transact_encrypted_package")
        private String transactEncryptedPackage;

        @SerializedName("transact_institution_route_id")
        private String transactInstitutionRouteID;

        @SerializedName("transact_magstripe")
        private String transactMagstripe;

        @SerializedName("transact_offline")
        private String transactOffline;
        private String uln;

        @SerializedName("updated_at")
        private String updatedAt;

        @SerializedName("value_trans")
        private String valueTrans;

        @SerializedName("vendor_key")
        private String vendorKey;

        @SerializedName("verification_avs")
        private String verificationAVS;

        /**
         * Declared public, unlike every other instance field in this class, so other code can read
         * or assign it directly without getZipCode or setZipCode.
         */
        @SerializedName("zipcode")
        public String zipCode;

        /**
         * Each getter returns the stored text unchanged: null when the reply lacked the key or
         * sent JSON null, otherwise the exact characters received.
         */
        public String getAdaptTrans() {
            return adaptTrans;
        }

        public String getAddFunds() {
            return addFunds;
        }

        public String getAmount() {
            return amount;
        }

        public String getAmountList() {
            return amountList;
        }

        public String getAppTrans() {
            return appTrans;
        }

        public String getAppleIDLogin() {
            return appleIDLogin;
        }

        public String getAtriumAPIUrl() {
            return atriumAPIUrl;
        }

        public String getAtriumAccount() {
            return atriumAccount;
        }

        public String getAtriumAppleCredentialKey() {
            return atriumAppleCredentialKey;
        }

        public String getAtriumAppleWalletKey() {
            return atriumAppleWalletKey;
        }

        public String getAtriumCampusIDAttributeName() {
            return atriumCampusIDAttributeName;
        }

        public String getAtriumCard() {
            return atriumCard;
        }

        public String getAtriumCardKey() {
            return atriumCardKey;
        }

        public String getAtriumGooglePayKey() {
            return atriumGooglePayKey;
        }

        public String getAtriumWalletAlias() {
            return atriumWalletAlias;
        }

        public String getBluetoothCapability() {
            return bluetoothCapability;
        }

        public String getBonusAbility() {
            return bonusAbility;
        }

        public String getBranchID() {
            return branchID;
        }

        public String getCoinTrans() {
            return coinTrans;
        }

        public String getConvenienceFee() {
            return convenienceFee;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreditList() {
            return creditList;
        }

        public String getCreditTrans() {
            return creditTrans;
        }

        public String getDeletedAt() {
            return deletedAt;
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

        public String getGpsLat() {
            return gpsLat;
        }

        public String getGpsLon() {
            return gpsLon;
        }

        public String getHideRefund() {
            return hideRefund;
        }

        public String getPrirozoWallet() {
            return prirozoWallet;
        }

        public String getPrirozoWalletAlias() {
            return prirozoWalletAlias;
        }

        public String getLaundryCardPrice() {
            return laundryCardPrice;
        }

        public String getLocationID() {
            return locationID;
        }

        public String getLocationMode() {
            return locationMode;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getMachineSelectionMethod() {
            return machineSelectionMethod;
        }

        public String getMaxTopUpAmount() {
            return maxTopUpAmount;
        }

        public String getMaxTopUpBalance() {
            return maxTopUpBalance;
        }

        public String getMobileCompatibility() {
            return mobileCompatibility;
        }

        public String getOccupyStatus() {
            return occupyStatus;
        }

        public String getOffline() {
            return offline;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getPurchaseValueCode() {
            return purchaseValueCode;
        }

        public String getReferalAbility() {
            return referalAbility;
        }

        public String getRefillAmountList() {
            return refillAmountList;
        }

        public String getServerNode() {
            return serverNode;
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

        public String getStartAppAD() {
            return startAppAD;
        }

        public String getStartAppLevel() {
            return startAppLevel;
        }

        public String getStartMachine() {
            return startMachine;
        }

        public String getSupportAmusement() {
            return supportAmusement;
        }

        public String getSupportTransactCard() {
            return supportTransactCard;
        }

        public String getTechnicianEmail() {
            return technicianEmail;
        }

        public String getTerminalMultilingual() {
            return terminalMultilingual;
        }

        public String getTouchNetAPIUrl() {
            return touchNetAPIUrl;
        }

        public String getTouchNetOperatorID() {
            return touchNetOperatorID;
        }

        public String getTouchNetOperatorPassword() {
            return touchNetOperatorPassword;
        }

        public String getTouchNetTerminalID() {
            return touchNetTerminalID;
        }

        public String getTouchNetTerminalType() {
            return touchNetTerminalType;
        }

        public String getTouchNetWallet() {
            return touchNetWallet;
        }

        public String getTouchNetWalletAlias() {
            return touchNetWalletAlias;
        }

        public String getTransType() {
            return transType;
        }

        public String getTransactEncryptedPackage() {
            return transactEncryptedPackage;
        }

        public String getTransactInstitutionRouteID() {
            return transactInstitutionRouteID;
        }

        public String getTransactMagstripe() {
            return transactMagstripe;
        }

        public String getTransactOffline() {
            return transactOffline;
        }

        public String getUln() {
            return uln;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getValueTrans() {
            return valueTrans;
        }

        public String getVendorKey() {
            return vendorKey;
        }

        public String getVerificationAVS() {
            return verificationAVS;
        }

        public String getZipCode() {
            return zipCode;
        }

        /**
         * The literal is on the left so a null field gives false instead of a
         * NullPointerException. Only the exact text "1" yields true, so "0", "true", " 1" or a
         * missing key all give false. A JSON number 1 also gives true, since Gson stores it as
         * "1", but 1.0 is stored as "1.0" and gives false.
         */
        public boolean isFacebookLoginButtonShouldVisible() {
            return "1".equals(facebookAbility);
        }
        /**
         * Same rule as isFacebookLoginButtonShouldVisible, applied to googleAbility: exactly "1"
         * is true, anything else including null is false.
         */
        public boolean isGoogleLoginButtonShouldVisible() {
            return "1".equals(googleAbility);
        }

        /**
         * Setters store the argument as given, with no trimming or null check; Gson fills Location
         * through its fields, so these matter only to code that builds or edits one by hand.
         */
        public void setAdaptTrans(final String adaptTrans) {
            this.adaptTrans = adaptTrans;
        }

        public void setAddFunds(final String addFunds) {
            this.addFunds = addFunds;
        }

        public void setAmount(final String amount) {
            this.amount = amount;
        }

        public void setAmountList(final String amountList) {
            this.amountList = amountList;
        }

        public void setAppTrans(final String appTrans) {
            this.appTrans = appTrans;
        }

        public void setAppleIDLogin(String appleIDLogin) {
            this.appleIDLogin = appleIDLogin;
        }

        public void setAtriumAPIUrl(String atriumAPIUrl) {
            this.atriumAPIUrl = atriumAPIUrl;
        }

        public void setAtriumAccount(String atriumAccount) {
            this.atriumAccount = atriumAccount;
        }

        public void setAtriumAppleCredentialKey(String atriumAppleCredentialKey) {
            this.atriumAppleCredentialKey = atriumAppleCredentialKey;
        }

        public void setAtriumAppleWalletKey(String atriumAppleWalletKey) {
            this.atriumAppleWalletKey = atriumAppleWalletKey;
        }

        public void setAtriumCampusIDAttributeName(String atriumCampusIDAttributeName) {
            this.atriumCampusIDAttributeName = atriumCampusIDAttributeName;
        }

        public void setAtriumCard(String atriumCard) {
            this.atriumCard = atriumCard;
        }

        public void setAtriumCardKey(String atriumCardKey) {
            this.atriumCardKey = atriumCardKey;
        }

        public void setAtriumGooglePayKey(String atriumGooglePayKey) {
            this.atriumGooglePayKey = atriumGooglePayKey;
        }

        public void setAtriumWalletAlias(String atriumWalletAlias) {
            this.atriumWalletAlias = atriumWalletAlias;
        }

        public void setBluetoothCapability(String bluetoothCapability) {
            this.bluetoothCapability = bluetoothCapability;
        }

        public void setBonusAbility(String bonusAbility) {
            this.bonusAbility = bonusAbility;
        }

        public void setBranchID(String branchID) {
            this.branchID = branchID;
        }

        public void setCoinTrans(final String coinTrans) {
            this.coinTrans = coinTrans;
        }

        public void setConvenienceFee(String convenienceFee) {
            this.convenienceFee = convenienceFee;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCreditList(String creditList) {
            this.creditList = creditList;
        }

        public void setCreditTrans(String creditTrans) {
            this.creditTrans = creditTrans;
        }

        public void setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setEncryption(String encryption) {
            this.encryption = encryption;
        }

        /**
         * Passing "1" makes isFacebookLoginButtonShouldVisible return true; any other value,
         * including null, makes it false.
         */
        public void setFacebookAbility(String facebookAbility) {
            this.facebookAbility = facebookAbility;
        }

        /**
         * Passing "1" makes isGoogleLoginButtonShouldVisible return true; anything else makes it
         * false.
         */
        public void setGoogleAbility(String googleAbility) {
            this.googleAbility = googleAbility;
        }

        public void setGpsLat(String gpsLat) {
            this.gpsLat = gpsLat;
        }

        public void setGpsLon(String gpsLon) {
            this.gpsLon = gpsLon;
        }

        public void setHideRefund(String hideRefund) {
            this.hideRefund = hideRefund;
        }

        public void setPrirozoWallet(String prirozoWallet) {
            this.prirozoWallet = prirozoWallet;
        }

        public void setPrirozoWalletAlias(String prirozoWalletAlias) {
            this.prirozoWalletAlias = prirozoWalletAlias;
        }

        public void setLaundryCardPrice(String laundryCardPrice) {
            this.laundryCardPrice = laundryCardPrice;
        }

        public void setLocationID(String locationID) {
            this.locationID = locationID;
        }

        public void setLocationMode(String locationMode) {
            this.locationMode = locationMode;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public void setMachineSelectionMethod(String machineSelectionMethod) {
            this.machineSelectionMethod = machineSelectionMethod;
        }

        public void setMaxTopUpAmount(String maxTopUpAmount) {
            this.maxTopUpAmount = maxTopUpAmount;
        }

        /**
         * Writes the field that Gson fills from "max_account_balance".
         */
        public void setMaxTopUpBalance(String maxTopUpBalance) {
            this.maxTopUpBalance = maxTopUpBalance;
        }

        public void setMobileCompatibility(String mobileCompatibility) {
            this.mobileCompatibility = mobileCompatibility;
        }

        public void setOccupyStatus(String occupyStatus) {
            this.occupyStatus = occupyStatus;
        }

        public void setOffline(String offline) {
            this.offline = offline;
        }

        public void setPaymentType(final String paymentType) {
            this.paymentType = paymentType;
        }

        public void setPurchaseValueCode(String purchaseValueCode) {
            this.purchaseValueCode = purchaseValueCode;
        }

        public void setReferalAbility(String referalAbility) {
            this.referalAbility = referalAbility;
        }

        public void setRefillAmountList(String refillAmountList) {
            this.refillAmountList = refillAmountList;
        }

        public void setServerNode(String serverNode) {
            this.serverNode = serverNode;
        }

        public void setServiceOnly(String serviceOnly) {
            this.serviceOnly = serviceOnly;
        }

        public void setSiteCode(final String siteCode) {
            this.siteCode = siteCode;
        }

        public void setSmsAbility(String smsAbility) {
            this.smsAbility = smsAbility;
        }

        public void setStartAppAD(String startAppAD) {
            this.startAppAD = startAppAD;
        }

        public void setStartAppLevel(String startAppLevel) {
            this.startAppLevel = startAppLevel;
        }

        public void setStartMachine(String startMachine) {
            this.startMachine = startMachine;
        }

        public void setSupportAmusement(String supportAmusement) {
            this.supportAmusement = supportAmusement;
        }

        public void setSupportTransactCard(String supportTransactCard) {
            this.supportTransactCard = supportTransactCard;
        }

        public void setTechnicianEmail(String technicianEmail) {
            this.technicianEmail = technicianEmail;
        }

        public void setTerminalMultilingual(String terminalMultilingual) {
            this.terminalMultilingual = terminalMultilingual;
        }

        public void setTouchNetAPIUrl(String touchNetAPIUrl) {
            this.touchNetAPIUrl = touchNetAPIUrl;
        }

        public void setTouchNetOperatorID(String touchNetOperatorID) {
            this.touchNetOperatorID = touchNetOperatorID;
        }

        public void setTouchNetOperatorPassword(String touchNetOperatorPassword) {
            this.touchNetOperatorPassword = touchNetOperatorPassword;
        }

        public void setTouchNetTerminalID(String touchNetTerminalID) {
            this.touchNetTerminalID = touchNetTerminalID;
        }

        public void setTouchNetTerminalType(String touchNetTerminalType) {
            this.touchNetTerminalType = touchNetTerminalType;
        }

        public void setTouchNetWallet(String touchNetWallet) {
            this.touchNetWallet = touchNetWallet;
        }

        public void setTouchNetWalletAlias(String touchNetWalletAlias) {
            this.touchNetWalletAlias = touchNetWalletAlias;
        }

        public void setTransType(final String transType) {
            this.transType = transType;
        }

        public void setTransactEncryptedPackage(String transactEncryptedPackage) {
            this.transactEncryptedPackage = transactEncryptedPackage;
        }

        public void setTransactInstitutionRouteID(String transactInstitutionRouteID) {
            this.transactInstitutionRouteID = transactInstitutionRouteID;
        }

        public void setTransactMagstripe(String transactMagstripe) {
            this.transactMagstripe = transactMagstripe;
        }

        public void setTransactOffline(String transactOffline) {
            this.transactOffline = transactOffline;
        }

        public void setUln(String uln) {
            this.uln = uln;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setValueTrans(String valueTrans) {
            this.valueTrans = valueTrans;
        }

        public void setVendorKey(String vendorKey) {
            this.vendorKey = vendorKey;
        }

        public void setVerificationAVS(String verificationAVS) {
            this.verificationAVS = verificationAVS;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
    }

    /**
     * One entry of the nested payment list. Its fields map by Java name except transType, which
     * uses the same "trans_type" key name as Location.transType. Being a static nested class, it
     * can be built by Gson without an outer LocationResponse instance.
     */
    public static class PaymentMethod {
        /**
         * Codes are held as String, not int, so any comparison needs String.equals: "1".equals(x)
         * is true for the text "1" but never for an Integer 1.
         */
        public static final String WALLET_PRIROZO = "1";
        public static final String WALLET_TOUCH_NET = "3";
        public static final String WALLET_ATRIUM = "6";

        /**
         * Lowercase literals; String.equals is case-sensitive, so "Enable" would not match
         * PAYMENT_ENABLE without equalsIgnoreCase.
         */
        public static final String PAYMENT_ENABLE = "enable";
        public static final String PAYMENT_DISABLE = "disable";

        /**
         * No annotations on these three fields, so the keys are exactly "name", "payment" and
         * "status"; status here is a String, unlike the int status of the outer reply.
         */
        private String name;
        private String payment;
        private String status;

        @SerializedName("trans_type")
        private String transType;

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
    }

    /**
     * One room of the location, with every value held as text, including the machine range bounds
     * and identifiers; Gson fills it under the same field-and-annotation rules as Location.
     */
    public static class Room {
        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("deleted_at")
        private String deletedAt;
        /**
         * Keyed "id" by field name and kept apart from roomID, which comes from "room_id"; nothing
         * here links one to the other.
         */
        private String id;

        @SerializedName("location_id")
        private String locationID;

        /**
         * Held as text, as is machineRangeMin, so comparing bounds as Strings goes by characters:
         * "10".compareTo("9") is negative, placing 10 before 9. Numeric order needs
         * Integer.parseInt on both sides, which throws NumberFormatException on non-digit text.
         */
        @SerializedName("machine_range_max")
        private String machineRangeMax;

        @SerializedName("machine_range_min")
        private String machineRangeMin;
        /**
         * Keyed "range" by field name, while rangeType comes from "range_type".
         */
        private String range;

        @SerializedName("range_type")
        private String rangeType;

        @SerializedName("room_id")
        private String roomID;

        @SerializedName("room_name")
        private String roomName;

        /**
         * Filled from "router_number"; the shorter Java name affects only code, not the JSON.
         */
        @SerializedName("router_number")
        private String routerNum;

        @SerializedName("updated_at")
        private String updatedAt;

        /**
         * The key "uvid" is all lowercase while the Java name capitalizes ID; the annotation
         * bridges the two.
         */
        @SerializedName("uvid")
        private String uvID;

        /**
         * Getters return the raw text, null when the reply omitted the key.
         */
        public String getCreatedAt() {
            return createdAt;
        }

        public String getDeletedAt() {
            return deletedAt;
        }

        public String getId() {
            return id;
        }

        public String getLocationID() {
            return locationID;
        }

        public String getMachineRangeMax() {
            return machineRangeMax;
        }

        public String getMachineRangeMin() {
            return machineRangeMin;
        }

        public String getRange() {
            return range;
        }

        public String getRangeType() {
            return rangeType;
        }

        public String getRoomID() {
            return roomID;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRouterNum() {
            return routerNum;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUvID() {
            return uvID;
        }

        /**
         * Setters only assign; Gson fills Room through its fields, so these serve code that builds
         * a Room by hand.
         */
        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLocationID(String locationID) {
            this.locationID = locationID;
        }

        public void setMachineRangeMax(String machineRangeMax) {
            this.machineRangeMax = machineRangeMax;
        }

        public void setMachineRangeMin(String machineRangeMin) {
            this.machineRangeMin = machineRangeMin;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public void setRangeType(String rangeType) {
            this.rangeType = rangeType;
        }

        public void setRoomID(String roomID) {
            this.roomID = roomID;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setRouterNum(String routerNum) {
            this.routerNum = routerNum;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUvID(String uvID) {
            this.uvID = uvID;
        }
    }

}
