/*
 * Okio sink wrapper that forwards each write to the delegate and keeps a running byte total. After
 * each write it reports the total and the request body's content length to that body's listener.
 */
package app.util5;

import app.net.request.ProgressRequestBody;
import java.io.IOException;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class ProgressTrackingSink extends ForwardingSink {
    public long bytesWritten;
    public final ProgressRequestBody progressSource;

    public ProgressTrackingSink(ProgressRequestBody requestBody, Sink sink) {
        super(sink);
        this.progressSource = requestBody;
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // The count grows only after the delegate write succeeds. For example, writes of 4096 and
        // then 1000 bytes report 4096 and then 5096.
        long written = bytesWritten += byteCount;
        ProgressRequestBody requestBody = this.progressSource;
        // The listener is looked up on every write, and getListener must not return null here.
        requestBody.getListener().onProgress(written, requestBody.contentLength());
    }
}
