package connection;

/**
 * The IM connection's states and the listener types of the IM API.
 */
public final class ConnectionManager {

    public enum ConnectionState {
        CONNECTING, CONNECTED, DISCONNECTED, FAILURE
    }

    /**
     * Which way a page of history goes from its cursor.
     */
    public enum MessageDirection {
        OLDER, NEWER
    }

    public interface ResultListener<T> {
        void onSuccess(T result);

        void onError(int errorCode);
    }

    public interface ListResultListener<T> {
        void onSuccess(java.util.List<T> result);

        void onError(int errorCode);
    }

    /**
     * Marks a paged query of the IM API.
     */
    public interface PageResultListener {
    }

    /**
     * Marks a listener registered with the conversation API.
     */
    public interface CallbackListener {
    }

    private ConnectionManager() {
    }
}
