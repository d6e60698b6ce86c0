/*
 * Contract for a render stage that is started and stopped, draws a frame from a FrameSource into a
 * FrameBuffer, creates buffers of a given size and format, and is told about resizes.
 */
package app.pipeline;

import app.framebuffer.FrameBuffer;
import app.result.ResultHolder;
import app.source.FrameSource;

public interface RenderStage {
    void onStart();

    void onStop();

    void drawFrame(LazyViewModel lazyViewModel, FrameBuffer frameBuffer, FrameSource frameSource, int index, Xc.a_2 callback);

    ResultHolder createBuffer(int width, int height, int format);

    void resize(int width, int height);
}
