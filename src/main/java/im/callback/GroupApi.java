/*
 * Declares group operations that report through ConnectionManager listeners or
 * ImApi.CompletionCallback; listGroups is the only method that returns a value directly.
 */
package im.callback;

import model.GroupField;
import model.GroupQuery;
import model.GroupSummary;
import model.MemberDetail;
import model.MemberQuery;
import model.Notice;

import connection.ConnectionManager;

import java.util.List;

public interface GroupApi {
    void joinGroup(String ownerId, String userId, ImApi.CompletionCallback cancelCallback);

    void queryGroupsAsync(GroupQuery query, ConnectionManager.ListResultListener<GroupSummary> listener);

    void leaveGroup(String ownerId, String userId, ImApi.CompletionCallback cancelCallback);

    void fetchGroup(String searchName, ConnectionManager.ResultListener<GroupSummary> listener);

    void fetchMemberList(MemberQuery query, ConnectionManager.ListResultListener<MemberDetail> listener);

    /**
     * Takes three String arguments and delivers one MemberDetail through a ResultListener.
     */
    void fetchMemberInfo(String type, String key, String key1, ConnectionManager.ResultListener<MemberDetail> listener);

    List<GroupSummary> listGroups(GroupQuery query);

    void dismiss(String searchName, ImApi.CompletionCallback cancelCallback);

    void fetchNotice(String searchName, ConnectionManager.ListResultListener<Notice> listener);

    void transferOwner(String mobile, String key, ImApi.CompletionCallback cancelCallback);

    /**
     * Takes a list of GroupField values and delivers a GroupSummary through a ResultListener.
     */
    void updateGroupInfo(String key, List<GroupField> list, ConnectionManager.ResultListener<GroupSummary> listener);
}
