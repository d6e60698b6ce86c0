package app.chat.tasks;

import app.util5.ApiService;
import app.util5.AppGlobals;

public final class UserIdRequest extends Rc.i_2 implements Xc.c_2 {
    public final AssistantChatPage client;

    public UserIdRequest(AssistantChatPage client, Pc.d_2 continuation) {
        super(2, continuation);
        this.client = client;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new UserIdRequest(client, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        ApiService apiService = AppGlobals.instance;
        // Plain concatenation, so a null chatId becomes "unull"; the second argument is empty and
        // the third is fixed at "0".
        return ApiService.getChatHistory("u" + client.chatId, "", "0", "");
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((UserIdRequest) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
