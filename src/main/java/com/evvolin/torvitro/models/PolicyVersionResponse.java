/*
 * Holds a status and the privacy policy and terms versions as plain strings, with toString listing
 * all three on one line.
 */
package com.evvolin.torvitro.models;

public class PolicyVersionResponse {

    private String status;
    private String privacy_policy_version;
    private String terms_and_conditions_version;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrivacy_policy_version() {
        return privacy_policy_version;
    }

    public void setPrivacy_policy_version(String privacy_policy_version) {
        this.privacy_policy_version = privacy_policy_version;
    }

    public String getTerms_and_conditions_version() {
        return terms_and_conditions_version;
    }

    public void setTerms_and_conditions_version(String terms_and_conditions_version) {
        this.terms_and_conditions_version = terms_and_conditions_version;
    }

    /**
     * Each field is printed inside single quotes, so a null field appears as 'null', the same text
     * the string "null" would produce.
     */
    @Override
    public String toString() {
        return "PolicyVersionResponse{" +
                "status='" + status + '\'' +
                ", privacy_policy_version='" + privacy_policy_version + '\'' +
                ", terms_and_conditions_version='" + terms_and_conditions_version + '\'' +
                '}';
    }
}
