/*
 * Feeds an ExpandableListView with transaction history. Each TransactionsBean is one group row,
 * and every non-ad bean gets exactly one child row that reuses the same bean for its details.
 * Callers load data with setDateAdapter or append it with addDateAdapter and addAdData, and drop a
 * row with removeAdData; each of these changes the shared transactions list and then calls
 * notifyDataSetChanged. getGroupView fills the summary row and its arrow. getChildView fills the
 * detail row and may show a QR code that buildQRCodeContent builds from the timeout record saved
 * in ConfigManager. Taps on that QR image go to the OnQRCodeClickListener registered through
 * setOnQRCodeClickListener.
 */
package com.evvolin.torvitro.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.models.HistoryPoints;
import com.evvolin.torvitro.models.QRCodeParameter;
import com.evvolin.torvitro.models.QRCodeTimeoutBySave;
import com.evvolin.torvitro.utils.Encrypt;
import com.evvolin.torvitro.utils.QRCodeUtil;
import com.evvolin.torvitro.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HistoryExpanAdapter extends BaseExpandableListAdapter {
    /**
     * When the two-argument constructor is used, this holds the caller's own list, so every clear,
     * add and remove here also changes that list. It stays null until data is supplied.
     */
    public List<HistoryPoints.TransactionsBean> transactions;
    public Context context;
    public OnQRCodeClickListener clickListener;

    public HistoryExpanAdapter(Context mcontext) {
        context = mcontext;
    }


    public HistoryExpanAdapter(Context mcontext, List<HistoryPoints.TransactionsBean> datas) {
        context = mcontext;
        transactions = datas;
    }

    // 清空适配器数据
    public void setDateAdapter(List<HistoryPoints.TransactionsBean> datas) {
        // Clears in place rather than swapping in a new list, so the list object stays the same.
        // When the list is null, the data goes into a fresh ArrayList; datas must not be null,
        // because addAll rejects null.
        if (transactions != null) {
            transactions.clear();
        } else {
            transactions = new ArrayList<>();
        }
        transactions.addAll(datas);
        notifyDataSetChanged();
    }

    // 添加适配器数据
    public void addDateAdapter(List<HistoryPoints.TransactionsBean> datas) {
        // Appends after the existing rows, so earlier rows keep their group positions.
        if (transactions == null) transactions = new ArrayList<>();

        transactions.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Reports zero before any data is set, so the view can be attached to an empty adapter.
        return transactions == null ? 0 : transactions.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Ad rows get no child, so they cannot expand. Every other row has exactly one child,
        // which shows the same bean's details.
        boolean isAd = transactions.get(groupPosition).isAd();
        return isAd ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return transactions.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is the group's bean itself; childPosition is ignored because a group has at
        // most one child.
        return transactions.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids follow object identity, so the same bean keeps its id across notifyDataSetChanged
        // even when rows shift, which is what hasStableIds promises.
        return System.identityHashCode(transactions.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Constant because a group never has more than one child.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpand, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Inflates only when no recycled view is offered; a recycled view carries its holder as
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expan_group_history, parent, false);
            holder = new GroupViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // These lookups run on every bind, so the holder's references always point into the view
        // being filled.
        holder.topLayout = (LinearLayout) convertView.findViewById(R.id.line_item_group_top);
        holder.transactionText = (TextView) convertView.findViewById(R.id.tv_item_group_transaction);
        holder.balanceText = (TextView) convertView.findViewById(R.id.tv_item_group_balance);
        holder.bonusText = (TextView) convertView.findViewById(R.id.tv_item_group_bonus);
        holder.pointsText = (TextView) convertView.findViewById(R.id.tv_item_group_points);
        holder.dateText = (TextView) convertView.findViewById(R.id.tv_item_group_date);
        holder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_item_up_down);

        HistoryPoints.TransactionsBean transactionsBean = transactions.get(groupPosition);
        StringBuilder append = new StringBuilder().append("getGroupView:getTrans_type ").append(transactionsBean.getTrans_type());
        // Ad rows blank every text and hide the arrow, so values left on a recycled view by an
        // earlier transaction do not show through.
        if (transactionsBean.isAd()) {
            holder.arrowImage.setVisibility(View.GONE);
            holder.transactionText.setText("");
            holder.balanceText.setText("");
            holder.bonusText.setText("");
            holder.pointsText.setText("");
            holder.dateText.setText("");
        } else {
            holder.arrowImage.setVisibility(View.VISIBLE);
            // Refill text turns green and cost text takes the machine-use color. A row that is
            // neither keeps whatever color the view already had.
            if (transactionsBean.isRefill()) {
                holder.transactionText.setTextColor(context.getResources().getColor(R.color.color_green));
            } else if (transactionsBean.isCost()) {
                holder.transactionText.setTextColor(context.getResources().getColor(R.color.machine_use));
            }

            // Old records lack balance, bonus and points figures, so those cells read N/A. The
            // arrow also stays pointing down whatever the expand state.
            if (transactionsBean.isOldHistory()) {//旧的交易记录
                holder.arrowImage.setImageResource(R.drawable.history_vector_down);
                holder.transactionText.setText(transactionsBean.getActionAmount());
                // Keeps the first ten characters of the timestamp, and getChildView shows the rest
                // from index 10 on. A datetime shorter than ten characters throws here.
                holder.dateText.setText(transactionsBean.getDatetime().substring(0, 10));
                holder.balanceText.setText("N/A");
                holder.bonusText.setText("N/A");
                holder.pointsText.setText("N/A");
            } else {
                if (transactionsBean.isRefill()) {
                    holder.transactionText.setTextColor(context.getResources().getColor(R.color.color_green));
                } else if (transactionsBean.isCost()) {
                    holder.transactionText.setTextColor(context.getResources().getColor(R.color.machine_use));
                }
                holder.transactionText.setText(transactionsBean.getActionAmount());

                int balance = transactionsBean.getBalance();
                // The int balance is turned into a string and passed to Utils.formatMoney for
                // display.
                String balanceStr = Utils.formatMoney(String.valueOf(balance));
                holder.balanceText.setText(balanceStr);

                int bonusCent = transactionsBean.getBonusCent();
                // Bonus and points come from the bean only when the wallet check in Utils is true;
                // otherwise fixed zero values are shown.
                if (Utils.isPrirozoWallet()) {
                    String bonusStr = Utils.formatMoney(String.valueOf(bonusCent));
                    holder.bonusText.setText(bonusStr);
                    holder.pointsText.setText(String.valueOf(transactionsBean.getSurplusPoints()));
                } else {
                    holder.bonusText.setText("$0.00");
                    holder.pointsText.setText("0 pts");
                }


                holder.dateText.setText(transactionsBean.getDatetime().substring(0, 10));
                holder.arrowImage.setImageResource(R.drawable.history_vector_down);

                // The arrow switches to history_vector while the group is expanded and back to the
                // down arrow when it collapses.
                if (isExpand) {
                    holder.arrowImage.setImageResource(R.drawable.history_vector);
                } else {
                    holder.arrowImage.setImageResource(R.drawable.history_vector_down);
                }
            }
        }
        return convertView;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expan_child_history, parent, false);
            childViewHolder = new ChildViewHolder();
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        childViewHolder.machineCycle = (TextView) convertView.findViewById(R.id.tv_item_child_machinecycle);
        childViewHolder.accountBalance = (TextView) convertView.findViewById(R.id.tv_item_child_accountbalance);
        childViewHolder.bonusBalance = (TextView) convertView.findViewById(R.id.tv_item_child_bonusbalance);
        childViewHolder.loyaltyPoints = (TextView) convertView.findViewById(R.id.tv_item_child_loyaltypoints);
        childViewHolder.machineTime = convertView.findViewById(R.id.tv_item_child_machinetime);
        childViewHolder.machineId = convertView.findViewById(R.id.tv_item_child_machineid);
        childViewHolder.machineIdLeft = convertView.findViewById(R.id.tv_item_child_machineid_left);
        childViewHolder.machineCycleLeft = convertView.findViewById(R.id.tv_item_child_machinecycle_left);

        childViewHolder.qrCodeImage = convertView.findViewById(R.id.img_item_child_qrcode);

        HistoryPoints.TransactionsBean transactionsBean = transactions.get(groupPosition);
        QRCodeTimeoutBySave qrCodeTimeout = ConfigManager.getQRCodeTimeout();

        // The QR code shows only when four conditions hold: a saved timeout record exists, it
        // matches this row's exact datetime, its end minus start is less than
        // QRCodeTimeoutBySave.TIMEOUT, and it was saved for the current AppConfig.USER_ID.
        // Otherwise the image is hidden.
        if (qrCodeTimeout != null && qrCodeTimeout.getTransTime().equals(transactionsBean.getDatetime()) &&
                (qrCodeTimeout.getTimeoutEnd() - qrCodeTimeout.getTimeoutStart()) < QRCodeTimeoutBySave.TIMEOUT &&
                qrCodeTimeout.getUserId().equals(AppConfig.USER_ID)
        ) {
            childViewHolder.qrCodeImage.setVisibility(View.VISIBLE);
            // The bitmap is rebuilt from the saved record on every bind.
            Bitmap bitmap = QRCodeUtil.createQRCode(buildQRCodeContent());
            childViewHolder.qrCodeImage.setImageBitmap(bitmap);
        } else childViewHolder.qrCodeImage.setVisibility(View.GONE);
        // The listener is attached even while the image is hidden; taps reach clickListener only
        // when one has been registered.
        childViewHolder.qrCodeImage.setOnClickListener(v -> notifyQRCodeClick(v));

        childViewHolder.machineCycle.setText(transactionsBean.getCycleBalance());
        childViewHolder.accountBalance.setText(transactionsBean.getUseBalanceProcess());
        // Uses the same wallet check as getGroupView, so the child's bonus and points agree with
        // the group row.
        if (Utils.isPrirozoWallet()) {
            childViewHolder.bonusBalance.setText(transactionsBean.getUseBonusProcess());
            childViewHolder.loyaltyPoints.setText(transactionsBean.getPointsProcess());
        } else {
            childViewHolder.bonusBalance.setText("$0.00");
            childViewHolder.loyaltyPoints.setText("0 pts");
        }

        // Shows the timestamp from index 10 to the end, the part that the group row's substring(0,
        // 10) left out. For a 19-character value, that is characters 10 through 18.
        childViewHolder.machineTime.setText(transactionsBean.getDatetime().substring(10, transactionsBean.getDatetime().length()));
        // Refill rows show the refill label and hide both machine-id views. Other rows show the
        // start-machine label together with the machine id.
        if (transactionsBean.isRefill()) {
            childViewHolder.machineCycleLeft.setText(context.getResources().getString(R.string.history_refill_for));
            childViewHolder.machineId.setVisibility(View.GONE);
            childViewHolder.machineIdLeft.setVisibility(View.GONE);
        } else {
            childViewHolder.machineCycleLeft.setText(context.getResources().getString(R.string.history_start_machine_for));
            childViewHolder.machineId.setVisibility(View.VISIBLE);
            childViewHolder.machineIdLeft.setVisibility(View.VISIBLE);
            childViewHolder.machineId.setText(transactionsBean.getMachine_id());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the detail row's views; getChildView stores it as the convertView tag.
     */
    public class ChildViewHolder {
        public TextView machineCycle;
        public TextView accountBalance;
        public TextView bonusBalance;
        public TextView loyaltyPoints;
        public TextView machineTime;
        public TextView machineId;
        public TextView machineIdLeft;
        public TextView machineCycleLeft;

        public ImageView qrCodeImage;
    }


    public class GroupViewHolder {
        public LinearLayout topLayout;
        public TextView transactionText;
        public TextView balanceText;
        public TextView bonusText;
        public TextView pointsText;
        public TextView dateText;
        public ImageView arrowImage;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    private void notifyQRCodeClick(View v) {
        // Does nothing when no listener is registered, and the tapped view is not passed on.
        if (null != clickListener)
            clickListener.onQRCodeClick();
    }

    public void setOnQRCodeClickListener(OnQRCodeClickListener listener) {
        clickListener = listener;
    }

    public interface OnQRCodeClickListener {
        void onQRCodeClick();
    }

    /**
     * 创建二维码内容
     */
    public final String buildQRCodeContent() {
        // Reads the same saved record that getChildView checked; with no record the content is an
        // empty string.
        QRCodeTimeoutBySave entity = ConfigManager.getQRCodeTimeout();
        if (null == entity) return "";
        String sn = entity.getSn();
        // Combines the record's sn, vp, se and ts with the current user id.
        QRCodeParameter qrCodeParameter = new QRCodeParameter(
                sn,
                entity.getVp(),
                entity.getSe(),
                AppConfig.USER_ID,
                entity.getTs()
        );

        // The parameters are serialized to JSON with Gson and then passed, together with sn and
        // AppConfig.VENDOR_ID, to Encrypt.QRCodeEncrypt. Its result is the text encoded in the QR
        // image.
        String json = new Gson().toJson(qrCodeParameter);
        return Encrypt.QRCodeEncrypt(sn, AppConfig.VENDOR_ID, json);
    }

    //begin 可以移除的历史记录项
    public void removeAdData(HistoryPoints.TransactionsBean adItemBean) {
        // Removes the first element equal to the given bean. If none matches, the list is
        // unchanged but the view still refreshes; transactions must already be set.
        transactions.remove(adItemBean);
        notifyDataSetChanged();
    }

    public void addAdData(HistoryPoints.TransactionsBean childrenBean) {
        // Appends at the end, so the new row becomes the last group; transactions must already be
        // set.
        transactions.add(childrenBean);
        notifyDataSetChanged();
    }
//end 可以移除的历史记录项
}
