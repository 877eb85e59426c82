/*
 * Reply of the announcement-detail request: the title, the date of its last change and the body.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

public class DetailMessageResponse {
    @SerializedName("title")
    private String title;
    @SerializedName("updated_time")
    private String updated_time;
    @SerializedName("body")
    private String body;

    public String getTitle() {
        return title;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public String getBody() {
        return body;
    }
}
