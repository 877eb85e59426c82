/*
 * Receives the language list from the data key as an array and also offers it as a list.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class LanguageResponse {

    @SerializedName("data")
    private String[] lang;

    public String[] getLang() {
        return lang;
    }

    /**
     * Fixed-size view over lang itself, so add or remove throw, and a null lang throws
     * NullPointerException.
     */
    public List<String> getData() {
        return Arrays.asList(lang);
    }
}
