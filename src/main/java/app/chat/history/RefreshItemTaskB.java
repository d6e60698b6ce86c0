package app.chat.history;

public final class RefreshItemTaskB extends Rc.i_2 implements Xc.c_2 {
    @Override
    public final Object d(Object obj) {
        a.a_2.A(obj);
        // Redraws just the row at selectedPosition, read at run time rather than when the task was
        // created.
        this.adapter.notifyItemChanged(this.adapter.selectedPosition);
        return Lc.o_2.a;
    }


    public final HistoryAdapter adapter;

    public RefreshItemTaskB(HistoryAdapter historyAdapter, Pc.d_2 continuation) {
        super(2, continuation);
        this.adapter = historyAdapter;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new RefreshItemTaskB(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshItemTaskB) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
