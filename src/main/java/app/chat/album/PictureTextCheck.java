package app.chat.album;

import com.py.hichat.models.AlbumItem;
import com.py.hichat.pictures.ActivityShowPicture;

import app.text.StringUtils;

import hd.D_2;

import app.util5.AppUtils;
import app.util5.ChatUtils;
import app.util5.MediaHelperHolder;

/**
 * Coroutine body giving whether the album item at index can be shown. index must be a valid
 * position in albumItems.
 */
public final class PictureTextCheck extends Rc.i_2 implements Xc.c_2 {
    public final ActivityShowPicture picture;
    public final int index;

    public PictureTextCheck(ActivityShowPicture activityShowPicture, int i, Pc.d_2 continuation) {
        super(2, continuation);
        this.picture = activityShowPicture;
        this.index = i;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new PictureTextCheck(this.picture, this.index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PictureTextCheck) b((Pc.d_2) obj2, (D_2) obj)).d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        boolean z;
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        ActivityShowPicture activityShowPicture = this.picture;
        // 仅在没有下载地址时检查文本地址
        if (StringUtils.isBlank(((AlbumItem) activityShowPicture.albumItems.get(this.index)).getDownloadUrl())) {
            ChatUtils chatUtils = MediaHelperHolder.helper;
            z = ChatUtils.isUrlReachable(ChatUtils.normalizeUrl(AppUtils.decrypt(((AlbumItem) activityShowPicture.albumItems.get(this.index)).getText())));
        } else {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
