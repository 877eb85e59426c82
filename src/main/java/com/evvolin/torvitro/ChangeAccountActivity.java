/*
 * Lists the main account and its sub accounts and returns the one the user picks. onCreate binds
 * views through ButterKnife, attaches an adapter that shares accountList, then fetches sub
 * accounts through WbApiModule.getMainAccount. The main account is built locally from AppConfig
 * and inserted at index 0. Tapping an unselected row returns its email and user id with result
 * code 102, and any tap finishes the activity.
 */
package com.evvolin.torvitro;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvolin.torvitro.adapters.ChangeAccountAdapter;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.models.ChangeAccountResponse;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.utils.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeAccountActivity extends BaseActivity {
    public ChangeAccountAdapter adapter;
    @BindView(R.id.rv_account)
    public RecyclerView rvAccount;
    /**
     * The adapter holds this same list, so it is filled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    public List<ChangeAccountResponse.DataBean> accountList = new ArrayList<>();
    public String selectedAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_change_account);
        ButterKnife.bind(this);
        mTitle.setText(getText(R.string.title_change_account));
        mMenuBtn.setVisibility(View.VISIBLE);
        mMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//返回按钮
                finish();
            }
        });
        mMenuBtn.setImageResource(R.drawable.btn_title_return);

        // "mainSub" carries the email of the account chosen earlier and decides which row is
        // marked selected.
        selectedAccount = getIntent().getStringExtra("mainSub");

        rvAccount.setLayoutManager(new LinearLayoutManager(ChangeAccountActivity.this));//创建默认的线性LayoutManager
        adapter = new ChangeAccountAdapter(ChangeAccountActivity.this, accountList);
        rvAccount.setAdapter(adapter);
        adapter.setOnMainSubOnclick(new ChangeAccountAdapter.onMainSubOnclick() {
            @Override
            public void onItemClick(int position) {
                // Tapping the row already selected sets no result, so the caller gets the default
                // RESULT_CANCELED; callers must match result code 102 to read "mainName" and
                // "mainId".
                if (!accountList.get(position).isSeleted()) {
                    Intent intent = new Intent();
                    intent.putExtra("mainName", accountList.get(position).getEmail());//邮箱
                    intent.putExtra("mainId", accountList.get(position).getUser_id());//主账号user_id为空，子账号user_id为id
                    setResult(102, intent);
                }
                finish();
            }
        });

        //获取主账号
        progressBarOn();//打开进度条
        // The progress bar is switched on before the request and off at the start of both
        // callbacks, so every callback path must keep its progressBarOff call.
        WbApiModule.getMainAccount(new Callback<ChangeAccountResponse>() {
            @Override
            public void onFailure(Call<ChangeAccountResponse> call, Throwable t) {//请求失败
                progressBarOff();//关闭进度条
                // On network failure the dialog's button closes this screen.
                CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_server),
                        getString(R.string.err_msg_try_again_new), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();//关闭
                            }
                        });
            }

            @Override
            public void onResponse(Call<ChangeAccountResponse> call, Response<ChangeAccountResponse> response) {
                progressBarOff();//关闭进度条
                // Only HTTP 200 fills the list; any other code hides the progress bar and shows
                // the same error dialog as a network failure.
                if (response.code() == 200) {//成功
                    ChangeAccountResponse body = response.body();
                    ChangeAccountResponse.DataBean mainAccount = new ChangeAccountResponse.DataBean();//添加主账号
                    mainAccount.setEmail(AppConfig.USER_NAME);
                    // The main account is the one with an empty user_id, while sub accounts carry
                    // their id; the caller receives this value as "mainId".
                    mainAccount.setUser_id("");//主账号user_id为空，子账号user_id为id
                    mainAccount.setAccount_number(AppConfig.ACCOUNT_NO);
                    accountList.add(0, mainAccount);
                    accountList.addAll(body.getData());
                    adapter.notifyDataSetChanged();//显示子账号

                    // Rows are matched by email, main account included; if selectedAccount is a
                    // sub account's email, that row is flagged and every other row, the main
                    // account too, is cleared. An empty value leaves the flags untouched.
                    if (!TextUtils.isEmpty(selectedAccount)) {//如果选择过子账号，显示选择状态
                        for (ChangeAccountResponse.DataBean dataBean : accountList) {
                            if (dataBean.getEmail().equals(selectedAccount)) {
                                dataBean.setSeleted(true);
                            } else {
                                dataBean.setSeleted(false);
                            }
                        }
                    }
                } else {
                    CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_server),
                            getString(R.string.err_msg_try_again_new), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    finish();//关闭
                                }
                            });
                }
            }
        });
    }
}
