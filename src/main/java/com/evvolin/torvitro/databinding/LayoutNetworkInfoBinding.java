/*
 * Binds a layout whose RelativeLayout root holds three TextViews, one each for packet delay,
 * packet loss and strength, exposing them as final fields. inflate creates the root from the
 * layout resource and hands it to bind, which may also be given a root inflated elsewhere. bind
 * resolves the three IDs in order and builds the holder only if all are found, so callers can set
 * the texts without null checks. A missing view ends binding with a NullPointerException naming
 * its ID.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class LayoutNetworkInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvNetworkPacketDelay;

  @NonNull
  public final TextView tvNetworkPacketLoss;

  @NonNull
  public final TextView tvNetworkStrength;

  /**
   * All three text fields share the TextView type, so argument order alone decides which view
   * lands in which field.
   */
  public LayoutNetworkInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNetworkPacketDelay, @NonNull TextView tvNetworkPacketLoss,
      @NonNull TextView tvNetworkStrength) {
    this.rootView = rootView;
    this.tvNetworkPacketDelay = tvNetworkPacketDelay;
    this.tvNetworkPacketLoss = tvNetworkPacketLoss;
    this.tvNetworkStrength = tvNetworkStrength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent still supplies layout params, then adds the root only
    // when asked; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_network_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // Lookups go delay, loss, strength; the first one not found ends the block and the rest are
    // skipped.
    missingId: {
      id = R.id.tv_network_packet_delay;
      TextView tvNetworkPacketDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkPacketDelay == null) {
        break missingId;
      }

      id = R.id.tv_network_packet_loss;
      TextView tvNetworkPacketLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkPacketLoss == null) {
        break missingId;
      }

      id = R.id.tv_network_strength;
      TextView tvNetworkStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStrength == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutNetworkInfoBinding((RelativeLayout) rootView, tvNetworkPacketDelay,
          tvNetworkPacketLoss, tvNetworkStrength);
    }
    // If the delay and loss views exist but the strength view does not, id is tv_network_strength
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
