/*
 * Pairs a StageSource with its index as read at construction; later changes to source.index do not
 * reach sourceIndex.
 */
package app.pipeline;

public final class StageSnapshot {
    public final StageSource source;
    public final int sourceIndex;

    public StageSnapshot(StageSource source) {
        this.source = source;
        this.sourceIndex = source.index;
    }
}
