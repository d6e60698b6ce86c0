package com.py.hichat.chat;

import static com.py.hichat.AppTestRig.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.history.ChatHistoryViewHolder;
import app.databinding.PhotoViewViewsKt;
import com.py.hichat.AppTestRig;
import com.py.hichat.pictures.ActivityShowPictureV2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The picture viewer (ActivityShowPictureV2), opened from a picture of the chat: it shows the picture once
 * the server answers for its file, and its failure pane for a file the server no longer holds.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureViewerTest {
    private static final String FILES = "http://files.example/file/files/";
    private MessagesSetup chat;

    @Before
    public void setUp() {
        chat = new MessagesSetup();
    }

    @After
    public void tearDown() {
        chat.stop();
    }

    @Test
    public void viewerShowsThePictureOrItsFailure() throws Exception {
        // Messages name their files on the server's own domain; the app puts its API's address in its place (normalizeUrl).
        String kept = upload(new byte[] {71, 73, 70, 56, 57, 97, 1, 0, 1, 0});
        String keptId = chat.stored("SRV_USER_IMAGE", chat.peer, chat.me, FILES + kept.substring(kept.lastIndexOf('/') + 1), 2000);
        String goneId = chat.stored("SRV_USER_IMAGE", chat.peer, chat.me, FILES + "gone.png", 1000);
        ActivityChatPage page = chat.openChat();

        ActivityShowPictureV2 viewer = view(page, keptId);
        await(() -> PhotoViewViewsKt.getLlFailure(viewer.mBinding).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, PhotoViewViewsKt.getRlSuccess(viewer.mBinding).getVisibility());

        ActivityShowPictureV2 failed = view(page, goneId);
        await(() -> PhotoViewViewsKt.getRlSuccess(failed.mBinding).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, PhotoViewViewsKt.getLlFailure(failed.mBinding).getVisibility());
    }

    /** Taps the picture of the message with this history id, scrolled to as a user scrolls to it; the viewer it opens. */
    private static ActivityShowPictureV2 view(ActivityChatPage page, String id) {
        RecyclerView list = page.getBinding().recyclerView;
        int at = await(() -> { for (int i = 0; i < page.getChatItems().size(); i++) if (page.getChatItems().get(i).getHistoryId().equals(id)) return i; return null; });
        list.scrollToPosition(at);
        ((ChatHistoryViewHolder) await(() -> {
            AppTestRig.layOut(list);
            return list.findViewHolderForAdapterPosition(at);
        })).getPicture().performClick();
        return Robolectric.buildActivity(ActivityShowPictureV2.class, AppTestRig.nextStarted(page)).setup().get();
    }

    /** The url of a picture peer uploads as the chat page uploads one. */
    private String upload(byte[] picture) throws java.io.IOException {
        okhttp3.Request upload = new okhttp3.Request.Builder().url(chat.stub.url() + "/file/upload/uploadChatImage")
            .header("Authorization", chat.stub.getBackend().getTokenHead() + chat.stub.getBackend().openSession(chat.peer))
            .post(okhttp3.RequestBody.create(picture, okhttp3.MediaType.get("image/gif"))).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(upload).execute()) {
            return stubserver.Backend.Companion.json(response.body().string()).get("data").getAsString();
        }
    }
}
