package request;

/**
 * The answer of one IM server request: the result, or an error code.
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onError(int code);
}
