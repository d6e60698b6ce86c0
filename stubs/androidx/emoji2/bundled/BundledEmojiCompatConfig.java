// Stand-in for androidx.emoji2:emoji2-bundled, which the registry does not serve: the same
// constructor, with a loader that runs on the given executor and reports that no bundled emoji
// font ships with this build, so EmojiCompat ends in its failed state and text keeps the
// platform's own emoji.
package androidx.emoji2.bundled;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompat;
import java.util.concurrent.Executor;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    public BundledEmojiCompatConfig(@NonNull Context context, @NonNull Executor executor) {
        super(callback -> executor.execute(() ->
                callback.onFailed(new IllegalStateException("No bundled emoji font in this build"))));
    }
}
