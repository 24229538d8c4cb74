package unnamed;

/**
 * Result of a server call made by a presenter: the value on success, the message on failure.
 */
public interface ResultCallback<T> {
    void onSuccess(T value);

    void onError(String message);
}
