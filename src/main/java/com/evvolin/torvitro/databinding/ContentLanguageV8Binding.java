/*
 * Binds the language-choice layout, rooted at a LinearLayout, and exposes 25 child views. By name
 * these form four language entries of one ConstraintLayout Group, two ImageViews, one TextView and
 * two plain Views each, plus a title TextView. The inflate overloads build the tree from
 * R.layout.content_language_v8 and pass it to bind. bind must find every child or throw, so a
 * binding it returns never holds a null field. Callers keep the binding and read its fields
 * instead of calling findViewById each time.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ContentLanguageV8Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Group gEnglish;

  @NonNull
  public final Group gFrench;

  @NonNull
  public final Group gIndonesia;

  @NonNull
  public final Group gSpanish;

  @NonNull
  public final ImageView ivEnglish;

  @NonNull
  public final ImageView ivEnglishIcon;

  @NonNull
  public final ImageView ivFrench;

  @NonNull
  public final ImageView ivFrenchIcon;

  @NonNull
  public final ImageView ivIndonesia;

  @NonNull
  public final ImageView ivIndonesiaIcon;

  @NonNull
  public final ImageView ivSpanish;

  @NonNull
  public final ImageView ivSpanishIcon;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvFrench;

  @NonNull
  public final TextView tvIndonesia;

  @NonNull
  public final TextView tvSpanish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vEnglish;

  @NonNull
  public final View vEnglishLine;

  @NonNull
  public final View vFrench;

  @NonNull
  public final View vFrenchLine;

  @NonNull
  public final View vIndonesia;

  @NonNull
  public final View vIndonesiaLine;

  @NonNull
  public final View vSpanish;

  @NonNull
  public final View vSpanishLine;

  /**
   * Takes the views in the same order bind finds them and stores them without any checks. Building
   * one directly skips the missing-view checks that bind performs.
   */
  public ContentLanguageV8Binding(@NonNull LinearLayout rootView, @NonNull Group gEnglish,
      @NonNull Group gFrench, @NonNull Group gIndonesia, @NonNull Group gSpanish,
      @NonNull ImageView ivEnglish, @NonNull ImageView ivEnglishIcon, @NonNull ImageView ivFrench,
      @NonNull ImageView ivFrenchIcon, @NonNull ImageView ivIndonesia,
      @NonNull ImageView ivIndonesiaIcon, @NonNull ImageView ivSpanish,
      @NonNull ImageView ivSpanishIcon, @NonNull TextView tvEnglish, @NonNull TextView tvFrench,
      @NonNull TextView tvIndonesia, @NonNull TextView tvSpanish, @NonNull TextView tvTitle,
      @NonNull View vEnglish, @NonNull View vEnglishLine, @NonNull View vFrench,
      @NonNull View vFrenchLine, @NonNull View vIndonesia, @NonNull View vIndonesiaLine,
      @NonNull View vSpanish, @NonNull View vSpanishLine) {
    this.rootView = rootView;
    this.gEnglish = gEnglish;
    this.gFrench = gFrench;
    this.gIndonesia = gIndonesia;
    this.gSpanish = gSpanish;
    this.ivEnglish = ivEnglish;
    this.ivEnglishIcon = ivEnglishIcon;
    this.ivFrench = ivFrench;
    this.ivFrenchIcon = ivFrenchIcon;
    this.ivIndonesia = ivIndonesia;
    this.ivIndonesiaIcon = ivIndonesiaIcon;
    this.ivSpanish = ivSpanish;
    this.ivSpanishIcon = ivSpanishIcon;
    this.tvEnglish = tvEnglish;
    this.tvFrench = tvFrench;
    this.tvIndonesia = tvIndonesia;
    this.tvSpanish = tvSpanish;
    this.tvTitle = tvTitle;
    this.vEnglish = vEnglish;
    this.vEnglishLine = vEnglishLine;
    this.vFrench = vFrench;
    this.vFrenchLine = vFrenchLine;
    this.vIndonesia = vIndonesia;
    this.vIndonesiaLine = vIndonesiaLine;
    this.vSpanish = vSpanish;
    this.vSpanishLine = vSpanishLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLanguageV8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are derived from a container, and the root is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLanguageV8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it. Attachment is done by hand
    // on the next lines, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.content_language_v8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLanguageV8Binding bind(@NonNull View rootView) {
    // id is assigned before every lookup inside the labeled block, so the code after the block
    // always has the id of the lookup that failed.
    int id;
    missingId: {
      // The 25 lookups run in alphabetical order of their id names. When several views are
      // missing, the exception names the first in that order, which may not be the only one.
      id = R.id.g_english;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Assigning the result to Group casts it, so a view of another type carrying this id throws
      // ClassCastException rather than breaking out.
      Group gEnglish = ViewBindings.findChildViewById(rootView, id);
      if (gEnglish == null) {
        break missingId;
      }

      id = R.id.g_french;
      Group gFrench = ViewBindings.findChildViewById(rootView, id);
      if (gFrench == null) {
        break missingId;
      }

      id = R.id.g_indonesia;
      Group gIndonesia = ViewBindings.findChildViewById(rootView, id);
      if (gIndonesia == null) {
        break missingId;
      }

      id = R.id.g_spanish;
      Group gSpanish = ViewBindings.findChildViewById(rootView, id);
      if (gSpanish == null) {
        break missingId;
      }

      id = R.id.iv_english;
      ImageView ivEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglish == null) {
        break missingId;
      }

      id = R.id.iv_english_icon;
      ImageView ivEnglishIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglishIcon == null) {
        break missingId;
      }

      id = R.id.iv_french;
      ImageView ivFrench = ViewBindings.findChildViewById(rootView, id);
      if (ivFrench == null) {
        break missingId;
      }

      id = R.id.iv_french_icon;
      ImageView ivFrenchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFrenchIcon == null) {
        break missingId;
      }

      id = R.id.iv_indonesia;
      ImageView ivIndonesia = ViewBindings.findChildViewById(rootView, id);
      if (ivIndonesia == null) {
        break missingId;
      }

      id = R.id.iv_indonesia_icon;
      ImageView ivIndonesiaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIndonesiaIcon == null) {
        break missingId;
      }

      id = R.id.iv_spanish;
      ImageView ivSpanish = ViewBindings.findChildViewById(rootView, id);
      if (ivSpanish == null) {
        break missingId;
      }

      id = R.id.iv_spanish_icon;
      ImageView ivSpanishIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSpanishIcon == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_french;
      TextView tvFrench = ViewBindings.findChildViewById(rootView, id);
      if (tvFrench == null) {
        break missingId;
      }

      id = R.id.tv_indonesia;
      TextView tvIndonesia = ViewBindings.findChildViewById(rootView, id);
      if (tvIndonesia == null) {
        break missingId;
      }

      id = R.id.tv_spanish;
      TextView tvSpanish = ViewBindings.findChildViewById(rootView, id);
      if (tvSpanish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // These eight lookups are typed only as View, so any kind of view with these ids passes. For
      // example, a TextView with id v_english would satisfy this step.
      id = R.id.v_english;
      View vEnglish = ViewBindings.findChildViewById(rootView, id);
      if (vEnglish == null) {
        break missingId;
      }

      id = R.id.v_english_line;
      View vEnglishLine = ViewBindings.findChildViewById(rootView, id);
      if (vEnglishLine == null) {
        break missingId;
      }

      id = R.id.v_french;
      View vFrench = ViewBindings.findChildViewById(rootView, id);
      if (vFrench == null) {
        break missingId;
      }

      id = R.id.v_french_line;
      View vFrenchLine = ViewBindings.findChildViewById(rootView, id);
      if (vFrenchLine == null) {
        break missingId;
      }

      id = R.id.v_indonesia;
      View vIndonesia = ViewBindings.findChildViewById(rootView, id);
      if (vIndonesia == null) {
        break missingId;
      }

      id = R.id.v_indonesia_line;
      View vIndonesiaLine = ViewBindings.findChildViewById(rootView, id);
      if (vIndonesiaLine == null) {
        break missingId;
      }

      id = R.id.v_spanish;
      View vSpanish = ViewBindings.findChildViewById(rootView, id);
      if (vSpanish == null) {
        break missingId;
      }

      id = R.id.v_spanish_line;
      View vSpanishLine = ViewBindings.findChildViewById(rootView, id);
      if (vSpanishLine == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed. The root cast is the last check, so a root that
      // is not a LinearLayout throws ClassCastException here even though every child was found.
      return new ContentLanguageV8Binding((LinearLayout) rootView, gEnglish, gFrench, gIndonesia,
          gSpanish, ivEnglish, ivEnglishIcon, ivFrench, ivFrenchIcon, ivIndonesia, ivIndonesiaIcon,
          ivSpanish, ivSpanishIcon, tvEnglish, tvFrench, tvIndonesia, tvSpanish, tvTitle, vEnglish,
          vEnglishLine, vFrench, vFrenchLine, vIndonesia, vIndonesiaLine, vSpanish, vSpanishLine);
    }
    // If, say, tv_french were the first id not found, the message would read "Missing required
    // view with ID: " followed by its qualified name ending in ":id/tv_french".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
