package com.evvolin.torvitro.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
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
import com.evvolin.torvitro.adapters.UserAdapter;
import com.evvolin.torvitro.adapters.WalletAdapter;
import com.evvolin.torvitro.api.data.AccountBalance;
import com.evvolin.torvitro.models.country_info_model;

import java.util.List;

public class CommmonPopWindow {
    public static PopupWindow popupWindow;

    /**
     * 调节界面背景色
     *
     * @param colorPrimary 透明度
     */
    public static void setBackgroundAlpha(Context context, float colorPrimary) {
        applyWindowAlpha(context, colorPrimary);
    }

    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public static void applyWindowAlpha(Context context, float bgAlpha) {
        Activity context1 = (Activity) context;
        WindowManager.LayoutParams lp = context1.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context1.getWindow().setAttributes(lp);
    }


    public static void dismiss() {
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
        int i = ((-height) -250);

        new StringBuilder().append("showPassRule: ").append(popupWindow.getHeight());
        popupWindow.showAsDropDown(view,0,i-popupWindow.getHeight());
    }

    //显示用户筛选
    public static void showUseFilter(Context context, View v, int position, List<String> str, final UserClickListener onUserClickListener) {
        LinearLayout layout=new LinearLayout(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_user, layout);
        RecyclerView recyclerView = popView.findViewById(R.id.recycleView_user);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        HistoryUseTypeAdapter useTypeAdapter = new HistoryUseTypeAdapter(context, position, str,new HistoryUseTypeAdapter.onUserItemClickListener() {
            @Override
            public void onUserItemClick(View v, int position) {
                if (onUserClickListener != null) {
                    onUserClickListener.getUserPosition(position);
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


    public interface UserClickListener {
        void getUserPosition(int position);

        void onDismissL();
    }
    public interface PopClickListener {
        void getWayClick(int ids);

        void onDismissL();
    }
}
