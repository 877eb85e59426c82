/*
 * Wraps a layout whose root is itself the FrameLayout fragment container. inflate loads it, and
 * bind casts the root and stores that one object as both rootView and
 * registrationFragmentContainer. No descendant lookup happens, so binding fails only on a null
 * root or a root that is not a FrameLayout.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvolin.torvitro.R;

public final class ContentRegistrationFormV2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout registrationFragmentContainer;

  public ContentRegistrationFormV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout registrationFragmentContainer) {
    this.rootView = rootView;
    this.registrationFragmentContainer = registrationFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRegistrationFormV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRegistrationFormV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_registration_form_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegistrationFormV2Binding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view itself is the fragment container.
    FrameLayout registrationFragmentContainer = (FrameLayout) rootView;

    // Both arguments are the same object, so getRoot and registrationFragmentContainer always
    // refer to one view.
    return new ContentRegistrationFormV2Binding(registrationFragmentContainer,
        registrationFragmentContainer);
  }
}
