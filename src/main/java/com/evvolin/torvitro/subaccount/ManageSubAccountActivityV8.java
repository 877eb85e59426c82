/*
 * Shows the signed-in user's sub accounts in a swipeable list and lets the user add, rename and
 * delete them through the web API. onCreate wires the list, its swipe-to-delete menu and the add
 * button, then calls loadSubAccounts to fill the shared subAccounts list. Every request sends
 * AppConfig.USER_ID and AppConfig.USER_TOKEN, turns the progress bar on before the call and off in
 * both callbacks, and on success edits subAccounts in place before notifying the adapter. The add
 * screen's result codes decide between reloading the list and logging out.
 */
package com.evvolin.torvitro.subaccount;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.adapters.ManageSubAdapterV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.databinding.ActivityMangeSubAccountV8Binding;
import com.evvolin.torvitro.dialog.TipDialog;
import com.evvolin.torvitro.models.ValidateUserResponse;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.SubAccountsList;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.widget.SubAccountItemDecoration;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageSubAccountActivityV8 extends BaseActivityV8 {

    /**
     * View binding for the screen; inflated in onCreate and used by the callbacks to switch
     * between the list and the no-data text.
     */
    public ActivityMangeSubAccountV8Binding binding;
    public ManageSubAdapterV8 adapter;
    /**
     * Set by moreDialog; the rename and delete callbacks and onDestroy dismiss it only when it is
     * non-null.
     */
    public AlertDialog dialog;

    /**
     * Backing list handed to the adapter in onCreate, so it is cleared and refilled in place
     * rather than reassigned. A swipe position or dialog index indexes straight into it.
     */
    public List<SubAccountsList.SubBean> subAccounts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before initFrame so its root view can be passed to the base
        // frame, and before mTitle is set.
        binding = ActivityMangeSubAccountV8Binding.inflate(getLayoutInflater());
        initFrame(binding.getRoot());
        mTitle.setText(getString(R.string.manage_sub_accounts));
        binding.textAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Caps the list at ten: with 9 accounts the add screen opens, with 10 the
                // at-most-10 dialog shows instead.
                if (subAccounts != null && subAccounts.size() < 10) {
                    Intent mIntent = new Intent(ManageSubAccountActivityV8.this, AddNewSubActivityV8.class);
                    // The current list goes to the add screen as JSON under "subList". Request
                    // code 100 is what onActivityResult matches.
                    mIntent.putExtra("subList", new Gson().toJson(subAccounts));
                    startActivityForResult(mIntent, 100);
                } else {
                    CommonDialog.openSingleDialog(ManageSubAccountActivityV8.this, "", getString(R.string.at_most_10_sub));
                }
            }
        });
        adapter = new ManageSubAdapterV8(this, subAccounts);
        binding.recycleViewManage.setLayoutManager(new LinearLayoutManager(this));
        // Passes 40 as the first spacing argument and 0 for the other three.
        SubAccountItemDecoration itemDecoration = new SubAccountItemDecoration(
                40,
                0, 0, 0);
        binding.recycleViewManage.addItemDecoration(itemDecoration);
        // Every row gets a single right-side swipe item drawn from sub_account_delete_layer_list,
        // so any menu click on that side means delete.
        binding.recycleViewManage.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem delItem = new SwipeMenuItem(ManageSubAccountActivityV8.this);
                delItem.setBackground(R.drawable.sub_account_delete_layer_list);
                delItem.setWidth(330);
                delItem.setHeight(250);
                swipeRightMenu.addMenuItem(delItem);
            }
        });
        binding.recycleViewManage.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The swipe menu is closed before the confirm dialog opens, so the row is back in
                // place whether the user confirms or cancels.
                menuBridge.closeMenu();
                delDialog(position);
            }
        });

        // The adapter is attached only after the layout manager, decoration and swipe hooks are
        // set. Loading starts last, so the first response lands in a fully wired list.
        binding.recycleViewManage.setAdapter(adapter);
        loadSubAccounts();
    }

    /**
     * Fetches the sub accounts and rebuilds subAccounts. Only a body with status 200 changes the
     * screen; any other status leaves the list and views as they were. A network failure shows a
     * server error dialog whose OK returns to MainActivityV8.
     */
    public final void loadSubAccounts() {

        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConfig.USER_ID);
        params.put("token", AppConfig.USER_TOKEN);
        progressBarOn();
        WbApiModule.getSubAccounts(params,new Callback<SubAccountsList>() {
            @Override
            public void onResponse(Call<SubAccountsList> call, Response<SubAccountsList> response) {
                progressBarOff();
                if (response.body() != null && response.body().getStatus() == 200) {
                    List<SubAccountsList.SubBean> accountList = response.body().getData();
                    // A non-empty server list replaces the shown one and reveals the RecyclerView.
                    // An empty or null list shows the no-data text and hides the RecyclerView.
                    if (accountList != null && accountList.size() > 0) {
                        subAccounts.clear();
                        for (int i = 0;i<accountList.size();i++){
                            SubAccountsList.SubBean bean = accountList.get(i);
                            // Only sub accounts with status 0 or 1 are listed
                            if (bean.getStatus() == 0 || bean.getStatus() == 1){
                                subAccounts.add(bean);
                            }
                        }
                        binding.tvNodata.setVisibility(View.GONE);
                        binding.recycleViewManage.setVisibility(View.VISIBLE);

                        // A full notifyDataSetChanged is used because the list may have been
                        // rebuilt completely.
                        adapter.notifyDataSetChanged();
                    } else {
                        subAccounts.clear();
                        adapter.notifyDataSetChanged();
                        binding.tvNodata.setVisibility(View.VISIBLE);
                        binding.recycleViewManage.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<SubAccountsList> call, Throwable t) {
                progressBarOff();

                CommonDialog.openSingleDialog(ManageSubAccountActivityV8.this, getString(R.string.err_title_server), getString(R.string.err_msg_try_again_new), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //在点击OK按钮之后，做的事情
                        onBackAction();
                    }
                });

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 from the add screen means the list should be reloaded from the server.
        // Result code 102 ends the session with the expired-session message.
        if (requestCode == 100 && resultCode == 101) {
            loadSubAccounts();
        } else if (requestCode == 100 && resultCode == 102) {
            logout(getString(R.string.err_session_expired_msg));
        }
    }

    /**
     * Looks up the row's bean at the time of the swipe and asks for confirmation with the nickname
     * in the message. Only the action passed after the confirm_next label starts the delete.
     */
    public void delDialog(int i){
        SubAccountsList.SubBean subBean = subAccounts.get(i);
        TipDialog.Companion
                .onShow(this, 3,getString(R.string.delete_sub_account_title),String.format(getString(R.string.delete_sub_account_content),subBean.getNickname()),
                        getString(R.string.dialog_cancel),null,getString(R.string.confirm_next),()-> {
                            deleteSubAccount(subBean,i);
                            // The lambda returns null to satisfy the Kotlin function type, which
                            // expects Unit.
                            return null;
                        }
                );
    }
    /**
     * Sends the delete request with the owner's credentials plus the sub account's user id, phone
     * and email. On a 200 body it removes that sub account from the list, if still present, and
     * refreshes the adapter. A non-200 body does nothing further. A null body shows the
     * HTTP status message as a toast when that message is non-empty. The method itself returns
     * null right after queueing the call.
     */
    private Unit deleteSubAccount(SubAccountsList.SubBean subBean,int position){
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConfig.USER_ID);
        params.put("token", AppConfig.USER_TOKEN);
        params.put("sub_id",subBean.getUser_id());
        params.put("phone", subBean.getPhone());
        params.put("email", subBean.getEmail());
        progressBarOn();
        WbApiModule.delSubAccounts(params, new Callback<ValidateUserResponse>() {
            @Override
            public void onResponse(Call<ValidateUserResponse> call, Response<ValidateUserResponse> response) {
                progressBarOff();
                if (dialog != null)
                    dialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getStatus() == 200) {
                        subAccounts.remove(subBean);
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
                if (!TextUtils.isEmpty(response.message())) {
                    Toast.makeText(ManageSubAccountActivityV8.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ValidateUserResponse> call, Throwable t) {
                progressBarOff();
                if (dialog != null)
                    dialog.dismiss();

                CommonDialog.openSingleDialog(ManageSubAccountActivityV8.this, getString(R.string.err_title_server_new), getString(R.string.err_refill_msg));
            }
        });
        return null;
    }

    /**
     * Opens a rename dialog prefilled with the nickname, with the cursor placed at the end of the
     * text. The contact line shows phone and email on two lines when both are present. If either
     * is empty it shows the email when that exists, otherwise the phone; for example, phone "" and
     * email "a@b" shows just "a@b".
     */
    public void moreDialog(int i) {
        SubAccountsList.SubBean subBean = subAccounts.get(i);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_more, null);
        EditText edName = dialogView.findViewById(R.id.ed_name);
        TextView tvPhone = dialogView.findViewById(R.id.tv_phone);
        Button btOk = dialogView.findViewById(R.id.bt_ok);
        edName.setText(subBean.getNickname() + "");
        edName.setSelection(edName.getText().toString().length());
        if (TextUtils.isEmpty(subBean.getPhone()) || TextUtils.isEmpty(subBean.getEmail())) {
            if (!TextUtils.isEmpty(subBean.getEmail())) {
                tvPhone.setText(subBean.getEmail());
            } else {
                tvPhone.setText(subBean.getPhone());
            }
        } else {
            tvPhone.setText(subBean.getPhone() + "\n" + subBean.getEmail());
        }
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before validation. A blank name therefore leaves only the
                // enter-alias prompt on screen.
                dialog.dismiss();
                if (TextUtils.isEmpty(edName.getText().toString().trim())) {
                    CommonDialog.openSingleDialog(ManageSubAccountActivityV8.this, "", getString(R.string.enter_alias));
                } else {
                    // A trimmed name equal to the current nickname returns early and sends no
                    // request.
                    if (edName.getText().toString().trim().equals(subBean.getNickname())) {
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", AppConfig.USER_ID);
                    params.put("token", AppConfig.USER_TOKEN);
                    params.put("sub_id",subBean.getUser_id());
                    params.put("phone", subBean.getPhone());
                    params.put("email", subBean.getEmail());
                    params.put("sub_nickname", edName.getText().toString().trim());
                    progressBarOn();
                    WbApiModule.modifySubAccounts(params, new Callback<ValidateUserResponse>() {
                        @Override
                        public void onResponse(Call<ValidateUserResponse> call, Response<ValidateUserResponse> response) {
                            progressBarOff();
                            if (dialog != null)
                                dialog.dismiss();
                            if (response.body() != null) {
                                if (response.body().getStatus() == 200) {
                                    // On a 200 body the renamed sub account is updated locally
                                    // with the trimmed text, so no reload is needed. A null body
                                    // falls through to the nickname-repeat dialog.
                                    subBean.setNickname(edName.getText().toString().trim());
                                    adapter.notifyDataSetChanged();
                                }
                                return;
                            }
                            CommonDialog.openSingleDialog(ManageSubAccountActivityV8.this, "", getString(R.string.nickname_repeat));
                        }

                        @Override
                        public void onFailure(Call<ValidateUserResponse> call, Throwable t) {
                            progressBarOff();
                            if (dialog != null)
                                dialog.dismiss();
                            CommonDialog.openSingleDialog(ManageSubAccountActivityV8.this, getString(R.string.err_title_server_new), getString(R.string.err_refill_msg));
                        }
                    });
                }
            }
        });
        // The new dialog is stored in the field before showing, so the OK handler and the request
        // callbacks dismiss this instance.
        dialog = new AlertDialog.Builder(this)
                .setView(dialogView).create();
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // An open navigation drawer is closed first, and only a second back press leaves the
        // screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // onBackAction starts MainActivityV8 and finishes this activity before the default
            // back handling runs.
            onBackAction();
            super.onBackPressed();
        }
    }

    /**
     * Also used as the OK action of the load-failure dialog, so both paths land on MainActivityV8
     * with this screen finished.
     */
    public final void onBackAction() {
        startActivity(new Intent(this, MainActivityV8.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // A rename dialog still showing is dismissed before destruction, so it is not left
        // attached to a destroyed window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
