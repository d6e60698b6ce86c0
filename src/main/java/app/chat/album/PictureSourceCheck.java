package app.chat.album;

import com.py.hichat.models.AlbumItem;
import com.py.hichat.pictures.ActivityShowPicture;

import app.text.StringUtils;

import hd.D_2;

import app.util5.AppUtils;
import app.util5.ChatUtils;
import app.util5.MediaHelperHolder;

/**
 * Unlike PictureTextCheck, this always probes the network. It uses the download URL when present,
 * otherwise the text address, and decrypts and normalizes either one first.
 */
public final class PictureSourceCheck extends Rc.i_2 implements Xc.c_2 {
    public final ActivityShowPicture picture;
    public final int index;

    public PictureSourceCheck(ActivityShowPicture activityShowPicture, int i, Pc.d_2 continuation) {
        super(2, continuation);
        this.picture = activityShowPicture;
        this.index = i;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new PictureSourceCheck(this.picture, this.index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PictureSourceCheck) b((Pc.d_2) obj2, (D_2) obj)).d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        boolean isUrlReachable;
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        ActivityShowPicture activityShowPicture = this.picture;
        // index must be valid in albumItems. The item is read again for each access, not held in a
        // local.
        if (!StringUtils.isBlank(((AlbumItem) activityShowPicture.albumItems.get(this.index)).getDownloadUrl())) {
            ChatUtils chatUtils = MediaHelperHolder.helper;
            isUrlReachable = ChatUtils.isUrlReachable(ChatUtils.normalizeUrl(AppUtils.decrypt(((AlbumItem) activityShowPicture.albumItems.get(this.index)).getDownloadUrl())));
        } else {
            ChatUtils chatUtils2 = MediaHelperHolder.helper;
            isUrlReachable = ChatUtils.isUrlReachable(ChatUtils.normalizeUrl(AppUtils.decrypt(((AlbumItem) activityShowPicture.albumItems.get(this.index)).getText())));
        }
        return Boolean.valueOf(isUrlReachable);
    }
}
