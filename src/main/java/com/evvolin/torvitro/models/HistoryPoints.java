/*
 * Holds a transaction history response: paging values, a filter type, a total, a list of
 * transactions and a list of sub-account entries. Each TransactionsBean keeps its numbers as
 * strings and turns them into display text or ints on demand. The trans_type value picks the
 * refill, cost or other branch, exist_balance picks the old or new layout, and use_points decides
 * whether points or money are shown. Every numeric parse first checks that the string is non-empty
 * and digits only, and falls back to 0 or "" otherwise, so a negative or decimal value reads as
 * zero.
 */
package com.evvolin.torvitro.models;

import android.text.TextUtils;

import com.evvolin.torvitro.utils.Utils;

import java.util.List;

public class HistoryPoints {

    private Integer status;
    private Integer offset;
    private String limit;
    private String filter_type;
    private String total;
    private List<TransactionsBean> transactions;
    private List<sub_listBean> sub_list;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getFilter_type() {
        return filter_type;
    }

    public void setFilter_type(String filter_type) {
        this.filter_type = filter_type;
    }

    /**
     * An empty or null total gives 0. A non-empty value must be a plain integer string, since
     * Integer.parseInt throws NumberFormatException otherwise: "12" gives 12, but "12.0" throws.
     */
    public int getTotal() {
        if (TextUtils.isEmpty(total)) {
            return 0;
        }
        return Integer.parseInt(total);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<TransactionsBean> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<TransactionsBean> transactions) {
        this.transactions = transactions;
    }

    public List<sub_listBean> getSub_list() {
        return sub_list;
    }

    public void setSub_list(List<sub_listBean> sub_list) {
        this.sub_list = sub_list;
    }

    /**
     * One history row. Every amount, balance, bonus and points field is an integer string, and the
     * methods below read each one as an int only when it consists of digits alone.
     */
    public static class TransactionsBean {
        /**
         * Exact, case-sensitive trans_type values compared with TextUtils.equals; a null or any
         * other trans_type matches none of them.
         */
        private final static String REFILL_FLAG = "Refill";
        private final static String COST_FLAG = "Cost";
        private final static String AD_HOLDER = "Holder";
//        trans_type : Refill 充值 / Cost 消费

        private String id;
        private String machine_id;
        /**
         * Compared against REFILL_FLAG, COST_FLAG and AD_HOLDER to choose every type branch below.
         */
        private String trans_type;
        private String amount;
        private String before_balance;
        private String datetime;
        /**
         * Only the exact string "1" marks a row as new-format; see isOldHistory.
         */
        private String exist_balance;
        private String before_points;
        private String use_points;
        private String use_balance;
        private String before_bonus;
        private String points;
        private String use_bonus;
        private String bonus;
        private String machine_name;

        public String getMachine_name() {
            return machine_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMachine_id() {
            return machine_id;
        }

        public void setMachine_id(String machine_id) {
            this.machine_id = machine_id;
        }

        public String getTrans_type() {
            return trans_type;
        }

        public void setTrans_type(String trans_type) {
            this.trans_type = trans_type;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBefore_balance() {
            return before_balance;
        }

        public void setBefore_balance(String before_balance) {
            this.before_balance = before_balance;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getExist_balance() {
            return exist_balance;
        }

        public void setExist_balance(String exist_balance) {
            this.exist_balance = exist_balance;
        }

        public String getBefore_points() {
            return before_points;
        }

        public void setBefore_points(String before_points) {
            this.before_points = before_points;
        }

        public String getUse_points() {
            return use_points;
        }

        public void setUse_points(String use_points) {
            this.use_points = use_points;
        }

        public String getUse_balance() {
            return use_balance;
        }

        public void setUse_balance(String use_balance) {
            this.use_balance = use_balance;
        }

        public String getBefore_bonus() {
            return before_bonus;
        }

        public void setBefore_bonus(String before_bonus) {
            this.before_bonus = before_bonus;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getUse_bonus() {
            return use_bonus;
        }

        public void setUse_bonus(String use_bonus) {
            this.use_bonus = use_bonus;
        }

        public String getBonus() {
            return bonus;
        }

        public void setBonus(String bonus) {
            this.bonus = bonus;
        }

        /**
         * True only when trans_type is exactly "Holder". Such rows get no sign in getActionAmount
         * and fall into the zero or "0" branches of the balance and points methods.
         */
        public boolean isAd() {
            if (TextUtils.equals(AD_HOLDER, trans_type)) {
                return true;
            }
            return false;
        }

        public boolean isRefill() {
            if (TextUtils.equals(REFILL_FLAG, trans_type)) {
                return true;
            }
            return false;
        }

        public boolean isCost() {
            if (TextUtils.equals(COST_FLAG, trans_type)) {
                return true;
            }
            return false;
        }

        /**
         * Returns the stored text unchanged when it is all digits, else "": "250" stays "250",
         * while "-250", "2.50", "" and null all give "".
         */
        public String getAmount() {
            if (TextUtils.isEmpty(amount) || !TextUtils.isDigitsOnly(amount)) {
                return "";
            }
            return amount;
        }

        /**
         * The sign comes from the type: "+" for refill, "-" for cost, nothing otherwise. The
         * number is use_points through Utils.AddPoints when isUsePoints is true; otherwise it is
         * the raw amount field through Utils.formatMoney, not the filtered getAmount value. E.g. a
         * cost with use_points "40" gives "-" followed by AddPoints("40").
         */
        public String getActionAmount() {
            StringBuilder sb = new StringBuilder();
            if (isRefill()) {
                sb.append("+");
            } else if (isCost()) {
                sb.append("-");
            }
            if (isUsePoints()) {
                sb.append(Utils.AddPoints(use_points));
            } else {
                sb.append(Utils.formatMoney(amount));
            }
            return sb.toString();
        }

        /**
         * The amount for the new history list: the refill row puts its own "+ " in front, a cost
         * gets "- "; points are shown when points were used, money otherwise.
         */
        public String getActionAmount4NewUI() {
            StringBuilder sb = new StringBuilder();
            if (isCost()) {
                sb.append("- ");
            }
            if (isUsePoints()) {
                sb.append(Utils.AddPoints(use_points));
            } else {
                sb.append(Utils.formatMoney(amount));
            }
            return sb.toString();
        }

        /**
         * 余额结果
         */

        public int getBalance() {
            // Balance after the row: a refill adds amount to before_balance, a cost subtracts
            // use_balance, and any other type gives 0. E.g. before_balance "500" with a refill
            // amount "200" gives 700; with a cost use_balance "150" it gives 350. Any part that
            // cannot be parsed counts as 0.
            int before_balance_cent = 0;
            int amount_cent = 0;
            if (!TextUtils.isEmpty(this.before_balance) && TextUtils.isDigitsOnly(this.before_balance))
                before_balance_cent = Integer.parseInt(this.before_balance);
            if (!TextUtils.isEmpty(this.amount) && TextUtils.isDigitsOnly(this.amount)) {
                amount_cent = Integer.parseInt(this.amount);
            }

            if (isRefill()) {
                return before_balance_cent + amount_cent;
            } else if (isCost()) {
                // A cost reads use_balance rather than amount, so amount plays no part in a cost's
                // result.
                int costCent = 0;
                if (!TextUtils.isEmpty(this.use_balance) && TextUtils.isDigitsOnly(this.use_balance)) {
                    costCent = Integer.parseInt(this.use_balance);
                }
                return before_balance_cent - costCent;
            }
            return 0;
        }

        /**
         * 积分
         */
        public String getPointsProcess() {
            StringBuilder sb = new StringBuilder();
            // Old rows, those whose exist_balance is not "1", get no breakdown and always show
            // AddPoints2 of "0".
            if (isOldHistory()) {
                // 老版本的交易记录
                return Utils.AddPoints2("0");
            }
            int before_points_cent = 0;
            if (!TextUtils.isEmpty(this.before_points) && TextUtils.isDigitsOnly(this.before_points))
                before_points_cent = Integer.parseInt(this.before_points);
            // A refill shows only the points before the row, with no arithmetic.
            if (isRefill()) {
                sb.append(Utils.AddPoints2(before_points_cent + ""));
            } else if (isCost()) {
                int costCent = 0;
                if (!TextUtils.isEmpty(this.points) && TextUtils.isDigitsOnly(this.points)) {
                    costCent = Integer.parseInt(this.points);
                }
                int useCent = 0;
                if (!TextUtils.isEmpty(this.use_points) && TextUtils.isDigitsOnly(this.use_points)) {
                    useCent = Integer.parseInt(this.use_points);
                }
                // The cost text has three shapes. It is before alone when nothing was used or
                // earned, "before + points = sum" when points were only earned, and "before -
                // use_points [+ points] = result" when points were used. E.g. before "100",
                // use_points "30", points "5" gives 100 - 30 + 5 = 75, each number passed through
                // AddPoints2; the final figure matches getSurplusPoints.
                if (useCent == 0) {
                    if (costCent == 0) {
                        sb.append(Utils.AddPoints2(before_points_cent + ""));
                    } else {
                        sb.append(Utils.AddPoints2(before_points_cent + ""));
                        sb.append(" + ");
                        sb.append(Utils.AddPoints2(costCent + ""));
                        sb.append(" = ");
                        sb.append(Utils.AddPoints2((before_points_cent + costCent) + ""));
                    }
                } else {
                    sb.append(Utils.AddPoints2(before_points_cent + ""));
                    sb.append(" - ");
                    sb.append(Utils.AddPoints2(useCent + ""));
                    if (costCent != 0) {
                        sb.append(" + ");
                        sb.append(Utils.AddPoints2(costCent + ""));
                    }
                    sb.append(" = ");
                    sb.append(Utils.AddPoints2((before_points_cent - useCent + costCent) + ""));
                }
            } else {
                // Any other type shows AddPoints2 of "0".
                sb.append(Utils.AddPoints2("0"));
            }
            return sb.toString();
        }

        /**
         * Bonus after the row: a refill adds bonus to before_bonus, a cost subtracts use_bonus,
         * and other types give 0. E.g. before_bonus "300" with a cost use_bonus "120" gives 180.
         * Like getBalance, it ignores isOldHistory.
         */
        public int getBonusCent() {
            int before_bonus_cent = 0;
            int bonus_cent = 0;
            if (!TextUtils.isEmpty(this.before_bonus) && TextUtils.isDigitsOnly(this.before_bonus))
                before_bonus_cent = Integer.parseInt(this.before_bonus);
            if (!TextUtils.isEmpty(this.bonus) && TextUtils.isDigitsOnly(this.bonus)) {
                bonus_cent = Integer.parseInt(this.bonus);
            }
            if (isRefill()) {
                return before_bonus_cent + bonus_cent;
            } else if (isCost()) {
                int costCent = 0;
                if (!TextUtils.isEmpty(this.use_bonus) && TextUtils.isDigitsOnly(this.use_bonus)) {
                    costCent = Integer.parseInt(this.use_bonus);
                }
                return before_bonus_cent - costCent;
            }
            return 0;
        }

        /**
         * True unless exist_balance is exactly "1". A null, empty or any other value counts as
         * old, which switches getPointsProcess, getUseBalanceProcess and getUseBonusProcess to
         * their short forms.
         */
        public boolean isOldHistory() {
            if (TextUtils.equals("1", exist_balance)) {
                return false;
            }
            return true;
        }

        /**
         * Points left after the row, as an int: a refill keeps before_points unchanged, a cost
         * gives before_points + points - use_points, and other types give 0, e.g. 100 + 5 - 30 =
         * 75. It does not check isOldHistory, so old rows still get a number here while
         * getPointsProcess shows zero.
         */
        public int getSurplusPoints() {
            int before_points_cent = 0;
            if (!TextUtils.isEmpty(this.before_points) && TextUtils.isDigitsOnly(this.before_points))
                before_points_cent = Integer.parseInt(this.before_points);

            if (isRefill()) {
                return before_points_cent;
            } else if (isCost()) {

                int addCent = 0;
                if (!TextUtils.isEmpty(this.points) && TextUtils.isDigitsOnly(this.points)) {
                    addCent = Integer.parseInt(this.points);
                }
                int costCent = 0;
                if (!TextUtils.isEmpty(this.use_points) && TextUtils.isDigitsOnly(this.use_points)) {
                    costCent = Integer.parseInt(this.use_points);
                }
                return before_points_cent + addCent - costCent;
            }
            return 0;
        }

        /**
         * 检测钱包是否有使用
         *
         * @return
         */
        private boolean isUseBalance() {
            if (!TextUtils.isEmpty(use_balance) && TextUtils.isDigitsOnly(use_balance) && Integer.parseInt(use_balance) > 0) {
                return true;
            }
            return false;
        }

        /**
         * Wallet line text. Old rows show only use_balance. On new rows, a refill always shows
         * "before + amount = sum", even when amount is 0. A cost shows "before - use_balance =
         * result", or before alone when use_balance is 0 or cannot be parsed, and other types show
         * formatMoney("0"). E.g. before "1000" with a cost use_balance "250" gives formatMoney of
         * 1000, 250 and 750 joined by " - " and " = ".
         */
        public String getUseBalanceProcess() {
            StringBuilder builder = new StringBuilder();
            if (isOldHistory()) {
                int costCent = 0;
                if (!TextUtils.isEmpty(this.use_balance) && TextUtils.isDigitsOnly(this.use_balance)) {
                    costCent = Integer.parseInt(this.use_balance);
                }
                builder.append(Utils.formatMoney(costCent + ""));
            } else {
                int beforeCent = 0;
                if (!TextUtils.isEmpty(this.before_balance) && TextUtils.isDigitsOnly(this.before_balance)) {
                    beforeCent = Integer.parseInt(this.before_balance);
                }

                if (isRefill()) {
                    int amountCent = 0;
                    if (!TextUtils.isEmpty(this.amount) && TextUtils.isDigitsOnly(this.amount)) {
                        amountCent = Integer.parseInt(this.amount);
                    }
                    builder.append(Utils.formatMoney(beforeCent + ""));
                    builder.append(" + ");
                    builder.append(Utils.formatMoney(amountCent + ""));
                    builder.append(" = ");
                    builder.append(Utils.formatMoney((beforeCent + amountCent) + ""));
                } else if (isCost()) {
                    int cost = 0;
                    if (!TextUtils.isEmpty(this.use_balance) && TextUtils.isDigitsOnly(this.use_balance)) {
                        cost = Integer.parseInt(this.use_balance);
                    }
                    if (cost == 0) {
                        builder.append(Utils.formatMoney(beforeCent + ""));
                    } else {
                        builder.append(Utils.formatMoney(beforeCent + ""));
                        builder.append(" - ");
                        builder.append(Utils.formatMoney(cost + ""));
                        builder.append(" = ");
                        builder.append(Utils.formatMoney((beforeCent - cost) + ""));
                    }
                } else {
                    builder.append(Utils.formatMoney("0"));
                }
            }
            return builder.toString();
        }

        /**
         * 检测奖励金钱包是否有使用
         *
         * @return
         */
        private boolean isUseBonus() {
            if (!TextUtils.isEmpty(use_bonus) && TextUtils.isDigitsOnly(use_bonus) && Integer.parseInt(use_bonus) > 0) {
                return true;
            }
            return false;
        }

        /**
         * Same shape as getUseBalanceProcess, but over the bonus fields, with one difference: a
         * refill whose bonus is 0 shows only before_bonus instead of "before + 0 = before". Old
         * rows show use_bonus alone.
         */
        public String getUseBonusProcess() {
            StringBuilder builder = new StringBuilder();
            if (isOldHistory()) {
                int costCent = 0;
                if (!TextUtils.isEmpty(this.use_bonus) && TextUtils.isDigitsOnly(this.use_bonus)) {
                    costCent = Integer.parseInt(this.use_bonus);
                }
                builder.append(Utils.formatMoney(costCent + ""));
            } else {
                int beforeCent = 0;

                if (!TextUtils.isEmpty(this.before_bonus) && TextUtils.isDigitsOnly(this.before_bonus)) {
                    beforeCent = Integer.parseInt(this.before_bonus);
                }

                if (isRefill()) {
                    int amountCent = 0;
                    if (!TextUtils.isEmpty(this.bonus) && TextUtils.isDigitsOnly(this.bonus)) {
                        amountCent = Integer.parseInt(this.bonus);
                    }
                    if (amountCent == 0) {
                        builder.append(Utils.formatMoney(beforeCent + ""));
                    } else {
                        builder.append(Utils.formatMoney(beforeCent + ""));
                        builder.append(" + ");
                        builder.append(Utils.formatMoney(amountCent + ""));
                        builder.append(" = ");
                        builder.append(Utils.formatMoney((beforeCent + amountCent) + ""));
                    }
                } else if (isCost()) {
                    int cost = 0;
                    if (!TextUtils.isEmpty(this.use_bonus) && TextUtils.isDigitsOnly(this.use_bonus)) {
                        cost = Integer.parseInt(this.use_bonus);
                    }
                    if (cost == 0) {
                        builder.append(Utils.formatMoney(beforeCent + ""));
                    } else {
                        builder.append(Utils.formatMoney(beforeCent + ""));
                        builder.append(" - ");
                        builder.append(Utils.formatMoney(cost + ""));
                        builder.append(" = ");
                        builder.append(Utils.formatMoney((beforeCent - cost) + ""));
                    }
                } else {
                    builder.append(Utils.formatMoney("0"));
                }
            }
            return builder.toString();
        }

        /**
         * 检测积分是否有使用
         *
         * @return
         */
        private boolean isUsePoints() {
            // Only a positive all-digit value counts, so "0", "", null, "-5" and "1.5" all give
            // false. The result decides whether points or money are shown in getActionAmount,
            // getActionAmount4NewUI and getCycleBalance.
            if (!TextUtils.isEmpty(use_points) && TextUtils.isDigitsOnly(use_points) && Integer.parseInt(use_points) > 0) {
                return true;
            }
            return false;
        }

        /**
         * Unsigned amount: use_points through Utils.AddPoints2 when points were used, otherwise
         * the raw amount through Utils.formatMoney. It uses AddPoints2 where getActionAmount uses
         * AddPoints.
         */
        public String getCycleBalance() {
            StringBuilder sb = new StringBuilder();
            if (isUsePoints()) {
                sb.append(Utils.AddPoints2(use_points));
            } else {
                sb.append(Utils.formatMoney(amount));
            }
            return sb.toString();
        }
    }

    /**
     * One sub-account entry, holding an account number and an email as two plain strings.
     */
    public static class sub_listBean {

        private String sub_account_number;
        private String sub_email;

        public String getSub_account_number() {
            return sub_account_number;
        }

        public void setSub_account_number(String sub_account_number) {
            this.sub_account_number = sub_account_number;
        }

        public String getSub_email() {
            return sub_email;
        }

        public void setSub_email(String sub_email) {
            this.sub_email = sub_email;
        }
    }
}
