/*
 * Continuation frame for ServerProbe.fetchServerList. It keeps tag, domain and label between
 * suspensions, and on resume stores the result, sets the label's top bit and calls fetchServerList
 * again with itself.
 */
package app.util5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.probe.ServerProbe;

public final class ResumableCall extends ContinuationImpl {
    public String tag;
    public String domain;
    public Object pendingResult;
    public final ServerProbe handler;
    public int label;

    public ResumableCall(ServerProbe handler, Continuation continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingResult = result;
        // OR sets only the top bit and keeps the step number in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.handler.fetchServerList(this);
    }
}
