/*
 * Holds typed references to the views of the app_bar_main2 layout, so callers can reach them
 * without repeated lookups. An instance comes from inflate, which inflates the layout, can add it
 * to a parent and then passes it to bind, or from bind on a view tree that already exists. bind
 * looks up 48 child views by id in a fixed order and builds the object only once all of them are
 * found. The first absent id ends the search with a NullPointerException that names it. The root
 * must be a CoordinatorLayout, and that one object fills both rootView and toolbarContainer.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.widget.TitleView;

public final class AppBarMain2Binding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the view it is given to this
   * type, so a root of any other class fails with a ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionbarBackIcon;

  @NonNull
  public final ImageView actionbarMenuIcon;

  @NonNull
  public final ImageView adImg;

  @NonNull
  public final ImageView barUserinfoImg;

  @NonNull
  public final LinearLayout barUserinfoLine;

  @NonNull
  public final TextView barUserinfoTv;

  @NonNull
  public final RelativeLayout bottomsheetBackground;

  @NonNull
  public final TextView btMessageCancel;

  /**
   * A plain ListView, so callers give it a ListAdapter; bind requires the element with this id to
   * be a ListView or a subclass.
   */
  @NonNull
  public final ListView btMessageList;

  @NonNull
  public final TextView btMessageOk;

  @NonNull
  public final TextView btMessageTv;

  @NonNull
  public final LinearLayout btMessageTvline;

  /**
   * An ExpandableListView, so its data comes through an ExpandableListAdapter rather than the
   * plain ListAdapter used by btMessageList.
   */
  @NonNull
  public final ExpandableListView elvCycleStatus;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivUseArrow;

  @NonNull
  public final LinearLayout llChose;

  @NonNull
  public final LinearLayout llCycleStatus;

  @NonNull
  public final LinearLayout llUsageChose;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final TextView mainToolbarTitle;

  /**
   * Typed as a RelativeLayout despite its name, so bind requires the element with this id to be a
   * RelativeLayout, and callers can only treat it as a container, for example by toggling its
   * visibility.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RelativeLayout progressBar1;

  @NonNull
  public final RelativeLayout rlBtConnect;

  @NonNull
  public final RelativeLayout rlBtMessage;

  @NonNull
  public final RelativeLayout rlBtMessagePop;

  @NonNull
  public final RelativeLayout rlRootFrame;

  @NonNull
  public final RelativeLayout rlbarTitle;

  @NonNull
  public final TextView saveBtn;

  /**
   * The four line containers are separate ids from the text views below, so each must exist on its
   * own for bind to succeed.
   */
  @NonNull
  public final LinearLayout startmachineMessageLine1;

  @NonNull
  public final LinearLayout startmachineMessageLine2;

  @NonNull
  public final LinearLayout startmachineMessageLine3;

  @NonNull
  public final LinearLayout startmachineMessageLine4;

  @NonNull
  public final ImageView startmachineMessageShow;

  /**
   * Text views 1 to 4 each have a Left partner and 5 has none, so this group holds nine text
   * views, all required by bind.
   */
  @NonNull
  public final TextView startmachineMessageTv1;

  @NonNull
  public final TextView startmachineMessageTv1Left;

  @NonNull
  public final TextView startmachineMessageTv2;

  @NonNull
  public final TextView startmachineMessageTv2Left;

  @NonNull
  public final TextView startmachineMessageTv3;

  @NonNull
  public final TextView startmachineMessageTv3Left;

  @NonNull
  public final TextView startmachineMessageTv4;

  @NonNull
  public final TextView startmachineMessageTv4Left;

  @NonNull
  public final TextView startmachineMessageTv5;

  @NonNull
  public final ImageView titleBarImg;

  /**
   * Declared with the app's own TitleView class, so the layout element with this id must be that
   * class or a subclass, or bind fails at the assignment.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Same object as rootView: bind assigns the cast root to both, so this is not a separate child
   * in the tree, and changes made through either field affect the same view.
   */
  @NonNull
  public final CoordinatorLayout toolbarContainer;

  @NonNull
  public final TextView tvUseType;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind and no cast can fail
   * for it.
   */
  @NonNull
  public final View view1;

  public AppBarMain2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionbarBackIcon, @NonNull ImageView actionbarMenuIcon,
      @NonNull ImageView adImg, @NonNull ImageView barUserinfoImg,
      @NonNull LinearLayout barUserinfoLine, @NonNull TextView barUserinfoTv,
      @NonNull RelativeLayout bottomsheetBackground, @NonNull TextView btMessageCancel,
      @NonNull ListView btMessageList, @NonNull TextView btMessageOk,
      @NonNull TextView btMessageTv, @NonNull LinearLayout btMessageTvline,
      @NonNull ExpandableListView elvCycleStatus, @NonNull ImageView ivArrow,
      @NonNull ImageView ivUseArrow, @NonNull LinearLayout llChose,
      @NonNull LinearLayout llCycleStatus, @NonNull LinearLayout llUsageChose,
      @NonNull FrameLayout mainFrame, @NonNull TextView mainToolbarTitle,
      @NonNull RelativeLayout progressBar, @NonNull RelativeLayout progressBar1,
      @NonNull RelativeLayout rlBtConnect, @NonNull RelativeLayout rlBtMessage,
      @NonNull RelativeLayout rlBtMessagePop, @NonNull RelativeLayout rlRootFrame,
      @NonNull RelativeLayout rlbarTitle, @NonNull TextView saveBtn,
      @NonNull LinearLayout startmachineMessageLine1,
      @NonNull LinearLayout startmachineMessageLine2,
      @NonNull LinearLayout startmachineMessageLine3,
      @NonNull LinearLayout startmachineMessageLine4, @NonNull ImageView startmachineMessageShow,
      @NonNull TextView startmachineMessageTv1, @NonNull TextView startmachineMessageTv1Left,
      @NonNull TextView startmachineMessageTv2, @NonNull TextView startmachineMessageTv2Left,
      @NonNull TextView startmachineMessageTv3, @NonNull TextView startmachineMessageTv3Left,
      @NonNull TextView startmachineMessageTv4, @NonNull TextView startmachineMessageTv4Left,
      @NonNull TextView startmachineMessageTv5, @NonNull ImageView titleBarImg,
      @NonNull TitleView titleView, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout toolbarContainer, @NonNull TextView tvUseType,
      @NonNull TextView tvUserName, @NonNull View view1) {
    this.rootView = rootView;
    this.actionbarBackIcon = actionbarBackIcon;
    this.actionbarMenuIcon = actionbarMenuIcon;
    this.adImg = adImg;
    this.barUserinfoImg = barUserinfoImg;
    this.barUserinfoLine = barUserinfoLine;
    this.barUserinfoTv = barUserinfoTv;
    this.bottomsheetBackground = bottomsheetBackground;
    this.btMessageCancel = btMessageCancel;
    this.btMessageList = btMessageList;
    this.btMessageOk = btMessageOk;
    this.btMessageTv = btMessageTv;
    this.btMessageTvline = btMessageTvline;
    this.elvCycleStatus = elvCycleStatus;
    this.ivArrow = ivArrow;
    this.ivUseArrow = ivUseArrow;
    this.llChose = llChose;
    this.llCycleStatus = llCycleStatus;
    this.llUsageChose = llUsageChose;
    this.mainFrame = mainFrame;
    this.mainToolbarTitle = mainToolbarTitle;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.rlBtConnect = rlBtConnect;
    this.rlBtMessage = rlBtMessage;
    this.rlBtMessagePop = rlBtMessagePop;
    this.rlRootFrame = rlRootFrame;
    this.rlbarTitle = rlbarTitle;
    this.saveBtn = saveBtn;
    this.startmachineMessageLine1 = startmachineMessageLine1;
    this.startmachineMessageLine2 = startmachineMessageLine2;
    this.startmachineMessageLine3 = startmachineMessageLine3;
    this.startmachineMessageLine4 = startmachineMessageLine4;
    this.startmachineMessageShow = startmachineMessageShow;
    this.startmachineMessageTv1 = startmachineMessageTv1;
    this.startmachineMessageTv1Left = startmachineMessageTv1Left;
    this.startmachineMessageTv2 = startmachineMessageTv2;
    this.startmachineMessageTv2Left = startmachineMessageTv2Left;
    this.startmachineMessageTv3 = startmachineMessageTv3;
    this.startmachineMessageTv3Left = startmachineMessageTv3Left;
    this.startmachineMessageTv4 = startmachineMessageTv4;
    this.startmachineMessageTv4Left = startmachineMessageTv4Left;
    this.startmachineMessageTv5 = startmachineMessageTv5;
    this.titleBarImg = titleBarImg;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvUseType = tvUseType;
    this.tvUserName = tvUserName;
    this.view1 = view1;
  }

  /**
   * Returns the view to hand to setContentView or to add to a container; it is the same object as
   * toolbarContainer.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and its layout_
   * attributes have nothing to apply to until the caller adds it to one.
   */
  @NonNull
  public static AppBarMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates app_bar_main2 and returns its binding; a true attachToParent needs a non-null parent,
   * because addView is called on parent directly.
   */
  @NonNull
  public static AppBarMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent without attaching; the call then returns the layout root itself rather than the
    // parent, which is the view bind needs to cast.
    View root = inflater.inflate(R.layout.app_bar_main2, parent, false);
    // Adding the view after inflation keeps root pointing at the layout, not at parent, while
    // still using the layout params made for that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout, such as one inflated elsewhere. Each
   * typed local is checked against its declared class at assignment, so a view with a matching id
   * but another class throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static AppBarMain2Binding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the exception below.
    int id;
    // The labeled block lets each null check jump past the constructor call to the shared error
    // path below, with id still holding the id that failed.
    missingId: {
      id = R.id.actionbar_back_icon;
      // findChildViewById searches the children of rootView and their subtrees, so views nested at
      // any depth are found, but the root itself is not matched.
      ImageView actionbarBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackIcon == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_icon;
      ImageView actionbarMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuIcon == null) {
        break missingId;
      }

      // Lookups run in field order, so if both ad_img and save_btn were absent, the error names
      // ad_img, because the search stops at the first miss.
      id = R.id.ad_img;
      ImageView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      id = R.id.bar_userinfo_img;
      ImageView barUserinfoImg = ViewBindings.findChildViewById(rootView, id);
      if (barUserinfoImg == null) {
        break missingId;
      }

      id = R.id.bar_userinfo_line;
      LinearLayout barUserinfoLine = ViewBindings.findChildViewById(rootView, id);
      if (barUserinfoLine == null) {
        break missingId;
      }

      id = R.id.bar_userinfo_tv;
      TextView barUserinfoTv = ViewBindings.findChildViewById(rootView, id);
      if (barUserinfoTv == null) {
        break missingId;
      }

      id = R.id.bottomsheet_background;
      RelativeLayout bottomsheetBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetBackground == null) {
        break missingId;
      }

      id = R.id.bt_message_cancel;
      TextView btMessageCancel = ViewBindings.findChildViewById(rootView, id);
      if (btMessageCancel == null) {
        break missingId;
      }

      id = R.id.bt_message_list;
      ListView btMessageList = ViewBindings.findChildViewById(rootView, id);
      if (btMessageList == null) {
        break missingId;
      }

      id = R.id.bt_message_ok;
      TextView btMessageOk = ViewBindings.findChildViewById(rootView, id);
      if (btMessageOk == null) {
        break missingId;
      }

      id = R.id.bt_message_tv;
      TextView btMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (btMessageTv == null) {
        break missingId;
      }

      id = R.id.bt_message_tvline;
      LinearLayout btMessageTvline = ViewBindings.findChildViewById(rootView, id);
      if (btMessageTvline == null) {
        break missingId;
      }

      id = R.id.elv_cycleStatus;
      ExpandableListView elvCycleStatus = ViewBindings.findChildViewById(rootView, id);
      if (elvCycleStatus == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_use_arrow;
      ImageView ivUseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUseArrow == null) {
        break missingId;
      }

      id = R.id.ll_chose;
      LinearLayout llChose = ViewBindings.findChildViewById(rootView, id);
      if (llChose == null) {
        break missingId;
      }

      id = R.id.ll_cycleStatus;
      LinearLayout llCycleStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCycleStatus == null) {
        break missingId;
      }

      id = R.id.ll_usage_chose;
      LinearLayout llUsageChose = ViewBindings.findChildViewById(rootView, id);
      if (llUsageChose == null) {
        break missingId;
      }

      id = R.id.main_frame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.main_toolbar_title;
      TextView mainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar1;
      RelativeLayout progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rl_bt_connect;
      RelativeLayout rlBtConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlBtConnect == null) {
        break missingId;
      }

      id = R.id.rl_bt_message;
      RelativeLayout rlBtMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlBtMessage == null) {
        break missingId;
      }

      id = R.id.rl_bt_message_pop;
      RelativeLayout rlBtMessagePop = ViewBindings.findChildViewById(rootView, id);
      if (rlBtMessagePop == null) {
        break missingId;
      }

      id = R.id.rl_root_frame;
      RelativeLayout rlRootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rlRootFrame == null) {
        break missingId;
      }

      id = R.id.rlbar_title;
      RelativeLayout rlbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlbarTitle == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.startmachine_message_line1;
      LinearLayout startmachineMessageLine1 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageLine1 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_line2;
      LinearLayout startmachineMessageLine2 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageLine2 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_line3;
      LinearLayout startmachineMessageLine3 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageLine3 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_line4;
      LinearLayout startmachineMessageLine4 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageLine4 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_show;
      ImageView startmachineMessageShow = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageShow == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv1;
      TextView startmachineMessageTv1 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv1 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv1_left;
      TextView startmachineMessageTv1Left = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv1Left == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv2;
      TextView startmachineMessageTv2 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv2 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv2_left;
      TextView startmachineMessageTv2Left = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv2Left == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv3;
      TextView startmachineMessageTv3 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv3 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv3_left;
      TextView startmachineMessageTv3Left = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv3Left == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv4;
      TextView startmachineMessageTv4 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv4 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv4_left;
      TextView startmachineMessageTv4Left = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv4Left == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv5;
      TextView startmachineMessageTv5 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv5 == null) {
        break missingId;
      }

      id = R.id.title_bar_img;
      ImageView titleBarImg = ViewBindings.findChildViewById(rootView, id);
      if (titleBarImg == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Returned through the generic lookup and checked against TitleView at this assignment; an
      // element of another class with this id fails here, after every earlier lookup has run.
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // No lookup for toolbarContainer; the root is reused. If the root is not a
      // CoordinatorLayout, this cast throws before the remaining three lookups run, so a missing
      // tv_use_type is never reported in that case.
      CoordinatorLayout toolbarContainer = (CoordinatorLayout) rootView;

      id = R.id.tv_use_type;
      TextView tvUseType = ViewBindings.findChildViewById(rootView, id);
      if (tvUseType == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view1;
      // Any View matches here, so the only way this step fails is an absent id.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all 48 lookups succeeded; the root is cast again for rootView and the
      // same object is passed as toolbarContainer.
      return new AppBarMain2Binding((CoordinatorLayout) rootView, actionbarBackIcon,
          actionbarMenuIcon, adImg, barUserinfoImg, barUserinfoLine, barUserinfoTv,
          bottomsheetBackground, btMessageCancel, btMessageList, btMessageOk, btMessageTv,
          btMessageTvline, elvCycleStatus, ivArrow, ivUseArrow, llChose, llCycleStatus,
          llUsageChose, mainFrame, mainToolbarTitle, progressBar, progressBar1, rlBtConnect,
          rlBtMessage, rlBtMessagePop, rlRootFrame, rlbarTitle, saveBtn, startmachineMessageLine1,
          startmachineMessageLine2, startmachineMessageLine3, startmachineMessageLine4,
          startmachineMessageShow, startmachineMessageTv1, startmachineMessageTv1Left,
          startmachineMessageTv2, startmachineMessageTv2Left, startmachineMessageTv3,
          startmachineMessageTv3Left, startmachineMessageTv4, startmachineMessageTv4Left,
          startmachineMessageTv5, titleBarImg, titleView, toolbar, toolbarContainer, tvUseType,
          tvUserName, view1);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form, so the message names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly bound, because the constructor is never reached on this path; callers see
    // a NullPointerException, the same type as a null dereference, so catching that type also
    // catches layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
