/*
 * Holds typed references to the four TextViews of the content_history_type layout plus its
 * LinearLayout root. The class has no behaviour beyond building itself. inflate yields a tree, and
 * bind checks the four ids one after another and constructs the holder. getRoot exposes the root
 * for the caller to add to a hierarchy or return.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ContentHistoryTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView historyTypeConsumer;

  @NonNull
  public final TextView historyTypeRefund;

  @NonNull
  public final TextView historyTypeTrans;

  @NonNull
  public final TextView historyTypeUsage;

  public ContentHistoryTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyTypeConsumer, @NonNull TextView historyTypeRefund,
      @NonNull TextView historyTypeTrans, @NonNull TextView historyTypeUsage) {
    this.rootView = rootView;
    this.historyTypeConsumer = historyTypeConsumer;
    this.historyTypeRefund = historyTypeRefund;
    this.historyTypeTrans = historyTypeTrans;
    this.historyTypeUsage = historyTypeUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHistoryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root in the XML are not applied, because the
    // inflater has no parent to generate them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHistoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_history_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHistoryTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // findChildViewById searches below rootView rather than at it, so an id carried only by the
    // root itself counts as missing here. If history_type_trans is absent, the consumer and refund
    // lookups pass and the exception names history_type_trans.
    missingId: {
      id = R.id.history_type_consumer;
      TextView historyTypeConsumer = ViewBindings.findChildViewById(rootView, id);
      if (historyTypeConsumer == null) {
        break missingId;
      }

      id = R.id.history_type_refund;
      TextView historyTypeRefund = ViewBindings.findChildViewById(rootView, id);
      if (historyTypeRefund == null) {
        break missingId;
      }

      id = R.id.history_type_trans;
      TextView historyTypeTrans = ViewBindings.findChildViewById(rootView, id);
      if (historyTypeTrans == null) {
        break missingId;
      }

      id = R.id.history_type_usage;
      TextView historyTypeUsage = ViewBindings.findChildViewById(rootView, id);
      if (historyTypeUsage == null) {
        break missingId;
      }

      return new ContentHistoryTypeBinding((LinearLayout) rootView, historyTypeConsumer,
          historyTypeRefund, historyTypeTrans, historyTypeUsage);
    }
    // A NullPointerException is thrown instead of returning null, so callers get either a complete
    // holder or none at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
