package app.util5;

import android.content.Context;
import android.widget.Toast;
import a.a_2;
import com.py.hichat.R;

/**
 * Shows the Enabled_Notifications string as a long toast for the given context.
 */
public final class ShowMessageToast extends Rc.i_2 implements Xc.c_2 {
    public final Context context;

    public ShowMessageToast(Context context, Pc.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new ShowMessageToast(this.context, completion);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        // Duration 1 is Toast.LENGTH_LONG. Must run on a thread where toasts can be shown.
        Toast.makeText(this.context, R.string.Enabled_Notifications, 1).show();
        return Lc.o_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowMessageToast) b((Pc.d_2) obj2, obj)).d(Lc.o_2.a);
    }
}
