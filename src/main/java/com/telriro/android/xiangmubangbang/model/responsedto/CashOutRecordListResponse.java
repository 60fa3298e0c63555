/*
 * Wraps one page of withdrawal records. Data holds an int more-pages flag and the items, and each
 * item has an account type, an amount, a creation time and a status. Every field is read-only.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * One page of withdrawal records (api/user/getWithdrawalsList). create_time is in seconds.
 */
public class CashOutRecordListResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * This is an int rather than a boolean, and it is 0 when never set.
         */
        private int hasMore;
        private List<Item> items;

        public int getHasMore() {
            return hasMore;
        }

        public List<Item> getItems() {
            return items;
        }

        public static class Item {

            private int account_type;
            /**
             * The amount is kept as text, so any arithmetic on it needs parsing first.
             */
            private String amount;
            /**
             * The value is seconds in a 32-bit int, so it must be widened to long before
             * multiplying into milliseconds. For example, 3000000 * 1000 gives 3000000000, which
             * is beyond the int maximum 2147483647.
             */
            private int create_time;
            private int status;

            public int getAccount_type() {
                return account_type;
            }

            public String getAmount() {
                return amount;
            }

            public int getCreate_time() {
                return create_time;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
