/*
 * The interface has a single method, so Kotlin and Java callers can pass a lambda.
 */
package callback;

/**
 * Receives the result of an asynchronous request.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
