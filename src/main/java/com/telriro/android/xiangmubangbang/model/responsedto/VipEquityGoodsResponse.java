/*
 * Groups the VIP and SVIP goods into two lists under data. Each VipInfo gives id, type, month
 * count, num and Android price, plus a checked flag that only setChecked changes after decoding.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * Response of api/equity/getVipEquityGoods: VIP and SVIP goods. checked is set on the client.
 */
public class VipEquityGoodsResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The two tiers are separate lists of separate objects, so checking an item in one list
         * leaves checked in the other list as it was unless the caller clears it.
         */
        private List<VipInfo> vip;
        private List<VipInfo> svip;

        public List<VipInfo> getVip() {
            return vip;
        }

        public List<VipInfo> getSvip() {
            return svip;
        }

        public static class VipInfo {

            private int id;
            private int type;
            private int month;
            private int num;
            /**
             * The price stays the string received; nothing here converts it.
             */
            private String android_price;
            private boolean checked;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getMonth() {
                return month;
            }

            public int getNum() {
                return num;
            }

            public String getAndroid_price() {
                return android_price;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
