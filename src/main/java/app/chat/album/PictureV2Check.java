package app.chat.album;

import com.py.hichat.pictures.ActivityShowPictureV2;

import app.text.StringUtils;

import hd.D_2;

import app.util5.ChatUtils;
import app.util5.MediaHelperHolder;

/**
 * Coroutine body giving whether the V2 picture can be shown.
 */
public final class PictureV2Check extends Rc.i_2 implements Xc.c_2 {
    public final ActivityShowPictureV2 picture;

    public PictureV2Check(ActivityShowPictureV2 activityShowPictureV2, Pc.d_2 continuation) {
        super(2, continuation);
        this.picture = activityShowPictureV2;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new PictureV2Check(this.picture, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PictureV2Check) b((Pc.d_2) obj2, (D_2) obj)).d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        boolean z;
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        ActivityShowPictureV2 activityShowPictureV2 = this.picture;
        // 仅在没有下载地址时检查图片地址
        if (StringUtils.isBlank(activityShowPictureV2.downloadUrl)) {
            ChatUtils chatUtils = MediaHelperHolder.helper;
            z = ChatUtils.isUrlReachable(ChatUtils.normalizeUrl(activityShowPictureV2.imageLink));
        } else {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
