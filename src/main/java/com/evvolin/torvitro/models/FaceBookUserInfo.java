package com.evvolin.torvitro.models;

import com.google.gson.annotations.SerializedName;

/*
 * The Facebook Graph "me" object, read with Gson from the JSON of the Graph response. Only the
 * fields the sign-in screens read are kept.
 */
public class FaceBookUserInfo {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String userName;

    @SerializedName("email")
    public String email;
}
