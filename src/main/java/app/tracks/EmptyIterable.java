/*
 * Stateless empty sequence shared through EMPTY: skip ignores its offset and returns EMPTY, and
 * iterator returns the shared EmptyIteratorHolder instance.
 */
package app.tracks;

import app.iteration.EmptyIteratorHolder;

import java.util.Iterator;

public final class EmptyIterable implements SkippableIterable, IterableSource {
    public static final EmptyIterable EMPTY = new EmptyIterable();

    @Override
    public SkippableIterable skip(int offset) {
        return EMPTY;
    }

    @Override
    public Iterator iterator() {
        return EmptyIteratorHolder.INSTANCE;
    }
}
