/*
 * Receives progress as bytes written so far, measured against the total byte count.
 */
package app.util5;

public interface ProgressListener {
    void onProgress(long bytesWritten, long totalBytes);
}
