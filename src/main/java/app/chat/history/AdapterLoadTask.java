package app.chat.history;

public final class AdapterLoadTask extends Rc.i_2 implements Xc.c_2 {
    @Override
    public final Object d(Object obj) {
        a.a_2.A(obj);
        // Returns the result of the owning adapter's activity loadItems. The owner is copied into
        // every instance made by b.
        return this.owner.activity.loadItems();
    }
    public final HistoryChatAdapter owner;
    public AdapterLoadTask(HistoryChatAdapter historyChatAdapter, Pc.d_2 continuation) {
        super(2, continuation);
        this.owner = historyChatAdapter;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new AdapterLoadTask(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdapterLoadTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
