package app.chat.history;

// Coroutine for HistoryAdapter refresh Job
public final class HistoryAdapterRefreshJob2 extends Rc.i_2 implements Xc.c_2 {
    
    public final HistoryAdapter adapter;
    
    public HistoryAdapterRefreshJob2(HistoryAdapter adapter, Pc.d_2 completion) {
        super(2, completion);
        this.adapter = adapter;
    }
    
    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new HistoryAdapterRefreshJob2(adapter, completion);
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // coroutineScope must be an hd.D_2 or null, or the cast throws before any work runs.
        return ((HistoryAdapterRefreshJob2) b((Pc.d_2) continuation, (hd.D_2) coroutineScope)).d(Lc.o_2.a);
    }
    
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        
        // selectedPosition is read when d runs, so a change made after launch decides the row.
        // Only that one row is rebound.
        adapter.notifyItemChanged(adapter.selectedPosition);
        
        return Lc.o_2.a;
    }
}
