/*
 * Models one page of sub-user transaction history. data holds the records, paging tells which page
 * this is out of how many, and status and message report the outcome. The fields carry no
 * SerializedName, so under Gson's default naming their own names are the JSON keys.
 */
package com.evvolin.torvitro.responseModels;

import com.evvolin.torvitro.models.HistoryItem;

import java.util.List;

public class HistoryRecord {

    private List<SubBean> data;
    private String message;
    private PagingBean paging;
    private int status;

    public List<SubBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public PagingBean getPaging() {
        return paging;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<SubBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPaging(PagingBean paging) {
        this.paging = paging;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Non-static inner class, so each record type is tied to HistoryRecord. It implements
     * HistoryItem so records can be handed to code that works with that interface.
     */
    public class SubBean implements HistoryItem {

        private String sub_user;
        private String transaction_amount;
        private String transaction_time;

        public String getSub_user() {
            return sub_user;
        }

        public String getTransaction_amount() {
            return transaction_amount;
        }

        public String getTransaction_time() {
            return transaction_time;
        }

        public void setSub_user(String sub_user) {
            this.sub_user = sub_user;
        }

        public void setTransaction_amount(String transaction_amount) {
            this.transaction_amount = transaction_amount;
        }

        public void setTransaction_time(String transaction_time) {
            this.transaction_time = transaction_time;
        }

        /**
         * Returns the same constant, 161, for every record, so all history rows report one item
         * type.
         */
        @Override
        public int getItemType() {
            return 161;
        }
    }

    public static class PagingBean {

        /**
         * Integer rather than int, so a missing current_page or total_page stays null instead of
         * reading as 0.
         */
        private Integer current_page;
        private Integer total_page;

        public Integer getCurrent_page() {
            return current_page;
        }

        public Integer getTotal_page() {
            return total_page;
        }

        public void setCurrent_page(Integer current_page) {
            this.current_page = current_page;
        }

        public void setTotal_page(Integer total_page) {
            this.total_page = total_page;
        }
    }
}
