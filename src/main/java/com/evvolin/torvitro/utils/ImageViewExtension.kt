/*
 * ImageView extensions that load an image through Glide from a Uri, a URL string, a drawable
 * resource or a raw base64 payload. All of them use the same placeholder while loading and the
 * same broken-image drawable on failure. A generic toast extension shows any value's text.
 */
package com.evvolin.torvitro.utils

import android.net.Uri
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evvolin.torvitro.MyApplication
import com.evvolin.torvitro.R

fun ImageView.loadImage(uri: Uri?) {
    // The placeholder shows while loading, and the error drawable replaces it if the load fails.
    val requestOption = RequestOptions()
            .placeholder(R.drawable.ic_image_default)
            .error(R.drawable.ic_image_default_broken)
    // Glide.with(this) ties the request to the view's lifecycle, and into(this) replaces any
    // earlier request on this view.
    Glide.with(this)
            .load(uri)
            .apply(requestOption)
            .into(this)
}

fun ImageView.loadImage(url: String?) {
    val requestOption = RequestOptions()
            .placeholder(R.drawable.ic_image_default)
            .error(R.drawable.ic_image_default_broken)
    Glide.with(this)
            .load(url)
            .apply(requestOption)
            .into(this)
}

fun ImageView.loadImage(@DrawableRes resID: Int) {
    val requestOption = RequestOptions()
            .placeholder(R.drawable.ic_image_default)
            .error(R.drawable.ic_image_default_broken)
    Glide.with(this)
        .load(resID)
        .apply(requestOption)
        .into(this)
}

/**
 * "data:image/jpg;base64,$base64"
 */
fun ImageView.loadBase64Image(base64: String) {
    val requestOption = RequestOptions()
        .placeholder(R.drawable.ic_image_default)
        .error(R.drawable.ic_image_default_broken)
    // The caller must pass only the base64 payload; a string that already starts with "data:"
    // would get the prefix twice. The image/jpg type is always declared.
    Glide.with(this)
        .load("data:image/jpg;base64,$base64")
        .apply(requestOption)
        .into(this)
}

/**
 * 测试toast
 */
fun <T> T.toast() {
    // The application context lets this run without an Activity; a null receiver shows the text
    // "null".
    Toast.makeText(MyApplication.getInstance(), this.toString(), Toast.LENGTH_SHORT).show()
}
