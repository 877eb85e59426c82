/*
 * A plain holder for the fields of a service request response, with public fields plus a matching
 * getter and setter for each. WashWorkOrderId and Message use the same names as the JSON keys that
 * CampusServiceRequestActivity reads from the raw response.
 */
package com.evvolin.torvitro.campus_servicerequest;

public class RequestServiceMobile {

    public String SalesforceRecordId;

    public String SalesforceRecordUrl;

    public String SalesforceBaseUrl;

    public String WashWorkOrderId;

    public String Message;

    /**
     * status is the only primitive field, so it reads as 0 until setStatus is called, while the
     * String fields stay null.
     */
    public int status;

    public String getMessage() {
        return Message;
    }

    public String getSalesforceBaseUrl() {
        return SalesforceBaseUrl;
    }

    public String getSalesforceRecordId() {
        return SalesforceRecordId;
    }

    public String getSalesforceRecordUrl() {
        return SalesforceRecordUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getWashWorkOrderId() {
        return WashWorkOrderId;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setSalesforceBaseUrl(String salesforceBaseUrl) {
        SalesforceBaseUrl = salesforceBaseUrl;
    }

    public void setSalesforceRecordId(String salesforceRecordId) {
        SalesforceRecordId = salesforceRecordId;
    }

    public void setSalesforceRecordUrl(String salesforceRecordUrl) {
        SalesforceRecordUrl = salesforceRecordUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWashWorkOrderId(String washWorkOrderId) {
        WashWorkOrderId = washWorkOrderId;
    }
}
