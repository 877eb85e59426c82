/*
 * Binds a native ad layout whose root is a ConstraintLayout, exposing sixteen child views as final
 * fields: media, two rating bars, a call-to-action button, an app icon, the NativeAdView, several
 * text views and four plain Views. The inflate overloads create the root from the layout resource
 * and pass it to bind, which can also take a root inflated elsewhere. bind resolves all sixteen
 * IDs in a fixed order and builds the holder only after every lookup succeeds; otherwise it throws
 * naming the first ID not found. The NativeAdView is one of the children found under the root, not
 * the root itself, so getRoot returns the ConstraintLayout.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evvolin.torvitro.R;

public final class LayoutInterstitialAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MediaView adMediaView;

  /**
   * Two separate RatingBar fields, each with its own ID (ad_rating_bar and ad_stars); both must be
   * present for bind to succeed.
   */
  @NonNull
  public final RatingBar adRatingBar;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final Button btAdCallToAction;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final AppCompatTextView tvAdHeadline;

  @NonNull
  public final TextView tvAdPrice;

  @NonNull
  public final TextView tvAdStore;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvClose1;

  /**
   * These four are typed as plain View, so bind accepts any view class for their IDs; no narrower
   * cast is applied.
   */
  @NonNull
  public final View vAdActionBar;

  @NonNull
  public final View vAdActionLeftLine;

  @NonNull
  public final View vAdActionRightLine;

  @NonNull
  public final View vAdBodyContainer;

  /**
   * Takes every view positionally in field order; swapping two arguments of the same type, such as
   * the TextViews, would compile but bind them to the wrong fields.
   */
  public LayoutInterstitialAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaView adMediaView, @NonNull RatingBar adRatingBar, @NonNull RatingBar adStars,
      @NonNull Button btAdCallToAction, @NonNull ImageView ivAppIcon,
      @NonNull NativeAdView nativeAdView, @NonNull TextView tvAdBody,
      @NonNull AppCompatTextView tvAdHeadline, @NonNull TextView tvAdPrice,
      @NonNull TextView tvAdStore, @NonNull TextView tvAdvertiser, @NonNull TextView tvClose1,
      @NonNull View vAdActionBar, @NonNull View vAdActionLeftLine,
      @NonNull View vAdActionRightLine, @NonNull View vAdBodyContainer) {
    this.rootView = rootView;
    this.adMediaView = adMediaView;
    this.adRatingBar = adRatingBar;
    this.adStars = adStars;
    this.btAdCallToAction = btAdCallToAction;
    this.ivAppIcon = ivAppIcon;
    this.nativeAdView = nativeAdView;
    this.tvAdBody = tvAdBody;
    this.tvAdHeadline = tvAdHeadline;
    this.tvAdPrice = tvAdPrice;
    this.tvAdStore = tvAdStore;
    this.tvAdvertiser = tvAdvertiser;
    this.tvClose1 = tvClose1;
    this.vAdActionBar = vAdActionBar;
    this.vAdActionLeftLine = vAdActionLeftLine;
    this.vAdActionRightLine = vAdActionRightLine;
    this.vAdBodyContainer = vAdBodyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInterstitialAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterstitialAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true; a null
    // parent with true throws at addView.
    View root = inflater.inflate(R.layout.layout_interstitial_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterstitialAdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // Sixteen lookups run in field order. If, say, only tv_ad_price is absent, the first eight
    // succeed, the ninth breaks out with id set to tv_ad_price, and the last seven are never
    // attempted.
    missingId: {
      id = R.id.ad_media_view;
      MediaView adMediaView = ViewBindings.findChildViewById(rootView, id);
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.ad_rating_bar;
      RatingBar adRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (adRatingBar == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.bt_ad_call_to_action;
      Button btAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btAdCallToAction == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // The NativeAdView is found under the root by ID like the other children; it is not the root
      // view.
      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_ad_body;
      TextView tvAdBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBody == null) {
        break missingId;
      }

      id = R.id.tv_ad_headline;
      // The view with this ID must be an AppCompatTextView or subclass; a plain TextView found
      // here throws ClassCastException on assignment rather than reaching the missing-ID path.
      AppCompatTextView tvAdHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvAdHeadline == null) {
        break missingId;
      }

      id = R.id.tv_ad_price;
      TextView tvAdPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdPrice == null) {
        break missingId;
      }

      id = R.id.tv_ad_store;
      TextView tvAdStore = ViewBindings.findChildViewById(rootView, id);
      if (tvAdStore == null) {
        break missingId;
      }

      id = R.id.tv_advertiser;
      TextView tvAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      id = R.id.tv_close_1;
      TextView tvClose1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClose1 == null) {
        break missingId;
      }

      id = R.id.v_ad_action_bar;
      View vAdActionBar = ViewBindings.findChildViewById(rootView, id);
      if (vAdActionBar == null) {
        break missingId;
      }

      id = R.id.v_ad_action_left_line;
      View vAdActionLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (vAdActionLeftLine == null) {
        break missingId;
      }

      id = R.id.v_ad_action_right_line;
      View vAdActionRightLine = ViewBindings.findChildViewById(rootView, id);
      if (vAdActionRightLine == null) {
        break missingId;
      }

      id = R.id.v_ad_body_container;
      View vAdBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (vAdBodyContainer == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups returned non-null, so no field of the result is
      // null; the root must be a ConstraintLayout or the cast throws.
      return new LayoutInterstitialAdBinding((ConstraintLayout) rootView, adMediaView, adRatingBar,
          adStars, btAdCallToAction, ivAppIcon, nativeAdView, tvAdBody, tvAdHeadline, tvAdPrice,
          tvAdStore, tvAdvertiser, tvClose1, vAdActionBar, vAdActionLeftLine, vAdActionRightLine,
          vAdBodyContainer);
    }
    // getResourceName turns the failing integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
