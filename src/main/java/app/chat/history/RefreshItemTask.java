package app.chat.history;

public final class RefreshItemTask extends Rc.i_2 implements Xc.c_2 {
    @Override
    public final Object d(Object obj) {
        a.a_2.A(obj);
        // Redraws only the row at playingPosition, read when d executes, so later changes to that
        // field before running are honoured.
        this.adapter.notifyItemChanged(this.adapter.playingPosition);
        return Lc.o_2.a;
    }


    public final GroupChatAdapter adapter;

    public RefreshItemTask(GroupChatAdapter groupChatAdapter, Pc.d_2 continuation) {
        super(2, continuation);
        this.adapter = groupChatAdapter;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new RefreshItemTask(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshItemTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
