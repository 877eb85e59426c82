package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

public class LanguageResponse {

    @SerializedName("data")
    private String[] lang;

    public String[] getLang() {
        return lang;
    }
}
