/*
 * Reply of the select-language request, used both by the Retrofit callbacks (settings and
 * language screens, language repository) and by the Rx repository (sign-in screens).
 */
package com.evvolin.torvitro.models;

public class SelectLanguageResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
