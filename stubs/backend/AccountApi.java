// Stands in for the app's backend API server: sign-in (SMS codes, access tokens, one-tap login),
// the user's profile and settings, real-name checks, app-wide pages (protocols, version, upload
// configuration, invite poster, customer service, FAQ), IM user info and events, common phrases,
// auto messages and the message lists.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raldazo.im.client.ImClient;

import content.TextContent;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import backend.BackendServer.ApiError;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.BackendState.AutoText;
import backend.BackendState.News;
import backend.BackendState.Phrase;
import backend.BackendState.RealNameCheck;
import backend.BackendState.User;

/**
 * Registers handlers on the shared BackendServer that all read and change the one BackendState, so
 * a token, SMS code, nonce or real-name order created by one request is what later requests find.
 * Where a real backend would ask an outside service (one-tap login, face verification), these
 * handlers decide from BackendState settings or make up values, so tests choose the outcome by
 * setting that state.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(BackendServer server) {
        BackendState s = server.state();

        server.route("api/auth/sendSmsVerifyCodeV2", r -> {
            String mobile = r.str("mobile");
            String secret = s.signingKeys.get(r.str("app_key"));
            Map<String, String> signed = new TreeMap<>();
            signed.put("mobile", mobile);
            if (secret == null || !sign(secret, r.str("timestamp"), r.str("nonce"), "POST",
                    "/api/auth/sendSmsVerifyCodeV2", signed).equals(r.str("signature"))) {
                throw new ApiError(60004, "签名校验失败");
            }
            if (s.usedNonces.contains(r.str("nonce"))) {
                throw new ApiError(60004, "请求已失效，请重试");
            }
            s.usedNonces.add(r.str("nonce"));
            requireMobile(mobile);
            s.sendSms(mobile);
            return new Reply(null, "短信验证码已发送");
        });

        server.route("api/auth/getAccessToken", r -> {
            User user;
            String grant = r.str("grant_type");
            if ("sms_verify".equals(grant)) {
                requireMobile(r.str("mobile"));
                if (!s.consumeSms(r.str("mobile"), r.str("sms_code"))) {
                    throw new ApiError(60002, "验证码错误或已过期");
                }
                user = s.userForLogin(r.str("mobile"));
            } else if ("username_password".equals(grant)) {
                user = s.userByMobile(r.str("username"));
                // With passwordPrivateKey empty, openPassword gives null and the comparison on the
                // next line is skipped. In that case any base64 block of 128, 256 or 512 bytes
                // signs in a user whose hasPassword is set. A backend that decrypts and compares
                // every password would refuse a wrong one.
                String plain = openPassword(s, r.str("password"));
                if (user == null || !user.hasPassword
                        || (plain != null && user.password != null && !plain.equals(user.password))) {
                    throw new ApiError(60003, "账号或密码错误");
                }
            } else {
                throw new ApiError(60001, "不支持的登录方式");
            }
            return loginData(s, user);
        });

        server.route("api/user/flashLogin", r -> {
            // Any non-empty token not seen before is accepted. The account is always the one for
            // the configured oneTapMobile, whatever the token holds, so the token is never
            // exchanged with a carrier to find the number.
            if (r.str("token").isEmpty() || s.usedNonces.contains(r.str("token"))) {
                throw new ApiError(60005, "一键登录失败，请使用验证码登录");
            }
            s.usedNonces.add(r.str("token"));
            User user = s.userForLogin(s.oneTapMobile);
            Map<String, Object> data = loginData(s, user);
            data.put("mobile", user.mobile);
            return data;
        });

        server.route("api/auth/getAppVersion", r -> {
            Object[] v = s.appVersions.get(r.str("app_type"));
            return v == null ? null : obj("inside_version", v[0], "version", v[1], "remark", v[2],
                    "is_force_update", v[3], "url", v[4]);
        });

        server.route("api/user/getUserInfo", r -> s.userJson(r.user(), r.user()));

        server.route("api/user/userCenter", r -> {
            User user = r.user();
            int releases = 0;
            for (BackendState.Resource res : s.resources.values()) {
                if (res.userId == user.id && !res.deleted) {
                    releases++;
                }
            }
            int comments = 0;
            for (BackendState.Comment c : s.comments.values()) {
                if (c.userId == user.id && !c.deleted) {
                    comments++;
                }
            }
            int contacts = 0;
            for (BackendState.ContactLog log : s.contactLogs) {
                if (log.userId == user.id || log.toUserId == user.id) {
                    contacts++;
                }
            }
            List<Integer> collected = s.collections.get(user.id);
            return obj("comment_num", comments, "contact_num", contacts, "resource_release_num", releases,
                    "collection_num", collected == null ? 0 : collected.size(), "user_info", s.userJson(user, user));
        });

        server.route("api/user/editUserInfo", r -> {
            User user = r.user();
            JsonObject json = r.json == null ? new JsonObject() : r.json;
            int month = BackendState.month(s.now());
            String nickname = r.has("nickname") ? r.str("nickname").trim() : user.nickname;
            String headPic = r.has("head_pic") ? r.str("head_pic") : user.headPic;
            String company = r.has("company") ? r.str("company") : user.company;
            // A set avatar, nickname or company may change once per calendar month.
            if ((changes(user.nickname, nickname) && user.nicknameChangedMonth == month)
                    || (changes(user.headPic, headPic) && user.headPicChangedMonth == month)
                    || (changes(user.company, company) && user.companyChangedMonth == month)) {
                throw new ApiError(60006, "此项信息每自然月仅可修改一次，您本月已无法修改");
            }
            user.nicknameChangedMonth = changes(user.nickname, nickname) ? month : user.nicknameChangedMonth;
            user.headPicChangedMonth = changes(user.headPic, headPic) ? month : user.headPicChangedMonth;
            user.companyChangedMonth = changes(user.company, company) ? month : user.companyChangedMonth;
            user.nickname = nickname;
            user.headPic = headPic;
            user.company = company;
            if (r.has("gender")) {
                user.gender = r.integer("gender", user.gender);
            }
            if (r.has("age_group")) {
                user.ageGroup = r.str("age_group");
            }
            if (r.has("has_computer")) {
                user.hasComputer = r.integer("has_computer", user.hasComputer);
            }
            if (r.has("position")) {
                user.position = r.str("position");
            }
            if (json.has("wechat_ids")) {
                user.wechatIds = strings(json.get("wechat_ids"));
            }
            if (json.has("wechat_qrcodes")) {
                user.wechatQrcodes = strings(json.get("wechat_qrcodes"));
            }
            user.profileUpdatedAt = s.now();
            s.syncImUser(user);
            return null;
        });

        server.route("api/user/updateMobile", r -> {
            User user = r.user();
            String mobile = r.str("mobile");
            requireMobile(mobile);
            if (!s.consumeSms(mobile, r.str("sms_code"))) {
                throw new ApiError(60002, "验证码错误或已过期");
            }
            User other = s.userByMobile(mobile);
            if (other != null && other != user) {
                throw new ApiError(60007, "该手机号已被其他账号使用");
            }
            user.mobile = mobile;
            return null;
        });

        server.route("api/user/updatePassword", r -> {
            User user = r.user();
            if (!s.consumeSms(user.mobile, r.str("sms_code"))) {
                throw new ApiError(60002, "验证码错误或已过期");
            }
            String plain = openPassword(s, r.str("password"));
            user.hasPassword = true;
            user.password = plain;
            return null;
        });

        server.route("api/user/mobileShowEnable", r -> {
            r.user().isShowMobile = r.integer("status", 0) == 1 ? 1 : 0;
            return null;
        });

        // Ends this session only: the token stops working, the account stays.
        server.route("api/user/logout", r -> {
            r.user();
            s.tokens.remove(r.token());
            return null;
        });

        BackendServer.Handler cancel = r -> {
            User user = r.user();
            user.cancelled = true;
            s.revokeTokens(user);
            return null;
        };
        server.route("api/user/cancelAccount", cancel);
        server.route("api/user/deleteAccount", cancel);

        server.route("api/cloudAuth/getProvider", r -> {
            r.user();
            return obj("provider", s.faceProvider);
        });

        server.route("api/cloudAuth/getToken", r -> obj("token", startCheck(s, r, "aliyun").ref));

        server.route("api/cloudAuth/getStatus", r -> {
            User user = r.user();
            RealNameCheck found = null;
            for (RealNameCheck check : s.realNameChecks.values()) {
                if (check.userId == user.id && !check.done && "aliyun".equals(check.provider)
                        && check.certName.equals(r.str("cert_name").trim()) && check.certNo.equalsIgnoreCase(r.str("cert_no").trim())) {
                    found = check;
                }
            }
            return obj("status", found != null && finishCheck(s, user, found) ? "1" : "0");
        });

        server.route("api/cloudAuth/getTokenByTencent", r -> {
            RealNameCheck check = startCheck(s, r, "tencent");
            // face_id, open_api_sign and open_api_nonce are fresh random hex strings, and
            // key_licence and open_api_app_id are fixed texts, not values issued by the face
            // service. They only get through checks that do not verify them.
            return obj("provider", "tencent", "order_no", check.ref, "tencent", obj(
                    "face_id", UUID.randomUUID().toString().replace("-", ""),
                    "key_licence", "stand-in-licence", "user_id", r.user().imUserId(),
                    "open_api_sign", UUID.randomUUID().toString().replace("-", ""),
                    "open_api_nonce", UUID.randomUUID().toString().replace("-", ""),
                    "open_api_app_id", "stand-in-app"));
        });

        server.route("api/cloudAuth/getStatusByTencent", r -> {
            User user = r.user();
            RealNameCheck check = s.realNameChecks.get(r.str("order_no"));
            if (check == null || check.userId != user.id) {
                throw new ApiError(67001, "认证订单不存在");
            }
            return check.done ? user.cloudAuth : finishCheck(s, user, check);
        });

        server.route("api/comm/getOssConfigs", r -> {
            User user = r.user();
            return obj("token", "upload-" + user.id + "-" + UUID.randomUUID().toString().replace("-", ""),
                    "domain", s.ossDomain);
        });

        server.route("api/comm/getBackgroundImg", r -> obj(
                "qr_code", s.shareHost + "/invite/index?share_user_id=" + r.user().id,
                "background_img_list", new ArrayList<>(s.posterBackgrounds)));

        server.route("api/comm/getProtocol", r -> {
            int type = r.integer("type", 0);
            String[] page = s.protocols.get(type);
            if (page == null) {
                throw new ApiError(60008, "协议不存在");
            }
            return obj("type", type, "title", page[0], "content", page[1]);
        });

        server.route("api/customerService/getLinkUrl", r -> {
            if (s.customerServiceType.isEmpty()) {
                throw new ApiError(60009, "客服暂不可用");
            }
            return obj("link", s.customerServiceLink, "type", s.customerServiceType);
        });

        server.route("api/faq/getCategoryList", r -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Map<Integer, String>> category : s.faq.entrySet()) {
                List<Object> questions = new ArrayList<>();
                for (Map.Entry<Integer, String> q : category.getValue().entrySet()) {
                    questions.add(obj("id", q.getKey(), "question", q.getValue()));
                }
                list.add(obj("category", category.getKey(), "questions", questions));
            }
            return list;
        });

        server.route("api/im/userInfo", r -> {
            r.user();
            String id = r.str("user_id");
            User target = s.userForImId(id);
            if (target == null) {
                if (id.equals(s.imServiceAdminId)) {
                    return obj("userId", id, "nickname", "官方客服", "userPortrait", "");
                }
                throw new ApiError(60010, "用户不存在");
            }
            return obj("userId", target.imUserId(), "nickname", target.nickname, "userPortrait", target.headPic,
                    "extFields", obj("company", target.company, "position", target.position));
        });

        // Posted through the IM service: a question gets its answer from the service account, a
        // WeChat exchange request carries the requester's WeChat id to the other user.
        server.route("api/im/eventMsg", r -> {
            User user = r.user();
            if (!user.imUserId().equals(r.str("request_user_id"))) {
                throw new ApiError(60001, "参数错误：request_user_id");
            }
            String type = r.str("type");
            JsonObject events = r.json != null && r.json.has("events") && r.json.get("events").isJsonObject()
                    ? r.json.getAsJsonObject("events") : new JsonObject();
            if ("contact".equals(type)) {
                User target = s.userForImId(r.str("target_user_id"));
                if (target == null) {
                    throw new ApiError(60010, "用户不存在");
                }
                if (user.wechatIds.isEmpty()) {
                    throw new ApiError(60011, "请先设置您的微信号");
                }
                ImClient.deliver(user.imUserId(), target.imUserId(), new TextContent(user.wechatIds.get(0), "wechat_id"));
            } else if ("question".equals(type)) {
                int questionId = events.has("question_id") ? events.get("question_id").getAsInt() : 0;
                String answer = s.faqAnswers.get(questionId);
                if (answer == null) {
                    throw new ApiError(60016, "问题不存在");
                }
                ImClient.deliver(s.imServiceAdminId, user.imUserId(), new TextContent(answer, null));
            } else {
                throw new ApiError(60001, "参数错误：type");
            }
            s.submit("api/im/eventMsg", user.id, r);
            return null;
        });

        server.route("api/im/sendGreeting", r -> {
            User user = r.user();
            if (!user.imUserId().equals(r.str("target_user_id")) || !s.imServiceAdminId.equals(r.str("admin_user_id"))) {
                throw new ApiError(60001, "参数错误");
            }
            ImClient.deliver(s.imServiceAdminId, user.imUserId(), new TextContent(s.imGreeting, null));
            s.submit("api/im/sendGreeting", user.id, r);
            return null;
        });

        server.route("api/commonlySentence/getList", r -> {
            User user = r.user();
            List<Object> list = new ArrayList<>();
            for (Phrase p : s.phrases) {
                if (p.userId == user.id) {
                    list.add(obj("id", p.id, "im_user_id", user.imUserId(), "text", p.text));
                }
            }
            return list;
        });

        server.route("api/commonlySentence/create", r -> {
            User user = r.user();
            String text = r.str("text").trim();
            if (text.isEmpty() || text.length() > 100) {
                throw new ApiError(60012, "常用语内容需为1-100个字");
            }
            int count = 0;
            for (Phrase p : s.phrases) {
                count += p.userId == user.id ? 1 : 0;
            }
            if (count >= 3) {
                throw new ApiError(60013, "最多只能创建 3 条自定义常用语");
            }
            Phrase phrase = new Phrase();
            phrase.id = s.nextId();
            phrase.userId = user.id;
            phrase.text = text;
            s.phrases.add(phrase);
            return obj("id", phrase.id, "im_user_id", user.imUserId(), "text", text);
        });

        server.route("api/commonlySentence/update", r -> {
            Phrase phrase = ownPhrase(s, r);
            String text = r.str("text").trim();
            if (text.isEmpty() || text.length() > 100) {
                throw new ApiError(60012, "常用语内容需为1-100个字");
            }
            phrase.text = text;
            return null;
        });

        server.route("api/commonlySentence/delete", r -> {
            s.phrases.remove(ownPhrase(s, r));
            return null;
        });

        server.route("api/comment/getUserAutoCommentTextList", r -> {
            List<Object> list = new ArrayList<>();
            for (AutoText t : r.user().autoTexts) {
                list.add(obj("id", t.id, "text", t.text, "is_selected", t.selected ? 1 : 0));
            }
            return list;
        });

        server.route("api/comment/closeUserAutoComment", r -> {
            User user = r.user();
            if (r.integer("is_close", 1) == 0) {
                AutoText chosen = autoText(user, r.integer("selected_id", 0));
                for (AutoText t : user.autoTexts) {
                    t.selected = t == chosen;
                }
                user.isAutoComment = 1;
            } else {
                user.isAutoComment = 0;
            }
            return null;
        });

        server.route("api/comment/updateUserAutoCommentText", r -> {
            AutoText text = autoText(r.user(), r.integer("id", 0));
            if (r.str("text").trim().isEmpty()) {
                throw new ApiError(60012, "请输入留言内容");
            }
            text.text = r.str("text").trim();
            return null;
        });

        server.route("api/news/getSystemNews", r -> newsPage(r, r.user(), s.systemNews, false));
        server.route("api/news/getInterActiveNews", r -> newsPage(r, r.user(), s.interactiveNews, true));
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        return BackendState.obj(keysAndValues);
    }

    private static Map<String, Object> loginData(BackendState s, User user) {
        user.lastActive = s.now();
        return obj("access_token", s.issueToken(user), "im_user_id", user.imUserId(), "im_token", user.imToken,
                "im_service_admin_id", s.imServiceAdminId, "is_perfect", user.isPerfect() ? 1 : 0);
    }

    /** A change of a value that was already set (setting it the first time is not a change). */
    private static boolean changes(String old, String value) {
        return !old.isEmpty() && !old.equals(value);
    }

    private static void requireMobile(String mobile) throws ApiError {
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(60001, "手机号格式不正确");
        }
    }

    /** The app's request signature: HMAC-SHA256 over method, path, timestamp, nonce and sorted fields. */
    static String sign(String secret, String timestamp, String nonce, String method, String path, Map<String, String> fields) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            query.append(query.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal((method + "\n" + path + "\n" + timestamp + "\n" + nonce + "\n" + query)
                    .getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A password arrives sealed with RSA (PKCS#1) and base64. It must be one RSA block; its text
     * comes back only when passwordPrivateKey is configured, else null.
     */
    private static String openPassword(BackendState s, String sealed) throws ApiError {
        byte[] block;
        try {
            block = Base64.getMimeDecoder().decode(sealed);
        } catch (IllegalArgumentException e) {
            throw new ApiError(60003, "密码格式错误");
        }
        if (block.length != 128 && block.length != 256 && block.length != 512) {
            throw new ApiError(60003, "密码格式错误");
        }
        if (s.passwordPrivateKey.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(s.passwordPrivateKey))));
            return new String(cipher.doFinal(block), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(60003, "密码格式错误");
        }
    }

    private static List<String> strings(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement e : (JsonArray) element) {
                if (e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) {
                    list.add(e.getAsString().trim());
                }
            }
        }
        return list;
    }

    /** Checks the name and the 18-character ID number (GB 11643 check digit), then opens a face check. */
    private static RealNameCheck startCheck(BackendState s, Request r, String provider) throws ApiError {
        User user = r.user();
        if (user.cloudAuth) {
            throw new ApiError(67002, "您已完成实名认证");
        }
        String name = r.str("cert_name").trim();
        String certNo = r.str("cert_no").trim().toUpperCase();
        if (name.length() < 2) {
            throw new ApiError(67005, "请输入真实姓名");
        }
        if (!validCertNo(certNo)) {
            throw new ApiError(67006, "身份证号码错误");
        }
        for (User other : s.users.values()) {
            if (other != user && other.cloudAuth && !other.cancelled && other.certNo.equals(certNo)) {
                throw new ApiError(67007, "该身份证已被其他账号认证");
            }
        }
        RealNameCheck check = new RealNameCheck();
        check.ref = ("aliyun".equals(provider) ? "cert" : "order") + UUID.randomUUID().toString().replace("-", "");
        check.userId = user.id;
        check.certName = name;
        check.certNo = certNo;
        check.provider = provider;
        s.realNameChecks.put(check.ref, check);
        return check;
    }

    /** The face service's verdict decides; a pass records the real name on the account. */
    private static boolean finishCheck(BackendState s, User user, RealNameCheck check) {
        // No face is compared here: the faceCheckPasses setting alone decides the result. The
        // order is marked done before that setting is read, so a failed order stays done.
        // getStatusByTencent then answers with the user's unchanged cloudAuth, and the aliyun
        // status lookup no longer finds the order.
        check.done = true;
        if (!s.faceCheckPasses) {
            return false;
        }
        user.cloudAuth = true;
        user.realName = check.certName;
        user.certNo = check.certNo;
        return true;
    }

    static boolean validCertNo(String no) {
        if (!no.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (no.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == no.charAt(17);
    }

    private static Phrase ownPhrase(BackendState s, Request r) throws ApiError {
        User user = r.user();
        int id = r.integer("id", 0);
        for (Phrase p : s.phrases) {
            if (p.id == id && p.userId == user.id) {
                return p;
            }
        }
        throw new ApiError(60014, "常用语不存在");
    }

    private static AutoText autoText(User user, int id) throws ApiError {
        for (AutoText t : user.autoTexts) {
            if (t.id == id) {
                return t;
            }
        }
        throw new ApiError(60015, "留言不存在");
    }

    private static Object newsPage(Request r, User user, List<News> all, boolean interactive) {
        List<Object> mine = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            News n = all.get(i);
            if (n.userId != user.id) {
                continue;
            }
            mine.add(interactive
                    ? obj("resource_id", n.resourceId, "head_pic", n.headPic, "nickname", n.nickname,
                    "content", n.content, "create_time", BackendState.dateTime(n.createdAt))
                    : obj("resource_id", n.resourceId, "title", n.title, "content", n.content,
                    "create_time", BackendState.dateTime(n.createdAt)));
        }
        return BackendState.page(mine, r);
    }
}
