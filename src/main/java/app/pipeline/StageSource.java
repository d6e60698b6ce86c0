package app.pipeline;

/** The source a StageSnapshot takes; the snapshot copies its index. */
public class StageSource {
    public int index;
}
