package app.chat.tasks;

import app.util5.AppGlobals;
import com.py.hichat.models.MarketGroupList;

/**
 * Captures one market group entry; only its group link is used.
 */
public final class GroupLinkRequest extends Rc.i_2 implements Xc.c_2 {
    public final MarketGroupList $item;

    public GroupLinkRequest(MarketGroupList marketGroupList, Pc.d_2 continuation) {
        super(2, continuation);
        this.$item = marketGroupList;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new GroupLinkRequest(this.$item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GroupLinkRequest) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        // The link is read at run time, so changes to the item after construction are picked up.
        return AppGlobals.apiClient.joinByLink(this.$item.getGroupLink());
    }
}
