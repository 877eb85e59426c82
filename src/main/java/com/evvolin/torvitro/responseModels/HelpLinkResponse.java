/*
 * Holds a help link reply. With no SerializedName marks, Gson's default naming makes link_url and
 * status the JSON keys, and status is numeric here.
 */
package com.evvolin.torvitro.responseModels;

public class HelpLinkResponse {

    private String link_url;
    private int status;

    public String getLink_url() {
        return link_url;
    }

    public int getStatus() {
        return status;
    }


    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
