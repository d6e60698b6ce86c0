package app.chat.history;

import app.util5.AppGlobals;

// Coroutine for formatting number text with optional grouping
public final class FormattedNumberText extends Rc.i_2 implements Xc.c_2 {
    
    public final boolean enabled;
    public final String text;
    public final boolean flag;
    
    public FormattedNumberText(boolean enabled, String text, boolean flag, Pc.d_2 completion) {
        super(2, completion);
        this.enabled = enabled;
        this.text = text;
        this.flag = flag;
    }
    
    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object value) {
        // The copy keeps all three captured values; the value argument is ignored.
        return new FormattedNumberText(enabled, text, flag, completion);
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FormattedNumberText) b((Pc.d_2) continuation, (hd.D_2) coroutineScope)).d(Lc.o_2.a);
    }
    
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        
        // Both branches below take cleaned, never the raw text.
        String cleaned = fd.r_2.c0(text, ".0", "");
        
        // enabled selects grouped or plain formatting. flag is passed unchanged to whichever one
        // runs.
        if (enabled) {
            return AppGlobals.instance.formatNumberGrouped(cleaned, flag);
        } else {
            return AppGlobals.instance.formatNumberPlain(cleaned, flag);
        }
    }
}
