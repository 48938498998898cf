package unnamed;

/**
 * Reports start, completion, or failure with a response code.
 */
public interface ProgressCallback {
    void onStart();

    void onComplete();

    void onFailed(int responseCode);
}
