/*
 * Builds and shows the app's pop-up windows: drop-down lists under an anchor view, a text bubble
 * above one, a phone or email chooser, and full-width transaction detail and filter panels. Every
 * show method creates a new PopupWindow and stores it in the shared static popupWindow, so
 * dismiss() and every click handler close only the most recent pop-up. Most list pop-ups dim the
 * host Activity's window to 0.618 alpha once shown, and their dismiss listener restores 1.0; this
 * needs the passed Context to be an Activity. Selections go back through the small listener
 * interfaces declared at the end.
 */
package com.evvolin.torvitro.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.adapters.HistoryUseTypeAdapter;
import com.evvolin.torvitro.adapters.PhoneAdapter;
import com.evvolin.torvitro.adapters.RoomListAdapterV8;
import com.evvolin.torvitro.adapters.SimpleListAdapter;
import com.evvolin.torvitro.adapters.UserAdapter;
import com.evvolin.torvitro.adapters.WalletAdapter;
import com.evvolin.torvitro.api.data.AccountBalance;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.databinding.PopTranscactionDetailBinding;
import com.evvolin.torvitro.databinding.PopTransactionFilterBinding;
import com.evvolin.torvitro.models.HistoryPoints;
import com.evvolin.torvitro.models.country_info_model;

import java.util.List;

public class CommmonPopWindow {
    /**
     * The one pop-up currently tracked. Each show method overwrites it without closing the
     * previous one, and dismiss() acts on whatever it holds.
     */
    public static PopupWindow popupWindow;

    /**
     * 调节界面背景色
     *
     * @param colorPrimary 透明度
     */
    public static void setBackgroundAlpha(Context context, float colorPrimary) {
        // Only forwards to applyWindowAlpha. The parameter is an alpha value despite its name, for
        // example 0.618 to dim and 1.0 to restore.
        applyWindowAlpha(context, colorPrimary);
    }

    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public static void applyWindowAlpha(Context context, float bgAlpha) {
        // The cast requires an Activity. Any other Context, such as an application context, throws
        // ClassCastException here.
        Activity context1 = (Activity) context;
        WindowManager.LayoutParams lp = context1.getWindow().getAttributes();
        // Alpha applies to the Activity's whole window, so everything behind the pop-up fades, not
        // just one view.
        lp.alpha = bgAlpha;
        context1.getWindow().setAttributes(lp);
    }


    public static void dismiss() {
        // Null until the first show method runs, in which case nothing happens.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    public static void showPassRule(Context context, View view, String rule) {
        popupWindow = new PopupWindow(context);
        @SuppressLint("InflateParams") View popView = LayoutInflater.from(context).inflate(R.layout.pop_pass, null);
        popupWindow.setContentView(popView);
        popupWindow.setWidth(Utils.dip2px(context,200));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable lets touches outside the pop-up close it on older Android
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        TextView textView = popView.findViewById(R.id.tv_pass_rule);
        textView.setText(rule);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        int width = view.getWidth();
        int height = view.getHeight();
        // The content is measured at the pop-up's exact width with unlimited height. A view that
        // has not been shown has no height yet, and the offset below needs one.
        popView.measure(View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // showAsDropDown places the pop-up under the anchor's bottom edge. Shifting it up by the
        // anchor's height plus its own height puts it right above the anchor: an anchor 48 px tall
        // and content 120 px tall give an offset of -168.
        int i = ((-height) - popView.getMeasuredHeight());

        new StringBuilder().append("showPassRule: ").append(popView.getMeasuredHeight());
        popupWindow.showAsDropDown(view,0,i);
    }

    /** Shows why a refund was declined: the title, then the reason's two lines, under the view. */
    public static void showDeclinedReason(Context context, View view, String title, String reason, String detail) {
        // A null or empty detail drops its line, so title T, reason R and an empty detail yield
        // just the two lines T and R.
        showPassRule(context, view, title + "\n" + reason + (TextUtils.isEmpty(detail) ? "" : "\n" + detail));
    }

    //显示用户筛选
    public static void showUseFilter(Context context, View v, int position, List<String> str, final UserClickListener onUserClickListener) {
        LinearLayout layout=new LinearLayout(context);
        // With a non-null root, inflate attaches the layout to that LinearLayout and returns the
        // LinearLayout. popView is therefore the wrapper, and findViewById searches inside it.
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_user, layout);
        RecyclerView recyclerView = popView.findViewById(R.id.recycleView_user);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        HistoryUseTypeAdapter useTypeAdapter = new HistoryUseTypeAdapter(context, position, str,new HistoryUseTypeAdapter.onUserItemClickListener() {
            @Override
            public void onUserItemClick(View v, int position) {
                if (onUserClickListener != null) {
                    onUserClickListener.getUserPosition(position);
                    // Alpha is restored here and again in the dismiss listener. Both set 1.0, so
                    // the second call changes nothing.
                    setBackgroundAlpha(context, 1.0f);
                    dismiss();
                }
            }
        });
        recyclerView.setAdapter(useTypeAdapter);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(popView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);//设置点击popView以外某处，pop消失
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(v);
        setBackgroundAlpha(context, 0.618f);
        // The listener is set after showing. This still works because it only runs when the pop-up
        // closes, whether by item tap, outside touch or the back key.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onUserClickListener != null) {
                    onUserClickListener.onDismissL();
                }
                setBackgroundAlpha(context, 1.0f);
                dismiss();
            }
        });
    }

    //显示用户筛选
    public static void showUser(Context context, View v, int position, List<String> station, final UserClickListener onUserClickListener) {
        // Inflated with no root, so popView is the layout's own top view. Otherwise this matches
        // showUseFilter except for the adapter type.
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_user, null);
        RecyclerView recyclerView = popView.findViewById(R.id.recycleView_user);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        UserAdapter userAdapter = new UserAdapter(context, position, station,new UserAdapter.onUserItemClickListener() {
            @Override
            public void onUserItemClick(View v, int position) {
                if (onUserClickListener != null) {
                    onUserClickListener.getUserPosition(position);
                    setBackgroundAlpha(context, 1.0f);
                    dismiss();
                }

            }
        });
        recyclerView.setAdapter(userAdapter);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(popView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);//设置点击popView以外某处，pop消失
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(v);
        setBackgroundAlpha(context, 0.618f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onUserClickListener != null) {
                    onUserClickListener.onDismissL();
                }
                setBackgroundAlpha(context, 1.0f);
                dismiss();
            }
        });
    }

    //显示phone
    public static void showPhone(Context context, View v, int position, List<country_info_model> wallets, final UserClickListener onUserClickListener) {
        LinearLayout layout=new LinearLayout(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_wallent, layout);
        RecyclerView recyclerView = popView.findViewById(R.id.recycleView_user);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        new StringBuilder().append("showPhone: ").append(wallets.size());
        PhoneAdapter walletAdapter = new PhoneAdapter(context, position, wallets,new PhoneAdapter.onUserItemClickListener() {
            @Override
            public void onUserItemClick(View v, int position) {
                if (onUserClickListener != null) {
                    onUserClickListener.getUserPosition(position);
                    setBackgroundAlpha(context, 1.0f);
                    dismiss();
                }

            }
        });
        // The current position is both marked in the adapter and scrolled to, so the selected
        // entry is visible at once even in a long list.
        walletAdapter.setSelected(position);
        recyclerView.setAdapter(walletAdapter);
        recyclerView.scrollToPosition(position);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(popView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);//设置点击popView以外某处，pop消失
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(v);
        setBackgroundAlpha(context, 0.618f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onUserClickListener != null) {
                    onUserClickListener.onDismissL();
                }
                setBackgroundAlpha(context, 1.0f);
                dismiss();
            }
        });
    }

    //显示钱包
    public static void showWallet(Context context, View v, int position, List<AccountBalance.AccountBalanceBean> wallets, final UserClickListener onUserClickListener) {
        LinearLayout layout=new LinearLayout(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_wallent, layout);
        RecyclerView recyclerView = popView.findViewById(R.id.recycleView_user);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        WalletAdapter walletAdapter = new WalletAdapter(context, position, wallets, new WalletAdapter.onUserItemClickListener() {
            @Override
            public void onUserItemClick(View v, int position) {
                if (onUserClickListener != null) {
                    onUserClickListener.getUserPosition(position);
                    setBackgroundAlpha(context, 1.0f);
                    dismiss();
                }

            }
        });

        recyclerView.setAdapter(walletAdapter);

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(popView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        // Unlike the other lists, the width wraps the content instead of filling the screen.
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);//设置点击popView以外某处，pop消失
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(v);
        setBackgroundAlpha(context, 0.618f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onUserClickListener != null) {
                    onUserClickListener.onDismissL();
                }
                setBackgroundAlpha(context, 1.0f);
                dismiss();
            }
        });
    }

    //选择方式
    public static void showSelect(Context context, View v,final PopClickListener onUserClickListener) {
        popupWindow = new PopupWindow(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.item_pop, null);
        popupWindow.setContentView(popView);
        // Fixed width, the same as showPassRule. This chooser does not dim the window.
        popupWindow.setWidth(Utils.dip2px(context,200));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popView.findViewById(R.id.tv_phone)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUserClickListener != null) {
                            // The view id itself is the result, so callers compare it against
                            // R.id.tv_phone or R.id.tv_email.
                            onUserClickListener.getWayClick(R.id.tv_phone);
                            dismiss();
                        }
                    }
                });
        popView.findViewById(R.id.tv_email)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUserClickListener != null) {
                            onUserClickListener.getWayClick(R.id.tv_email);
                            dismiss();

                        }
                    }
                });

        // The listener hears of the dismissal even after a choice, because dismiss() in the click
        // handlers triggers this listener too.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onUserClickListener != null) {
                    onUserClickListener.onDismissL();
                    dismiss();

                }
            }
        });
        popupWindow.showAsDropDown(v);
    }


    /**
     * Drops a list of plain texts under the anchor with the item at {@code position} highlighted.
     * A tap on an item gives its index and text to the listener and closes the list.
     */
    public static void selectSimpleList(Context context, View anchor, int position, List<String> items, final OnSelectListener onSelectListener) {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_user, null);
        RecyclerView recyclerView = popView.findViewById(R.id.recycleView_user);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SimpleListAdapter adapter = new SimpleListAdapter(context, position, items, new SimpleListAdapter.SimpleItemClickListener() {
            @Override
            public void onItemClick(View nameView, int position) {
                if (onSelectListener != null) {
                    // The clicked view must be a TextView, because its displayed text, not the
                    // list entry, is what the listener receives.
                    onSelectListener.onSelect(position, ((TextView) nameView).getText().toString());
                }
                // The list closes whether or not a listener exists.
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(position);
        // No UserClickListener is passed, so this list gives no notice when it closes.
        showListUnder(context, anchor, popView, null);
    }

    /**
     * Drops the list of room names (or refund reasons) under the anchor with the item at
     * {@code position} highlighted. A tap gives the index to the listener and closes the list;
     * the listener also hears when the list goes away.
     */
    public static void selectRoomList(Context context, View anchor, int position, List<String> items, final UserClickListener onUserClickListener) {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_user, null);
        RecyclerView recyclerView = popView.findViewById(R.id.recycleView_user);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // This adapter takes the items before the position, the reverse order of the other
        // adapters.
        RoomListAdapterV8 adapter = new RoomListAdapterV8(context, items, position, new RoomListAdapterV8.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (onUserClickListener != null) {
                    onUserClickListener.getUserPosition(position);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(position);
        // The same listener gets the tapped index and, through showListUnder, the notice when the
        // list closes.
        showListUnder(context, anchor, popView, onUserClickListener);
    }

    private static void showListUnder(Context context, View anchor, View popView, final UserClickListener onUserClickListener) {
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(popView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        // An anchor not laid out yet has width 0, and then the list fills the screen instead of
        // matching the anchor. A 320 px anchor gives a 320 px list.
        popupWindow.setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(anchor);
        setBackgroundAlpha(context, 0.618f);
        // This listener only notifies and restores alpha; it does not call dismiss() again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onUserClickListener != null) {
                    onUserClickListener.onDismissL();
                }
                setBackgroundAlpha(context, 1.0f);
            }
        });
    }

    /** A screen-wide pop-up over {@code parent} at {@code gravity}, dimming the screen while it shows. */
    private static void showFullWidth(Context context, View parent, View popView, int gravity) {
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(popView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // showAtLocation positions the pop-up by gravity within the window that holds parent, with
        // zero offsets. CENTER therefore centres the panel, and BOTTOM pins it to the bottom edge.
        popupWindow.showAtLocation(parent, gravity, 0, 0);
        setBackgroundAlpha(context, 0.618f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // There is no listener hook here, so callers learn that the panel closed only
                // through their own buttons.
                setBackgroundAlpha(context, 1.0f);
            }
        });
    }

    /**
     * The details of one history entry: what it was, when, the amounts taken from the balance and
     * the bonus, the loyalty points, and the machine. A cost entry offers "request refund", which
     * closes the pop-up and gives the entry's position to the listener.
     */
    public static void showTransactionDetail(Context context, View anchor, HistoryPoints.TransactionsBean transaction, final int position, final OnRequestRefundListener onRequestRefundListener) {
        PopTranscactionDetailBinding binding = PopTranscactionDetailBinding.inflate(LayoutInflater.from(context));
        // Any entry that is not a refill gets the usage title.
        binding.tvPopTitle.setText(transaction.isRefill() ? context.getString(R.string.refill) : context.getString(R.string.usage));
        binding.tvTime.setText(transaction.getDatetime());
        binding.tvCycleCost.setText(transaction.getCycleBalance());
        binding.tvAccountBalance.setText(transaction.getUseBalanceProcess());
        // Real bonus and points amounts appear only when Utils.isPrirozoWallet() is true.
        // Otherwise both rows show a formatted zero.
        if (Utils.isPrirozoWallet()) {
            binding.tvBonusBalance.setText(transaction.getUseBonusProcess());
            binding.tvLoyaltyPoints.setText(transaction.getPointsProcess());
        } else {
            binding.tvBonusBalance.setText(Utils.formatMoney("0"));
            binding.tvLoyaltyPoints.setText(Utils.AddPoints2("0"));
        }
        // A global setting hides the loyalty row, regardless of the entry's own points.
        binding.rlLoyalty.setVisibility(AppConfig.LOCATION_OPEN_POINTS ? View.VISIBLE : View.GONE);
        String machineName = transaction.getMachine_name();
        binding.tvMachineName.setText(machineName);
        binding.rlMachineName.setVisibility(TextUtils.isEmpty(machineName) ? View.GONE : View.VISIBLE);
        binding.tvMachineId.setText(transaction.getMachine_id());
        // The machine id row is hidden for refills even when an id is present, and for any entry
        // without an id.
        binding.rlMachineId.setVisibility(transaction.isRefill() || TextUtils.isEmpty(transaction.getMachine_id()) ? View.GONE : View.VISIBLE);
        // Refunds are offered only for cost entries. A HIDE_REFUND value of exactly "1" hides the
        // button for every entry; any other value, including null, leaves the choice to isCost().
        boolean canRefund = transaction.isCost() && !"1".equals(AppConfig.HIDE_REFUND);
        binding.tvRequestRefund.setVisibility(canRefund ? View.VISIBLE : View.GONE);
        binding.tvRequestRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop-up closes before the listener runs. A pop-up the listener opens then
                // becomes the new popupWindow and is not closed by this call.
                dismiss();
                if (onRequestRefundListener != null) {
                    onRequestRefundListener.onRequestRefund(position);
                }
            }
        });

        // The anchor's root view only supplies the window to centre in; the anchor's own position
        // is not used.
        showFullWidth(context, anchor.getRootView(), binding.getRoot(), Gravity.CENTER);
    }

    /**
     * A wheel of the history filters (all, refill, usage, sub-accounts) at the bottom of the
     * screen, starting on {@code position}. Confirm gives the chosen label to the listener.
     */
    public static void showTransactionHistoryFilter(Activity activity, List<String> labels, int position, final OnFilterSelectListener onFilterSelectListener) {
        PopTransactionFilterBinding binding = PopTransactionFilterBinding.inflate(LayoutInflater.from(activity));
        // Copying the labels to an array lets the confirm handler look them up by the picker's
        // value.
        final String[] values = labels.toArray(new String[0]);
        if (values.length == 0) {
            // An empty list shows nothing and calls no listener.
            return;
        }
        binding.pvFilter.setMinValue(0);
        // The displayed values are set before the maximum, so the picker's range never exceeds the
        // array while it is being configured.
        binding.pvFilter.setDisplayedValues(values);
        binding.pvFilter.setMaxValue(values.length - 1);
        binding.pvFilter.setWrapSelectorWheel(false);
        // Clamps the start index into range: position 7 with four labels starts on index 3, and -1
        // starts on 0.
        binding.pvFilter.setValue(Math.max(0, Math.min(position, values.length - 1)));
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker value works as an index into values because the minimum is 0.
                // dismiss() comes before the listener, as in showTransactionDetail, so a pop-up
                // the listener opens stays open.
                String selected = values[binding.pvFilter.getValue()];
                dismiss();
                if (onFilterSelectListener != null) {
                    onFilterSelectListener.onFilterSelected(selected);
                }
            }
        });

        // The decor view is the Activity's top view, so the panel sits at the bottom of the whole
        // window.
        showFullWidth(activity, activity.getWindow().getDecorView(), binding.getRoot(), Gravity.BOTTOM);
    }

    /**
     * Reply channel shared by the list pop-ups. getUserPosition receives the tapped index, and
     * onDismissL runs whenever the pop-up closes, including right after a tap.
     */
    public interface UserClickListener {
        void getUserPosition(int position);

        void onDismissL();
    }

    /**
     * Receives the tapped index together with the text shown in that row.
     */
    public interface OnSelectListener {
        void onSelect(int position, String text);
    }

    public interface OnRequestRefundListener {
        void onRequestRefund(int position);
    }

    public interface OnFilterSelectListener {
        void onFilterSelected(String label);
    }
    /**
     * getWayClick receives the id of the tapped view, tv_phone or tv_email, and onDismissL runs on
     * every close.
     */
    public interface PopClickListener {
        void getWayClick(int ids);

        void onDismissL();
    }
}
