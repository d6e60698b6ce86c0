package app.util5;

public final class ProgressTrackingSink extends Gd.r_2 {
    public long bytesWritten;
    public final sd.B_2 progressSource;

    public ProgressTrackingSink(sd.B_2 requestBody, Gd.J_2 sink) {
        super(sink);
        this.progressSource = requestBody;
    }

    @Override
    public final void v0(Gd.j source, long byteCount) {
        super.v0(source, byteCount);
        // Running total after the delegate write succeeds, e.g. 4096 then 2048 gives 6144.
        long written = bytesWritten += byteCount;
        sd.B_2 requestBody = this.progressSource;
        ((ProgressListener) requestBody.d).onProgress(written, requestBody.h());
    }
}
