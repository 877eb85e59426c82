/*
 * Lists the signed-in user's sub accounts fetched from a web API and lets the user add, rename or
 * delete them. onCreate builds the screen, attaches an adapter to the shared subList, and then
 * calls loadSubAccounts. loadSubAccounts refills that list and switches between the list and the
 * empty-state text. The delete and rename dialogs share the single dialog field, and on status 200
 * each changes subList in place and notifies the adapter. Adding is done in AddNewSubActivity,
 * which is started with request code 100; onActivityResult reloads the list on result 101 and logs
 * out on 102.
 */
package com.evvolin.torvitro.subaccount;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.adapters.ManageSubAdapter;
import com.evvolin.torvitro.adapters.onManageItemClickListener;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.models.ValidateUserResponse;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.SubAccountsList;
import com.evvolin.torvitro.utils.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MangeSubAccountActivity extends BaseActivityV8 {

    public LinearLayout addButton;
    public RecyclerView recyclerView;
    public TextView noDataText;
    /**
     * Shared by delDialog and moreDialog, and each of them replaces it, so callbacks and onDestroy
     * can only dismiss the most recently created dialog.
     */
    public AlertDialog dialog;
    public ManageSubAdapter adapter;
    /**
     * Given to the adapter in onCreate and afterwards only changed in place (clear, add, remove,
     * setNickname), each time followed by notifyDataSetChanged. It is never reassigned.
     */
    public List<SubAccountsList.SubBean> subList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFrame(R.layout.activity_mange_sub_account);

        mTitle.setText(getString(R.string.manage_sub_accounts));

        mMenuBtn.setImageResource(R.mipmap.icon_home);
        titleView.setLeftIconClick(homeClickListener);

        addButton = (LinearLayout) findViewById(R.id.text_add);
        noDataText = (TextView) findViewById(R.id.tv_nodata);
        recyclerView = (RecyclerView) findViewById(R.id.recycleView_manage);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At most 10 sub accounts may exist
                if (subList != null && subList.size() < 10){
                    Intent intent = new Intent(MangeSubAccountActivity.this, AddNewSubActivity.class);
                    // Serializing to JSON with Gson hands the add screen a string snapshot of the
                    // current list, not the live list.
                    intent.putExtra("subList",new Gson().toJson(subList));
                    // Request code 100 is the only one onActivityResult reacts to.
                    startActivityForResult(intent,100);
                }else {
                    CommonDialog.openSingleDialog(MangeSubAccountActivity.this,"",getString(R.string.at_most_10_sub));
                }

            }
        });

        adapter = new ManageSubAdapter(this,subList);
        adapter.setOnManageItemClickListener(new onManageItemClickListener() {
            @Override
            public void onDelItemClick(View v, int position) {
                // The adapter's position indexes directly into subList, which is the list it was
                // given.
                delDialog(position);
            }

            @Override
            public void onMoreItemClick(View v, int position) {
                moreDialog(position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached, because the response callback calls
        // adapter.notifyDataSetChanged.
        loadSubAccounts();

    }

    /**
     * Asks for confirmation before deleting the sub account at position, which must be a valid
     * index into subList or get throws. The bean is captured here, so a later successful response
     * removes it by object rather than by index.
     */
    public void delDialog(int position){
        SubAccountsList.SubBean subBean = subList.get(position);
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.layout_del,null);

        TextView content = (TextView) view.findViewById(R.id.text_content);
        TextView tvDel = (TextView) view.findViewById(R.id.tv_Del);
        TextView tvCan = (TextView) view.findViewById(R.id.tv_can);
        content.setText(String.format(getString(R.string.delete_nickname),subBean.getNickname()));

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the request is sent; the callbacks' later dismiss
                // calls are guarded only against null.
                dialog.dismiss();

                // Every sub-account request sends the session's user_id and token together with
                // the target's id, phone and email.
                Map<String,String> dataMap = new HashMap<>();
                dataMap.put("user_id", AppConfig.USER_ID);
                dataMap.put("token", AppConfig.USER_TOKEN);
                dataMap.put("sub_id",subBean.getUser_id());
                dataMap.put("phone",subBean.getPhone());
                dataMap.put("email",subBean.getEmail());
                progressBarOn();
                WbApiModule.delSubAccounts(dataMap, new Callback<ValidateUserResponse>() {
                    @Override
                    public void onResponse(Call<ValidateUserResponse> call, Response<ValidateUserResponse> response) {
                        progressBarOff();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (response.body() != null) {
                            // Only status 200 removes the entry locally; any other status in a
                            // non-null body leaves the list unchanged.
                            if (response.body().getStatus() == 200) {
                                subList.remove(subBean);
                                adapter.notifyDataSetChanged();
                            }
                        } else if (!TextUtils.isEmpty(response.message())) {
                            Toast.makeText(MangeSubAccountActivity.this,response.message(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ValidateUserResponse> call, Throwable t) {
                        progressBarOff();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Network or conversion failures leave the list untouched and show a
                        // server error dialog.
                        CommonDialog.openSingleDialog(MangeSubAccountActivity.this,getString(R.string.err_title_server_new),getString(R.string.err_refill_msg));
                    }
                });
            }
        });

        tvCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.show();
    }

    /**
     * Fetches all sub accounts with the session credentials. On a 200 body it rebuilds subList
     * from entries whose status is 0 or 1; for example, a reply holding entries with statuses 0, 1
     * and 2 leaves two rows.
     */
    public final void loadSubAccounts(){

        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("user_id", AppConfig.USER_ID);
        dataMap.put("token", AppConfig.USER_TOKEN);
        progressBarOn();
        WbApiModule.getSubAccounts(dataMap, new Callback<SubAccountsList>() {
            @Override
            public void onResponse(Call<SubAccountsList> call, Response<SubAccountsList> response) {
                progressBarOff();
                if (response.body() != null && response.body().getStatus() == 200){
                        List<SubAccountsList.SubBean> list = response.body().getData();
                        // Cleared before refilling, so a reload after adding an account replaces
                        // the rows instead of appending duplicates; a null data list therefore
                        // ends up as an empty list.
                        subList.clear();
                        if (list != null){
                            // Only sub accounts with status 0 or 1 are listed
                            for (SubAccountsList.SubBean sub : list){
                                if ((sub.getStatus() == 0) || (sub.getStatus() == 1)){
                                    subList.add(sub);
                                }
                            }
                        }
                        // An empty result hides the RecyclerView and shows the no-data text
                        // instead.
                        if (subList.size() > 0){
                            noDataText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }else {
                            noDataText.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                } else {
                    // A null body or a non-200 status shows an error but keeps this screen open.
                    CommonDialog.openSingleDialog(MangeSubAccountActivity.this,getString(R.string.err_title_server),getString(R.string.err_msg_try_again_new));
                }
            }

            @Override
            public void onFailure(Call<SubAccountsList> call, Throwable t) {
                progressBarOff();
                // A transport failure, unlike a bad status, sends the user back to the main screen
                // once the error dialog's button is pressed.
                CommonDialog.openSingleDialog(MangeSubAccountActivity.this,getString(R.string.err_title_server),getString(R.string.err_msg_try_again_new), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onBackAction();
                    }
                });
            }
        });
    }

    /**
     * Opens an editor for the nickname of the sub account at position, showing its contact details
     * as read-only text.
     */
    public void moreDialog(int position){
        SubAccountsList.SubBean subBean = subList.get(position);
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.layout_more,null);

        EditText nickName = (EditText) view.findViewById(R.id.ed_name);
        TextView account = (TextView) view.findViewById(R.id.tv_phone);
        Button ok = (Button) view.findViewById(R.id.bt_ok);

        nickName.setText(""+subBean.getNickname());
        // Places the cursor after the pre-filled nickname.
        nickName.setSelection(nickName.getText().toString().length());

        // Both phone and email shows the phone, then the email on the next line; email alone shows
        // the email; any other case falls back to the phone, which may be empty.
        if (!TextUtils.isEmpty(subBean.getPhone()) && !TextUtils.isEmpty(subBean.getEmail())){
            account.setText(subBean.getPhone() + "\n" + subBean.getEmail());
        }else if (!TextUtils.isEmpty(subBean.getEmail())){
            account.setText(subBean.getEmail());
        }else {
            account.setText(subBean.getPhone());
        }

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The dialog is closed before validation, so a rejected entry has to be typed again
               // by reopening it.
               dialog.dismiss();
               // A name that is blank after trimming is refused with a prompt and no request is
               // sent.
               if (TextUtils.isEmpty(nickName.getText().toString().trim())){
                   CommonDialog.openSingleDialog(MangeSubAccountActivity.this,"",getString(R.string.enter_alias));
                   return;
               }
               // The comparison uses the trimmed text, so entering " Bob " for an account already
               // named "Bob" sends nothing.
               if (nickName.getText().toString().trim().equals(subBean.getNickname())){
                   return;
               }

                Map<String,String> dataMap = new HashMap<>();
                dataMap.put("user_id", AppConfig.USER_ID);
                dataMap.put("token", AppConfig.USER_TOKEN);
                dataMap.put("sub_id",subBean.getUser_id());
                dataMap.put("phone",subBean.getPhone());
                dataMap.put("email",subBean.getEmail());
                // The trimmed text is sent, which matches what the duplicate check compared and
                // what is stored locally on success.
                dataMap.put("sub_nickname",nickName.getText().toString().trim());

                progressBarOn();
                WbApiModule.modifySubAccounts(dataMap, new Callback<ValidateUserResponse>() {
                    @Override
                    public void onResponse(Call<ValidateUserResponse> call, Response<ValidateUserResponse> response) {
                        progressBarOff();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (response.body() != null){
                            if (response.body().getStatus() == 200){
                                // The EditText is read again here; the dismissed dialog's view
                                // still holds the text that was sent.
                                subBean.setNickname(nickName.getText().toString().trim());
                                adapter.notifyDataSetChanged();
                            }else {
                                CommonDialog.openSingleDialog(MangeSubAccountActivity.this,"",getString(R.string.nickname_repeat));
                            }
                        }else {
                            CommonDialog.openSingleDialog(MangeSubAccountActivity.this,"",getString(R.string.nickname_repeat));
                        }
                    }

                    @Override
                    public void onFailure(Call<ValidateUserResponse> call, Throwable t) {
                        progressBarOff();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // On failure the local nickname stays as it was.
                        CommonDialog.openSingleDialog(MangeSubAccountActivity.this,getString(R.string.err_title_server_new),getString(R.string.err_refill_msg));
                    }
                });
            }
        });

        dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: sub account added, reload the list; 102: session expired
        if (requestCode == 100 && resultCode == 101) {
            loadSubAccounts();
        } else if (requestCode == 100 && resultCode == 102) {
            logout(getString(R.string.err_session_expired_msg));
        }
    }

    /**
     * Back first closes an open navigation drawer; only a second press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Starts the main screen and finishes this one before the default back handling runs.
            onBackAction();
            super.onBackPressed();
        }
    }

    /**
     * Shared by back navigation and the load-failure dialog; it opens MainActivityV8 explicitly
     * instead of relying on the back stack.
     */
    public final void onBackAction() {

        startActivity(new Intent(this, MainActivityV8.class));
        finish();

    }

    @Override
    public void onDestroy() {
        // Dismissing a dialog that is still showing before destruction avoids Android's
        // leaked-window error for this activity.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
