/*
 * Declares push-channel control: login, online state, token requests, subscribing and
 * unsubscribing, binding a PushChannel, and reading the current ConnectionManager.ConnectionState.
 */
package im.callback;

import com.raldazo.im.push.PushChannel;

import connection.ConnectionManager;

public interface PushCallback {

    void registerListener(ConnectionManager.ResultListener<String> resultListener);

    void login(String token);


    interface ChannelCallback {
        /**
         * A failure carries the connection state, an int and the token; start and stop carry no
         * data.
         */
        void onFail(ConnectionManager.ConnectionState connectionState, int skillId, String token);

        void onStart();

        void onStop();
    }

    interface ResultCallback {
        void onError(int errCode);

        void onSuccess();
    }

    void setOnline(boolean online);

    /**
     * @param listener 回调
     */
    void requestToken(String token, ResultCallback listener);

    void subscribe(String token, ChannelCallback channel);

     void unsubscribe(String unsubscribeReason);

    void bindPushChannel(PushChannel pushChannel,String token);

    ConnectionManager.ConnectionState getSession();
}
