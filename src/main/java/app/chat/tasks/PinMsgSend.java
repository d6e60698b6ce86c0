package app.chat.tasks;

import com.py.hichat.chat.group.ActivityPinMsg;

import app.util5.AppGlobals;

public final class PinMsgSend extends Rc.i_2 implements Xc.c_2 {
    public final ActivityPinMsg msg;
    public final String text;

    public PinMsgSend(ActivityPinMsg activityPinMsg, String str, Pc.d_2 continuation) {
        super(2, continuation);
        this.msg = activityPinMsg;
        this.text = str;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new PinMsgSend(msg, text, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        // Calls unpinHistory with the page's chatId, read when d runs, and the captured text; the
        // result is returned unchanged.
        return AppGlobals.instance.unpinHistory(msg.chatId, text);
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((PinMsgSend) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
