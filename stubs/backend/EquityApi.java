// Stands in for the app's backend API server: goods (memberships, publish and top cards), orders
// and payment requests, and the wallet (bills, withdrawals). An order stays unpaid until the
// payment service reports it paid (BackendState.markOrderPaid / paymentNotified); only then are
// memberships or cards granted.
package backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import backend.BackendServer.ApiError;
import backend.BackendState.Bill;
import backend.BackendState.Goods;
import backend.BackendState.Order;
import backend.BackendState.User;
import backend.BackendState.Withdrawal;

final class EquityApi {

    private EquityApi() {
    }

    static void register(BackendServer server) {
        BackendState s = server.state();

        server.route("api/equity/getVipEquityGoods", r -> {
            r.user();
            List<Object> vip = new ArrayList<>();
            List<Object> svip = new ArrayList<>();
            for (Goods g : s.goods.values()) {
                if (g.kind.equals("vip") || g.kind.equals("svip")) {
                    (g.kind.equals("vip") ? vip : svip).add(obj("id", g.id, "type", g.kind.equals("svip") ? 2 : 1,
                            "month", g.month, "num", g.num, "android_price", g.price));
                }
            }
            return obj("vip", vip, "svip", svip);
        });

        server.route("api/equity/getPublishCardGoods", r -> {
            r.user();
            for (Goods g : s.goods.values()) {
                if (g.kind.equals("publish")) {
                    return obj("id", g.id, "num", g.num, "title", g.title, "android_price", g.price);
                }
            }
            throw new ApiError(66001, "商品暂未上架");
        });

        server.route("api/equity/getTopCardGoods", r -> {
            r.user();
            List<Object> list = new ArrayList<>();
            for (Goods g : s.goods.values()) {
                if (g.kind.equals("top")) {
                    list.add(obj("id", g.id, "num", g.num, "android_price", g.price, "notes", g.notes));
                }
            }
            return list;
        });

        server.route("api/equity/createOrder", r -> {
            User user = r.user();
            Goods g = s.goods.get(r.integer("equity_id", 0));
            if (g == null) {
                throw new ApiError(66002, "商品不存在");
            }
            Order order = new Order();
            order.sn = "BB" + s.now() + s.randomDigits(6);
            order.userId = user.id;
            order.goodsId = g.id;
            order.price = g.price;
            s.orders.put(order.sn, order);
            return obj("order_sn", order.sn);
        });

        // The payment request the app hands to Alipay (pay_type 1) or WeChat (2); it pays nothing.
        server.route("api/equity/pay", r -> {
            User user = r.user();
            Order order = s.orders.get(r.str("order_sn"));
            if (order == null || order.userId != user.id) {
                throw new ApiError(66003, "订单不存在");
            }
            if (order.paid) {
                throw new ApiError(66004, "订单已支付");
            }
            Goods g = s.goods.get(order.goodsId);
            order.payType = r.integer("pay_type", 0);
            if (order.payType == 2) {
                Map<String, String> req = new TreeMap<>();
                req.put("appid", s.wxAppId);
                req.put("partnerid", s.wxMchId);
                // A real prepayid is returned by WeChat Pay when the backend places the order with
                // it; this stub makes one up from the order number, so the signed request points
                // at no real WeChat order.
                req.put("prepayid", "wx" + order.sn);
                req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                req.put("timestamp", String.valueOf(s.now()));
                req.put("package", "Sign=WXPay");
                StringBuilder text = new StringBuilder();
                for (Map.Entry<String, String> e : req.entrySet()) {
                    text.append(e.getKey()).append('=').append(e.getValue()).append('&');
                }
                req.put("sign", md5(text + "key=" + s.wxApiKey).toUpperCase());
                return new com.google.gson.Gson().toJson(req);
            }
            if (order.payType == 1) {
                // A real Alipay app-pay string carries the order fields inside a JSON biz_content
                // value and ends with sign and sign_type fields. This stub sends out_trade_no,
                // total_amount and subject as plain top-level pairs, with no URL encoding and no
                // signature.
                return "app_id=" + s.alipayAppId + "&method=alipay.trade.app.pay&out_trade_no=" + order.sn
                        + "&total_amount=" + order.price + "&subject=" + g.title + "&timestamp=" + s.now();
            }
            throw new ApiError(66005, "不支持的支付方式");
        });

        server.route("api/user/getUserBillList", r -> {
            User user = r.user();
            List<Object> items = new ArrayList<>();
            for (int i = s.bills.size() - 1; i >= 0; i--) {
                Bill bill = s.bills.get(i);
                if (bill.userId == user.id) {
                    items.add(obj("change_type", bill.changeType, "amount", money(bill.amount),
                            "create_time", (int) bill.createdAt, "withdraw_info", bill.withdraw ? withdrawInfo(bill.withdrawal) : null));
                }
            }
            return BackendState.page(items, r);
        });

        server.route("api/user/withdrawals", r -> {
            User user = r.user();
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.str("amount").trim());
            } catch (NumberFormatException e) {
                throw new ApiError(66006, "请输入正确的提现金额");
            }
            if (amount.compareTo(s.minWithdraw) < 0) {
                throw new ApiError(66006, "提现金额不能少于" + s.minWithdraw.toPlainString() + "元");
            }
            if (amount.compareTo(user.amount) > 0) {
                throw new ApiError(66007, "余额不足");
            }
            int type = r.integer("account_type", 0);
            String account = type == 1 ? r.str("alipay_account") : r.str("bank_account");
            String name = type == 1 ? r.str("alipay_name") : r.str("bank_account_name");
            if ((type != 1 && type != 2) || account.trim().isEmpty() || name.trim().isEmpty()
                    || (type == 2 && r.str("bank").trim().isEmpty())) {
                throw new ApiError(66008, "请填写完整的收款信息");
            }
            if (!s.consumeSms(user.mobile, r.str("code"))) {
                throw new ApiError(60002, "验证码错误或已过期");
            }
            Withdrawal w = new Withdrawal();
            w.id = s.nextId();
            w.userId = user.id;
            w.amount = amount;
            w.accountType = type;
            w.account = account.trim();
            w.accountName = name.trim();
            w.bank = r.str("bank").trim();
            w.createdAt = s.now();
            s.withdrawals.add(w);
            user.amount = user.amount.subtract(amount);
            s.addBill(user, 1, amount, true).withdrawal = w;
            return new BackendServer.Reply(null, "提现申请已提交，请耐心等待审核");
        });

        server.route("api/user/getWithdrawalsList", r -> {
            User user = r.user();
            List<Object> items = new ArrayList<>();
            for (int i = s.withdrawals.size() - 1; i >= 0; i--) {
                Withdrawal w = s.withdrawals.get(i);
                if (w.userId == user.id) {
                    items.add(obj("account_type", w.accountType, "amount", money(w.amount),
                            "create_time", (int) w.createdAt, "status", w.status));
                }
            }
            return BackendState.page(items, r);
        });
    }

    /** What the bill detail screen shows of a withdrawal. */
    private static Map<String, Object> withdrawInfo(Withdrawal w) {
        if (w == null) {
            return obj();
        }
        return obj("amount", money(w.amount), "account_type", w.accountType, "account", w.account,
                "account_name", w.accountName, "bank", w.bank, "status", w.status, "create_time", (int) w.createdAt);
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        return BackendState.obj(keysAndValues);
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
