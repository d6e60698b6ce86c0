package app.util5;

import app.probe.ServerProbe;

public final class ResumableCall extends Rc.c_2 {
    public String tag;
    public String domain;
    public Object pendingResult;
    public final ServerProbe handler;
    public int label;

    public ResumableCall(ServerProbe handler, Pc.d_2 continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object d(Object obj) {
        this.pendingResult = obj;
        // Sets the sign bit of label and keeps the resume value in pendingResult before
        // re-entering fetchServerList with this object.
        this.label |= Integer.MIN_VALUE;
        return this.handler.fetchServerList(this);
    }
}
