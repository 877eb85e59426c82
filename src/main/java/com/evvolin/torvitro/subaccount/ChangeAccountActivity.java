/*
 * Shows the accounts the signed-in user can switch to and hands the chosen one on. The list is
 * filled once from WbApiModule.getMainAccount: the user's own account goes in at position 0, the
 * server's accounts follow, and any entry whose email equals the "mainSub" extra is marked
 * selected. A click on an unselected entry either returns it as a result or starts MainActivityV8
 * with it, depending on the static flag set in getCallingIntent. Every click records in
 * preferences whether position 0 was chosen, then the screen closes.
 */
package com.evvolin.torvitro.subaccount;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.adapters.ChangeAccountAdapter;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.models.ChangeAccountResponse;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeAccountActivity extends BaseActivityV8 {
    @BindView(R.id.rv_account)
    public RecyclerView rvAccount;
    /**
     * Static, so all instances share it, and it keeps the value from the latest getCallingIntent
     * call; an intent built some other way sees that earlier value.
     */
    public static boolean fromMainActivity = false;

    public List<ChangeAccountResponse.DataBean> accounts = new ArrayList<>();

    public ChangeAccountAdapter adapter;

    public static boolean isFromMainActivity() {
        return fromMainActivity;
    }

    /**
     * Declared here, this hides Activity.RESULT_OK inside the class, so setResult(RESULT_OK, ...)
     * sends 102.
     */
    public static final int RESULT_OK = 102;
    public String mainSubEmail;

    /**
     * Compares simple class names to decide whether the caller is MainActivityV8; the click
     * handler uses that choice to either return a result or start that activity.
     */
    public static Intent getCallingIntent(Context mContext,String mainSubEmail) {
        if (mContext.getClass().getSimpleName().equals(MainActivityV8.class.getSimpleName())) {
            fromMainActivity = true;
        } else {
            fromMainActivity = false;
        }
        Intent intent = new Intent(mContext, ChangeAccountActivity.class);
        intent.putExtra("mainSub",mainSubEmail);
        return intent;

    }

    public static void onRightIconClick(View v) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initFrame(R.layout.activity_change_account);
        ButterKnife.bind(this);
        mTitle.setText(getText(R.string.title_change_account));
        mMenuBtn.setImageResource(R.mipmap.icon_back);
        titleView.setLeftIconClick(view -> finish());
        titleView.setRightIconClick(view -> onRightIconClick(view));
        mainSubEmail=getIntent().getStringExtra("mainSub");
        rvAccount.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChangeAccountAdapter(this, accounts);
        rvAccount.setAdapter(adapter);
        adapter.setOnMainSubOnclick(new ChangeAccountAdapter.onMainSubOnclick() {
            @Override
            public void onItemClick(final int position) {
                // Clicking the entry that is already selected sends nothing, but the preference is
                // still updated and the screen still finishes below.
                if (!accounts.get(position).isSeleted()) {
                    Intent intent = new Intent();
                    if (isFromMainActivity()) {
                        intent.putExtra("mainName", accounts.get(position).getEmail());
                        intent.putExtra("mainId", accounts.get(position).getUser_id());
                        setResult(RESULT_OK, intent);
                    } else {
                        Intent i = new Intent(ChangeAccountActivity.this, MainActivityV8.class);
                        i.putExtra("mainName", accounts.get(position).getEmail());
                        i.putExtra("mainId", accounts.get(position).getUser_id());
                        i.putExtra("change", true);
                        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivityV8 on
                        // the back stack and delivers these extras to it instead of stacking a new
                        // copy.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(i);
                    }
                }
                // Position 0 always holds the user's own account inserted in onResponse, so
                // main_account is true only when that row is picked.
                if (position == 0) {
                    SharedPreferencesUtils.putBoolean(ChangeAccountActivity.this, "main_account", true);
                } else {
                    SharedPreferencesUtils.putBoolean(ChangeAccountActivity.this, "main_account", false);
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> finishActivity(),200);
            }

            private void finishActivity() {
                finish();
            }
        });

        progressBarOn();
        WbApiModule.getMainAccount(new Callback<ChangeAccountResponse>() {
            @Override
            public void onResponse(Call<ChangeAccountResponse> call, Response<ChangeAccountResponse> response) {
                progressBarOff();
                if (response.code() == 200) {
                    ChangeAccountResponse mMainAccount = response.body();
                    // Placeholder for the signed-in user: its email comes from AppConfig.USER_NAME
                    // and its user_id is empty, so choosing it returns an empty mainId.
                    ChangeAccountResponse.DataBean userAccount=new ChangeAccountResponse.DataBean();
                    userAccount.setEmail(AppConfig.USER_NAME);
                    userAccount.setUser_id("");
                    userAccount.setAccount_number(AppConfig.ACCOUNT_NO);
                    accounts.add(0,userAccount);

                    accounts.addAll(mMainAccount.getData());
                    adapter.notifyDataSetChanged();
                    if (!TextUtils.isEmpty(mainSubEmail)){

                        for (ChangeAccountResponse.DataBean bean:accounts
                             ) {

                            if (bean.getEmail().equals(mainSubEmail)){
                                bean.setSeleted(true);
                            }else {
                                bean.setSeleted(false);
                            }
                        }
                    }
                } else {
                    // Non-200 replies take the same path as network errors: an error dialog whose
                    // button finishes the screen.
                    onFailure(call, new Throwable("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<ChangeAccountResponse> call, Throwable t) {
                progressBarOff();
                CommonDialog.openSingleDialog(ChangeAccountActivity.this, getString(R.string.err_title_server), getString(R.string.err_msg_try_again_new), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }
        });

    }
}
