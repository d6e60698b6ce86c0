package app.chat;

import com.py.hichat.websocket.response.Chat;
import app.util5.AppUtils;
import app.util5.ChatUtils;
import app.util5.MediaHelperHolder;

/**
 * Decrypts the chat text, normalises it as a URL and returns whether that URL is reachable.
 */
public final class ChatTextConvertTask extends Rc.i_2 implements Xc.c_2 {
    public final Chat $chat;

    public ChatTextConvertTask(Chat chat, Pc.d_2 continuation) {
        super(2, continuation);
        this.$chat = chat;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new ChatTextConvertTask(this.$chat, completion);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutine_suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        ChatUtils chatUtils = MediaHelperHolder.chatUtils;
        // Decryption runs first because normalizeUrl works on the plain text. isUrlReachable then
        // gets the normalised form.
        return ChatUtils.isUrlReachable(ChatUtils.normalizeUrl(AppUtils.decrypt(this.$chat.getText())));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatTextConvertTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
