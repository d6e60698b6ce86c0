package app.progress;

/**
 * 进度回调接口。
 */
public interface ProgressListener {

    /**
     * @param progress 进度。
     */
    void onProgress(float progress);

    /**
     * Signals completion and carries no result or final progress value.
     */
    void onFinished();

    void onPrepared();
}
