// Stands in for the app's backend API server: resources (projects) with categories and tags, the
// feed and search, publishing and editing, shelf/refresh/top management, collections, comments
// and auto messages, complaints, and contact cards (viewing a publisher's contact).
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.ApiError;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.BackendState.Category;
import backend.BackendState.Comment;
import backend.BackendState.ContactLog;
import backend.BackendState.News;
import backend.BackendState.Resource;
import backend.BackendState.TagGroup;
import backend.BackendState.User;

final class ResourceApi {

    private static final int CODE_RESOURCE_GONE = 65001;

    private ResourceApi() {
    }

    static void register(BackendServer server) {
        BackendState s = server.state();

        server.route("api/resource/getCategoryList", r -> {
            List<Object> list = new ArrayList<>();
            for (Category c : s.categories.values()) {
                list.add(obj("id", c.id, "name", c.name, "img", c.img, "introduction", c.introduction));
            }
            return list;
        });

        server.route("api/resource/getTagListByCategoryId", r -> {
            Category c = s.categories.get(r.integer("category_id", 0));
            if (c == null) {
                throw new ApiError(65002, "分类不存在");
            }
            List<Object> groups = new ArrayList<>();
            for (TagGroup g : c.groups) {
                List<Object> tabs = new ArrayList<>();
                for (Map.Entry<Integer, String> t : g.tags.entrySet()) {
                    tabs.add(obj("id", t.getKey(), "title", t.getValue(), "labels_group_id", g.id,
                            "category_id", c.id, "is_show", 1));
                }
                groups.add(obj("id", g.id, "title", g.title, "is_type", c.provide ? 1 : 2, "category_id", c.id,
                        "is_show", 1, "tab_list", tabs));
            }
            return obj("id", c.id, "name", c.name, "category_name", c.name, "img", c.img, "introduction", c.introduction,
                    "provide_category", c.provide ? groups : new ArrayList<>(),
                    "need_category", c.provide ? new ArrayList<>() : groups,
                    "provide_type_title", c.provide ? c.name : "", "need_type_title", c.provide ? "" : c.name,
                    "provide_description_title", c.provide ? c.descriptionTitle : "",
                    "provide_description", c.provide ? c.description : "",
                    "need_description_title", c.provide ? "" : c.descriptionTitle,
                    "need_description", c.provide ? "" : c.description);
        });

        server.route("api/resource/getResourceList", r -> {
            String keyword = r.str("keyword").trim();
            if (!keyword.isEmpty()) {
                s.searchCounts.merge(keyword, 1, Integer::sum);
            }
            int categoryId = r.integer("category_id", 0);
            Map<Integer, Set<Integer>> wanted = tagsByGroup(s, ids(r.str("labels_ids")));
            int sort = r.integer("sort_order", 1);
            boolean hideTopping = r.integer("is_all_show", 1) == 2;
            List<Resource> found = new ArrayList<>();
            for (Resource res : s.resources.values()) {
                if (!visible(s, res) || (categoryId != 0 && res.categoryId != categoryId)
                        || (hideTopping && s.isTopping(res)) || !matchesTags(res, wanted)
                        || (!keyword.isEmpty() && !matchesKeyword(s, res, keyword))) {
                    continue;
                }
                found.add(res);
            }
            Comparator<Resource> order;
            if (sort == 2) {
                order = Comparator.comparingLong((Resource res) -> res.createdAt).reversed();
            } else if (sort == 3) {
                order = Comparator.comparingInt((Resource res) -> s.commentCount(res.id)).reversed();
            } else if (sort == 4) {
                order = Comparator.comparingInt((Resource res) -> s.contactCount(res.id)).reversed();
            } else {
                order = Comparator.comparingInt((Resource res) -> s.isTopping(res) ? 0 : 1)
                        .thenComparing(Comparator.comparingLong((Resource res) -> res.refreshedAt).reversed());
            }
            found.sort(order.thenComparing(Comparator.comparingInt((Resource res) -> res.id).reversed()));
            List<Object> items = new ArrayList<>();
            for (Resource res : found) {
                User owner = s.users.get(res.userId);
                long now = s.now();
                items.add(obj("resource_id", res.id, "user_id", owner.id, "title", res.title,
                        "head_pic", owner.headPic, "nickname", owner.nickname, "company", owner.company,
                        "position", owner.position, "category_name", categoryName(s, res),
                        "is_vip", owner.vipEnd > now ? 1 : 0, "is_svip", owner.svipEnd > now ? 1 : 0,
                        "is_cloud_auth", owner.cloudAuth ? 1 : 0, "show_view_number", res.views,
                        "is_topping", s.isTopping(res) ? 1 : 0));
            }
            return BackendState.page(items, r);
        });

        server.route("api/resource/getDetail", r -> {
            User viewer = r.user();
            Resource res = s.resource(r.integer("resource_id", 0));
            boolean own = res != null && res.userId == viewer.id;
            if (res == null || (!own && !visible(s, res))) {
                throw new ApiError(CODE_RESOURCE_GONE, "当前帖子已失效");
            }
            if (!own) {
                res.views++;
            }
            User owner = s.users.get(res.userId);
            int abnormal = 0;
            for (BackendState.Submission sub : s.submissions) {
                if (sub.path.equals("api/contact/abnormalSubmit") && sub.fields.get("user_id").equals(String.valueOf(owner.id))) {
                    abnormal++;
                }
            }
            long today = dayStart(s.now());
            return obj("id", res.id, "title", res.title, "category_id", res.categoryId, "category_name", categoryName(s, res),
                    "user_info", s.userJson(owner, viewer), "cnt_user_contact_abnormal", abnormal,
                    "day_refresh_exists", res.lastRefreshAt >= today,
                    "share_url", s.shareHost + "/share/resource?resource_id=" + res.id,
                    "is_free_contact", res.isFreeContact, "wechat_url", owner.wechatQrcodes.isEmpty() ? "" : owner.wechatQrcodes.get(0),
                    "is_combing", res.isCombing, "thumb_img", res.thumbImg,
                    "is_collect", s.isCollected(viewer.id, res.id) ? 1 : 0, "is_show", res.isShow, "status", res.status,
                    "show_view_number", res.views, "is_contacted", s.hasContacted(viewer.id, owner.id),
                    "need_describe", res.needDescribe, "provide_describe", res.provideDescribe,
                    "is_topping", s.isTopping(res) ? 1 : 0, "top_end_time", s.topEnd(res),
                    "talk_number", s.contactCount(res.id), "comment_count", s.commentCount(res.id),
                    "need_labels", labels(s, res.needAttr), "provide_labels", labels(s, res.provideAttr),
                    "images_arr", new ArrayList<>(res.images));
        });

        server.route("api/resource/collect", r -> {
            User user = r.user();
            int resourceId = r.integer("resource_id", 0);
            List<Integer> list = s.collections.computeIfAbsent(user.id, k -> new ArrayList<>());
            // A collected resource that is gone can still be taken off the list.
            if (r.integer("status", 0) != 1 && list.remove(Integer.valueOf(resourceId))) {
                return new Reply(null, "已取消收藏");
            }
            Resource res = s.resource(resourceId);
            if (res == null) {
                throw new ApiError(CODE_RESOURCE_GONE, "当前帖子已失效");
            }
            list.remove(Integer.valueOf(res.id));
            if (r.integer("status", 0) == 1) {
                list.add(res.id);
                return new Reply(null, "收藏成功");
            }
            return new Reply(null, "已取消收藏");
        });

        server.route("api/resource/getCollectList", r -> {
            User user = r.user();
            List<Object> items = new ArrayList<>();
            List<Integer> list = s.collections.getOrDefault(user.id, new ArrayList<>());
            long now = s.now();
            for (int i = list.size() - 1; i >= 0; i--) {
                Resource res = s.resources.get(list.get(i));
                User owner = s.users.get(res.userId);
                items.add(obj("resource_id", res.id, "title", res.title, "category_name", categoryName(s, res),
                        "head_pic", owner.headPic, "nickname", owner.nickname, "position", owner.position,
                        "is_vip", owner.vipEnd > now ? 1 : 0, "is_svip", owner.svipEnd > now ? 1 : 0,
                        "show_view_number", res.views, "status", res.status, "is_show", res.isShow,
                        "is_delete", res.deleted ? 1 : 0));
            }
            return BackendState.page(items, r);
        });

        server.route("api/resource/release", r -> {
            User user = r.user();
            if (!user.cloudAuth) {
                throw new ApiError(65011, "请先完成实名认证");
            }
            Category c = s.categories.get(r.integer("category_id", 0));
            if (c == null) {
                throw new ApiError(65002, "分类不存在");
            }
            Resource res = new Resource();
            res.userId = user.id;
            res.categoryId = c.id;
            applyContent(s, r, c, res, true);
            if (res.isCombing == 1) {
                useCombingCard(user);
            }
            res.id = s.nextId();
            res.createdAt = s.now();
            res.refreshedAt = res.createdAt;
            s.resources.put(res.id, res);
            if (s.autoApprove) {
                s.approveResource(res.id);
            }
            return obj("resources_id", res.id);
        });

        server.route("api/resource/editResource", r -> {
            User user = r.user();
            Resource res = own(s, r, user);
            Category c = s.categories.get(r.integer("category_id", res.categoryId));
            if (c == null) {
                throw new ApiError(65002, "分类不存在");
            }
            int wasCombing = res.isCombing;
            Resource edited = new Resource();
            edited.provideAttr = res.provideAttr;
            edited.needAttr = res.needAttr;
            edited.provideDescribe = res.provideDescribe;
            edited.needDescribe = res.needDescribe;
            edited.thumbImg = res.thumbImg;
            applyContent(s, r, c, edited, false);
            if (edited.isCombing == 1 && wasCombing == 0) {
                useCombingCard(user);
            }
            res.categoryId = c.id;
            res.title = edited.title;
            res.provideAttr = edited.provideAttr;
            res.needAttr = edited.needAttr;
            res.provideDescribe = edited.provideDescribe;
            res.needDescribe = edited.needDescribe;
            res.images = edited.images;
            res.thumbImg = edited.thumbImg;
            res.isCombing = edited.isCombing;
            res.status = 0;
            res.rejectReason = "";
            if (s.autoApprove) {
                s.approveResource(res.id);
            }
            return obj("resources_id", res.id);
        });

        server.route("api/resource/changeStatus", r -> {
            own(s, r, r.user()).isShow = r.integer("status", 0) == 1 ? 1 : 0;
            return null;
        });

        server.route("api/resource/freeContact", r -> {
            own(s, r, r.user()).isFreeContact = r.integer("status", 0) == 1 ? 1 : 0;
            return null;
        });

        server.route("api/resource/getReason", r -> own(s, r, r.user()).rejectReason);

        server.route("api/resource/refresh", r -> {
            User user = r.user();
            Resource res = own(s, r, user);
            long now = s.now();
            if (res.status != 1 || res.isShow != 1) {
                throw new ApiError(65003, "帖子审核通过并上架后才能刷新");
            }
            if (now - res.lastRefreshAt < 30 * 60) {
                throw new ApiError(65016, "30分钟内只能刷新一次，请30分钟后刷新");
            }
            if (freeRefreshesLeft(s, user) > 0) {
                user.refreshesToday++;
            } else if (user.topCardsLeft() > 0) {
                user.usedTopCard++;
            } else if (!user.isVip(now)) {
                throw new ApiError(65007, "开通会员即可每日免费刷新");
            } else {
                throw new ApiError(65006, "今日免费刷新次数已用完，购买置顶卡可继续刷新");
            }
            res.lastRefreshAt = now;
            res.refreshedAt = now;
            return new Reply(null, "刷新成功");
        });

        server.route("api/resource/deleteResource", r -> {
            own(s, r, r.user()).deleted = true;
            return null;
        });

        server.route("api/resource/setTop", r -> {
            User user = r.user();
            Resource res = own(s, r, user);
            long start = r.integer("start_time", 0);
            long end = r.integer("end_time", 0);
            if (res.status != 1 || res.isShow != 1) {
                throw new ApiError(65003, "帖子审核通过并上架后才能置顶");
            }
            if (start <= 0 || end < start || end + 86400 <= s.now()) {
                throw new ApiError(65004, "请选择有效的预约日期");
            }
            List<Long> days = new ArrayList<>();
            for (long day = start; day <= end; day += 86400) {
                if (!res.topDays.contains(day)) {
                    days.add(day);
                }
            }
            if (user.topCardsLeft() < days.size()) {
                throw new ApiError(65006, "置顶卡数量不足，需要" + days.size() + "张，剩余" + user.topCardsLeft() + "张");
            }
            user.usedTopCard += days.size();
            res.topDays.addAll(days);
            return null;
        });

        server.route("api/resource/cancelTop", r -> {
            User user = r.user();
            Resource res = own(s, r, user);
            long now = s.now();
            for (Long day : new ArrayList<>(res.topDays)) {
                if (day + 86400 > now) {
                    res.topDays.remove(day);
                    if (day > now) {
                        user.usedTopCard--;
                    }
                }
            }
            return null;
        });

        server.route("api/resource/getUserResourceList", r -> {
            User viewer = r.user();
            User owner = s.user(r.integer("user_id", 0));
            if (owner == null || owner.cancelled) {
                throw new ApiError(60010, "用户不存在");
            }
            boolean self = owner.id == viewer.id;
            List<Object> list = new ArrayList<>();
            List<Resource> mine = new ArrayList<>(s.resources.values());
            mine.sort(Comparator.comparingLong((Resource res) -> res.createdAt).reversed()
                    .thenComparing(Comparator.comparingInt((Resource res) -> res.id).reversed()));
            long now = s.now();
            for (Resource res : mine) {
                if (res.userId != owner.id || res.deleted || (!self && !visible(s, res))) {
                    continue;
                }
                List<Object> reservations = new ArrayList<>();
                List<Long> days = new ArrayList<>(res.topDays);
                days.sort(null);
                for (long day : days) {
                    if (day > now) {
                        reservations.add(obj("id", (int) (day / 86400), "resource_id", res.id, "user_id", owner.id,
                                "reservation_time", (int) day, "status", 0, "create_time", BackendState.dateTime(day)));
                    }
                }
                list.add(obj("id", res.id, "title", res.title, "category_id", res.categoryId,
                        "category_name", categoryName(s, res), "comment_count", s.commentCount(res.id),
                        "create_time", BackendState.dateTime(res.createdAt), "create_timestamp", String.valueOf(res.createdAt),
                        "is_combing", res.isCombing, "is_show", res.isShow, "is_topping", s.isTopping(res) ? 1 : 0,
                        "show_view_number", res.views, "status", res.status, "reservation_top_list", reservations));
            }
            return obj("refresh_num", self ? freeRefreshesLeft(s, owner) : 0, "resource_list", list,
                    "user_info", s.userJson(owner, viewer));
        });

        server.route("api/resource/hotSearchTerms", r -> {
            List<Map.Entry<String, Integer>> terms = new ArrayList<>(s.searchCounts.entrySet());
            terms.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            List<String> list = new ArrayList<>();
            for (int i = 0; i < terms.size() && i < 10; i++) {
                list.add(terms.get(i).getKey());
            }
            return list;
        });

        server.route("api/complaint/getComplaintList", r -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, String> reason : s.complaintReasons.entrySet()) {
                list.add(obj("id", reason.getKey(), "content", reason.getValue()));
            }
            return list;
        });

        server.route("api/complaint/saveComplaint", r -> {
            User user = r.user();
            if (!s.complaintReasons.containsKey(r.integer("reason_id", 0))) {
                throw new ApiError(65012, "请选择投诉类型");
            }
            if (s.resource(r.integer("resource_id", 0)) == null) {
                throw new ApiError(CODE_RESOURCE_GONE, "当前帖子已失效");
            }
            s.submit("api/complaint/saveComplaint", user.id, r);
            return null;
        });

        server.route("api/comment/addComment", r -> {
            User user = r.user();
            Resource res = s.resource(r.integer("resource_id", 0));
            if (res == null || (res.userId != user.id && !visible(s, res))) {
                throw new ApiError(CODE_RESOURCE_GONE, "当前帖子已失效");
            }
            String content = r.str("content").trim();
            if (content.isEmpty()) {
                throw new ApiError(65013, "请输入留言内容");
            }
            int type = r.integer("type", 1);
            if (res.userId != user.id && res.isFreeContact != 1 && !s.hasContacted(user.id, res.userId)) {
                throw new ApiError(65009, "查看联系方式后才能留言，是否查看联系方式？");
            }
            Comment c = addComment(s, user, res, type, content, r.integer("comment_id", 0), r.integer("reply_id", 0));
            return commentJson(s, c, res);
        });

        server.route("api/comment/getCommentList", r -> {
            User viewer = r.user();
            Resource res = s.resource(r.integer("resource_id", 0));
            if (res == null || (res.userId != viewer.id && !visible(s, res))) {
                throw new ApiError(CODE_RESOURCE_GONE, "当前帖子已失效");
            }
            List<Object> items = new ArrayList<>();
            List<Comment> all = new ArrayList<>(s.comments.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                Comment c = all.get(i);
                if (c.resourceId != res.id || c.deleted || c.type != 1) {
                    continue;
                }
                Map<String, Object> item = commentJson(s, c, res);
                List<Object> replies = new ArrayList<>();
                for (Comment reply : all) {
                    if (reply.commentId == c.id && !reply.deleted && reply.type != 1) {
                        replies.add(commentJson(s, reply, res));
                    }
                }
                item.put("reply_list", replies);
                items.add(item);
            }
            Map<String, Object> page = BackendState.page(items, r);
            page.put("comment_count", s.commentCount(res.id));
            return page;
        });

        server.route("api/comment/getViewResourcesComment", r -> {
            User viewer = r.user();
            Resource res = s.resource(r.integer("resource_id", 0));
            if (res == null) {
                throw new ApiError(CODE_RESOURCE_GONE, "当前帖子已失效");
            }
            boolean prompt = s.isTopping(res) && res.userId != viewer.id && !s.hasContacted(viewer.id, res.userId);
            return obj("second", s.autoCommentSeconds, "is_chat_wx", prompt ? 1 : 0,
                    "chat_wx_second", s.wechatPromptSeconds,
                    "resource_alert_title", prompt ? "该项目正在置顶推广，是否立即查看联系方式？" : "");
        });

        // The viewer stayed on the resource: their selected auto message is left once, if switched on.
        server.route("api/comment/viewResourceComment", r -> {
            User viewer = r.user();
            Resource res = s.resource(r.integer("resource_id", 0));
            if (res == null || !visible(s, res)) {
                throw new ApiError(CODE_RESOURCE_GONE, "当前帖子已失效");
            }
            if (res.userId == viewer.id || viewer.isAutoComment != 1) {
                return null;
            }
            for (Comment c : s.comments.values()) {
                if (c.resourceId == res.id && c.userId == viewer.id && !c.deleted) {
                    return null;
                }
            }
            for (BackendState.AutoText text : viewer.autoTexts) {
                if (text.selected) {
                    addComment(s, viewer, res, 1, text.text, 0, 0);
                }
            }
            return null;
        });

        server.route("api/comment/deleteComment", r -> {
            User user = r.user();
            Comment c = s.comments.get(r.integer("comment_id", 0));
            Resource res = c == null ? null : s.resources.get(c.resourceId);
            if (c == null || c.deleted || (c.userId != user.id && res.userId != user.id)) {
                throw new ApiError(65014, "评论不存在或无权删除");
            }
            c.deleted = true;
            for (Comment reply : s.comments.values()) {
                if (c.type == 1 && reply.commentId == c.id) {
                    reply.deleted = true;
                }
            }
            return null;
        });

        server.route("api/comment/getUserComment", r -> {
            User user = r.user();
            long now = s.now();
            List<Object> items = new ArrayList<>();
            List<Comment> all = new ArrayList<>(s.comments.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                Comment c = all.get(i);
                if (c.userId != user.id || c.deleted) {
                    continue;
                }
                Resource res = s.resources.get(c.resourceId);
                Comment answered = c.type == 1 ? null : s.comments.get(c.replyToId);
                User answeredUser = answered == null ? null : s.users.get(answered.userId);
                items.add(obj("id", c.id, "type", c.type, "resource_id", c.resourceId, "resource_title", res.title,
                        "content", c.content, "nickname", user.nickname, "real_name", user.realName,
                        "company", user.company, "position", user.position,
                        "is_vip", user.vipEnd > now ? 1 : 0, "is_svip", user.svipEnd > now ? 1 : 0,
                        "reply_content", answered == null ? "" : answered.content,
                        "reply_nickname", answeredUser == null ? "" : answeredUser.nickname,
                        "reply_real_name", answeredUser == null ? "" : answeredUser.realName,
                        "create_time_timestamp", (int) c.createdAt));
            }
            return BackendState.page(items, r);
        });

        server.route("api/contact/contactList", r -> {
            User user = r.user();
            String type = r.str("type");
            int year = r.integer("yeas", 0);
            int month = r.integer("month", 0);
            long now = s.now();
            List<Object> items = new ArrayList<>();
            for (int i = s.contactLogs.size() - 1; i >= 0; i--) {
                ContactLog log = s.contactLogs.get(i);
                int logType = log.userId == user.id ? 1 : log.toUserId == user.id ? 2 : 0;
                if (logType == 0 || (!type.isEmpty() && !type.equals(String.valueOf(logType)))) {
                    continue;
                }
                Calendar when = Calendar.getInstance();
                when.setTimeInMillis(log.createdAt * 1000);
                if ((year != 0 && when.get(Calendar.YEAR) != year) || (month != 0 && when.get(Calendar.MONTH) + 1 != month)) {
                    continue;
                }
                User other = s.users.get(logType == 1 ? log.toUserId : log.userId);
                items.add(obj("id", log.id, "type", logType, "resource_id", log.resourceId, "user_id", log.userId,
                        "to_user_id", log.toUserId, "create_time", BackendState.dateTime(log.createdAt),
                        "is_vip", other.vipEnd > now ? 1 : 0, "is_svip", other.svipEnd > now ? 1 : 0,
                        "user_info", s.userJson(other, user)));
            }
            return BackendState.page(items, r);
        });

        server.route("api/contact/contactUser", r -> {
            User viewer = r.user();
            User target = s.user(r.integer("user_id", 0));
            if (target == null || target.cancelled) {
                throw new ApiError(60010, "用户不存在");
            }
            if (target.id == viewer.id) {
                throw new ApiError(62001, "不能查看自己的联系方式");
            }
            if (viewer.gender == 0 || viewer.ageGroup.isEmpty()) {
                throw new ApiError(62015, "请先完善性别和年龄信息");
            }
            int resourceId = r.integer("resource_id", 0);
            Resource res = resourceId == 0 ? null : s.resource(resourceId);
            boolean free = s.hasContacted(viewer.id, target.id)
                    || (res != null && res.userId == target.id && (res.isFreeContact == 1 || s.isTopping(res)));
            if (!free && viewer.contactCardsLeft() == 0) {
                throw new ApiError(62007, "联系卡数量不足，开通会员获得更多联系卡");
            }
            ContactLog log = null;
            for (ContactLog l : s.contactLogs) {
                if (l.userId == viewer.id && l.toUserId == target.id && l.resourceId == resourceId) {
                    log = l;
                }
            }
            if (log == null) {
                log = new ContactLog();
                log.id = s.nextId();
                log.userId = viewer.id;
                log.toUserId = target.id;
                log.resourceId = resourceId;
                log.createdAt = s.now();
                log.usedCard = !free;
                if (!free) {
                    viewer.usedContactCard++;
                }
                s.contactLogs.add(log);
            }
            return obj("mobile", target.isShowMobile == 1 ? target.mobile : "",
                    "wechat_id", String.join(",", target.wechatIds),
                    "wechat_qrcode", target.wechatQrcodes.isEmpty() ? "" : target.wechatQrcodes.get(0),
                    "is_show_update_time", target.profileUpdatedAt > 0,
                    "update_time", BackendState.dateTime(target.profileUpdatedAt),
                    "contactMode", s.contactMode, "contactLogId", log.id);
        });

        server.route("api/contact/abnormalSubmit", r -> {
            User user = r.user();
            int targetId = r.integer("user_id", 0);
            if (!s.hasContacted(user.id, targetId)) {
                throw new ApiError(62002, "查看联系方式后才能反馈");
            }
            if (r.str("abnormal_content").trim().isEmpty()) {
                throw new ApiError(62003, "请选择异常类型");
            }
            s.submit("api/contact/abnormalSubmit", user.id, r);
            return new Reply(null, "提交反馈成功");
        });

        server.route("api/miniProgram/contact/createSceneByContactLog", r -> {
            User user = r.user();
            ContactLog found = null;
            for (ContactLog log : s.contactLogs) {
                if (log.id == r.integer("contact_log_id", 0) && log.userId == user.id) {
                    found = log;
                }
            }
            if (found == null) {
                throw new ApiError(62004, "联系记录不存在");
            }
            if (s.miniProgramOriginalId.isEmpty()) {
                throw new ApiError(62005, "微信咨询暂不可用");
            }
            String path = "pages/contact/index?scene=" + found.id;
            return obj("miniProgram", obj("originalId", s.miniProgramOriginalId, "path", path,
                    "envVersion", s.miniProgramEnvVersion), "miniProgramPath", path);
        });
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        return BackendState.obj(keysAndValues);
    }

    /** In the feed: approved, on the shelf, not deleted, publisher still registered. */
    private static boolean visible(BackendState s, Resource res) {
        User owner = s.users.get(res.userId);
        return res.status == 1 && res.isShow == 1 && !res.deleted && owner != null && !owner.cancelled;
    }

    private static String categoryName(BackendState s, Resource res) {
        Category c = s.categories.get(res.categoryId);
        return c == null ? "" : c.name;
    }

    private static Resource own(BackendState s, Request r, User user) throws ApiError {
        Resource res = s.resource(r.integer("resource_id", 0));
        if (res == null || res.userId != user.id) {
            throw new ApiError(CODE_RESOURCE_GONE, "帖子不存在或已删除");
        }
        return res;
    }

    private static long dayStart(long epochSeconds) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(epochSeconds * 1000);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis() / 1000;
    }

    private static int freeRefreshesLeft(BackendState s, User user) {
        long today = dayStart(s.now());
        if (user.refreshDay != today) {
            user.refreshDay = today;
            user.refreshesToday = 0;
        }
        int quota = user.isSvip(s.now()) ? s.svipDailyRefreshes : user.isVip(s.now()) ? s.vipDailyRefreshes : 0;
        return Math.max(quota - user.refreshesToday, 0);
    }

    private static void useCombingCard(User user) throws ApiError {
        if (user.publishCardsLeft() == 0) {
            throw new ApiError(65010, "您的**发布卡**数量不足，购买后即可使用专业梳理服务");
        }
        user.usedPublishCard++;
    }

    private static List<Integer> ids(String csv) {
        List<Integer> list = new ArrayList<>();
        for (String part : csv.split(",")) {
            try {
                list.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
                // "无" and blanks name no tag
            }
        }
        return list;
    }

    private static Map<Integer, Set<Integer>> tagsByGroup(BackendState s, List<Integer> tagIds) {
        Map<Integer, Set<Integer>> byGroup = new LinkedHashMap<>();
        for (int tagId : tagIds) {
            TagGroup group = s.groupOfTag(tagId);
            if (group != null) {
                byGroup.computeIfAbsent(group.id, k -> new LinkedHashSet<>()).add(tagId);
            }
        }
        return byGroup;
    }

    /** Every chosen tag group must be met by at least one of the resource's tags. */
    private static boolean matchesTags(Resource res, Map<Integer, Set<Integer>> wanted) {
        List<Integer> own = ids(res.provideAttr + "," + res.needAttr);
        for (Set<Integer> group : wanted.values()) {
            boolean hit = false;
            for (int tag : group) {
                hit |= own.contains(tag);
            }
            if (!hit) {
                return false;
            }
        }
        return true;
    }

    private static boolean matchesKeyword(BackendState s, Resource res, String keyword) {
        User owner = s.users.get(res.userId);
        String text = res.title + "\n" + res.provideDescribe + "\n" + res.needDescribe + "\n" + categoryName(s, res)
                + "\n" + owner.nickname + "\n" + owner.company;
        return text.toLowerCase().contains(keyword.toLowerCase());
    }

    private static List<Object> labels(BackendState s, String attr) {
        Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
        for (int tagId : ids(attr)) {
            TagGroup group = s.groupOfTag(tagId);
            if (group == null) {
                continue;
            }
            Map<String, Object> entry = groups.computeIfAbsent(group.id,
                    k -> obj("id", group.id, "title", group.title, "list", new ArrayList<Object>()));
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) entry.get("list");
            list.add(obj("id", tagId, "title", group.tags.get(tagId), "labels_group_id", group.id));
        }
        return new ArrayList<>(groups.values());
    }

    /**
     * Checks and copies title, tags of the category, description, pictures and the combing flag.
     * On release every field is required as the app sends it; on edit absent ones stay.
     */
    private static void applyContent(BackendState s, Request r, Category c, Resource res, boolean release) throws ApiError {
        String title = r.str("title").trim();
        if (title.isEmpty()) {
            throw new ApiError(65005, "请输入标题");
        }
        String attrField = c.provide ? "provide_attr" : "need_attr";
        String describeField = c.provide ? "provide_describe" : "need_describe";
        if (release || r.has(attrField)) {
            StringBuilder attr = new StringBuilder();
            for (int tagId : ids(r.str(attrField))) {
                TagGroup group = s.groupOfTag(tagId);
                if (group == null || group.categoryId != c.id) {
                    throw new ApiError(65008, "标签不属于该分类");
                }
                attr.append(attr.length() > 0 ? "," : "").append(tagId);
            }
            if (c.provide) {
                res.provideAttr = attr.toString();
                res.needAttr = "";
            } else {
                res.needAttr = attr.toString();
                res.provideAttr = "";
            }
        }
        if (release || r.has(describeField)) {
            String describe = r.str(describeField).trim();
            if (describe.isEmpty()) {
                throw new ApiError(65005, "请输入详情");
            }
            if (c.provide) {
                res.provideDescribe = describe;
                res.needDescribe = "";
            } else {
                res.needDescribe = describe;
                res.provideDescribe = "";
            }
        }
        res.title = title;
        List<String> images = new ArrayList<>();
        for (String url : r.str("images").split(",")) {
            if (!url.trim().isEmpty()) {
                images.add(url.trim());
            }
        }
        if (images.size() > 9) {
            throw new ApiError(65015, "最多上传9张图片");
        }
        res.images = images;
        if (r.has("thumb_img")) {
            res.thumbImg = r.str("thumb_img");
        }
        if (res.thumbImg.isEmpty() && !images.isEmpty()) {
            res.thumbImg = images.get(0);
        }
        res.isCombing = r.integer("is_combing", 0) == 1 ? 1 : 0;
    }

    /** Stores a comment or reply and tells the publisher (and the answered user) in their messages. */
    private static Comment addComment(BackendState s, User user, Resource res, int type, String content,
                                      int commentId, int replyId) throws ApiError {
        Comment c = new Comment();
        c.resourceId = res.id;
        c.userId = user.id;
        c.type = type;
        c.content = content;
        if (type == 2 || type == 3) {
            Comment parent = s.comments.get(commentId);
            Comment answered = s.comments.get(type == 2 ? commentId : replyId);
            if (parent == null || parent.deleted || parent.type != 1 || parent.resourceId != res.id
                    || answered == null || answered.deleted || (answered != parent && answered.commentId != parent.id)) {
                throw new ApiError(65014, "评论不存在");
            }
            c.commentId = parent.id;
            c.replyToId = answered.id;
            c.replyToUserId = answered.userId;
        } else if (type != 1) {
            throw new ApiError(60001, "参数错误：type");
        }
        c.id = s.nextId();
        c.createdAt = s.now();
        s.comments.put(c.id, c);
        Set<Integer> told = new LinkedHashSet<>();
        told.add(res.userId);
        if (c.replyToUserId != 0) {
            told.add(c.replyToUserId);
        }
        told.remove(user.id);
        for (int userId : told) {
            News news = new News();
            news.userId = userId;
            news.resourceId = res.id;
            news.content = content;
            news.headPic = user.headPic;
            news.nickname = user.nickname;
            news.createdAt = c.createdAt;
            s.interactiveNews.add(news);
        }
        return c;
    }

    private static Map<String, Object> commentJson(BackendState s, Comment c, Resource res) {
        User author = s.users.get(c.userId);
        User answered = c.replyToUserId == 0 ? null : s.users.get(c.replyToUserId);
        long now = s.now();
        return obj("id", c.id, "type", c.type, "resource_id", c.resourceId, "content", c.content,
                "comment_user_id", c.userId, "reply_user_id", c.replyToUserId, "nickname", author.nickname,
                "real_name", author.realName, "company", author.company, "position", author.position,
                "head_pic", author.headPic, "is_release", author.id == res.userId ? 1 : 0,
                "is_vip", author.vipEnd > now ? 1 : 0, "is_svip", author.svipEnd > now ? 1 : 0,
                "create_time_timestamp", c.createdAt,
                "replied_nickname", answered == null ? "" : answered.nickname,
                "replied_real_name", answered == null ? "" : answered.realName);
    }
}
