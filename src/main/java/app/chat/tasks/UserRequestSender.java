package app.chat.tasks;

import app.ui.StringFormat;
import app.util5.ApiService;
import app.util5.AppGlobals;

/**
 * Holds the page reference plus the key and value for one history request.
 */
public final class UserRequestSender extends Rc.i_2 implements Xc.c_2 {
    public final AssistantChatPage client;
    public final String keyName;
    public final String valueText;

    public UserRequestSender(AssistantChatPage client, String keyName, String valueText, Pc.d_2 continuation) {
        super(2, continuation);
        this.client = client;
        this.keyName = keyName;
        this.valueText = valueText;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        // All three captured values carry over, so a rebuilt task sends the same key and value.
        return new UserRequestSender(client, keyName, valueText, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        ApiService apiService = AppGlobals.instance;
        // chatId gets the "u" prefix through StringFormat.format here, while UserIdRequest
        // concatenates it directly; the last argument is always empty.
        return ApiService.getChatHistory(StringFormat.format("u", client.chatId), keyName, valueText, "");
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((UserRequestSender) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
