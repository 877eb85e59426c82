/*
 * Encrypted reply of the key, vend and balance requests: message is the payload (a key, or
 * ciphertext for the request's own key); error_type "2" means the server rejected the public key.
 */
package com.evvolin.torvitro.api.data;

import com.google.gson.annotations.SerializedName;

public final class EncryptResponse {
    private String message;

    @SerializedName("error_type")
    private String errorType;

    public String getMessage() {
        return message;
    }

    public String getErrorType() {
        return errorType;
    }
}
