/*
 * Wraps one page of wallet bill entries. Data carries an int more-pages flag and a list of Item
 * entries. Each entry has a change type, an amount, a time and a nested WithdrawInfo. Only
 * WithdrawInfo implements Serializable, so it can be handed on by itself, while Item and Data
 * cannot.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * One page of wallet bill entries (api/user/getUserBillList). create_time is in seconds.
 */
public class MyBillListResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * This is an int flag rather than a boolean, and it is 0 when never set.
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

            /**
             * This is an int code for the kind of change, and nothing here maps it to a sign or
             * label.
             */
            private int change_type;
            /**
             * The amount is kept as text, so any sum or comparison needs parsing first.
             */
            private String amount;
            private int create_time;
            /**
             * This is null when never set, so code that passes it on needs a null check first.
             */
            private WithdrawInfo withdraw_info;

            public int getChange_type() {
                return change_type;
            }

            public String getAmount() {
                return amount;
            }

            public int getCreate_time() {
                return create_time;
            }

            public WithdrawInfo getWithdraw_info() {
                return withdraw_info;
            }

            /**
             * Passed on to the bill detail screen as an extra: the withdrawal the bill records.
             * account_type 1 Alipay / 2 bank card; status 0 waiting, 1 paid out, 2 failed.
             */
            public static class WithdrawInfo implements Serializable {

                /**
                 * The withdrawal keeps its own amount and create_time, separate from those on the
                 * Item, so the two need not match.
                 */
                private String amount;
                private int account_type;
                private String account;
                private String account_name;
                private String bank;
                private int status;
                /**
                 * This is seconds in an int, so converting to milliseconds needs long arithmetic.
                 * For example, 3000000L * 1000 is 3000000000, which would overflow as an int
                 * product.
                 */
                private int create_time;

                public String getAmount() {
                    return amount;
                }

                public int getAccount_type() {
                    return account_type;
                }

                public String getAccount() {
                    return account;
                }

                public String getAccount_name() {
                    return account_name;
                }

                public String getBank() {
                    return bank;
                }

                public int getStatus() {
                    return status;
                }

                public int getCreate_time() {
                    return create_time;
                }
            }
        }
    }
}
