/*
 * Holds fixed references to the views of a group chat stream layout, so screen code can reach them
 * without repeated lookups. The constructor receives every reference except moreButton, usually
 * from a subclass that has already mapped the inflated views, and the fields never change
 * afterwards. moreButton is found instead by searching under the root view for its id. The binding
 * tracks no observable fields, so it does not react to model changes by itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.py.hichat.util.HiChatEditText;
import com.vanniktech.emoji.EmojiTextView;

public abstract
class ActivityGroupStreamBinding extends ViewDataBinding {

	public final TextView statusText;

	public final LinearLayout bottomLayout;

	public final LinearLayout replyLayout;

	public final ScrollView scrollView;

	public final TextView nameText;

	public final RecyclerView messageList;

	public final RelativeLayout stickerLayout;

	public final HiChatEditText inputEdit;
	public final HiChatEditText etChatMsg;
	/**
	 * The lookup runs while the object is being built. Field initializers run right after the
	 * superclass constructor returns, so getRoot() already returns the root that was passed in,
	 * and the search covers that whole view tree. If no view in the tree has that id, findViewById
	 * returns null and the field stays null.
	 */
	public final View moreButton = getRoot().findViewById(com.qy.hailiao.R.id.moreButton);

	public final PlayerView playerView;

	public final EmojiTextView contentText;

	public final ImageView emojiImage;

	public final ImageView micImage;

	public final RelativeLayout emojiLayout;

	public final ProgressBar loadingBar;

	public final RelativeLayout headerLayout;

	public final ImageView attachImage;

	public final RelativeLayout rootLayout;

	public final TextView hintText;

	public final ImageView cameraImage;

	public final TextView timeText;

	public final RelativeLayout toolbarLayout;

	public final ImageView sendImage;

	public final RelativeLayout panelLayout;

	public
	ActivityGroupStreamBinding(
		Object object,
		View view,
		HiChatEditText inputEdit,
		ImageView sendImage,
		ImageView attachImage,
		ImageView emojiImage,
		ImageView micImage,
		ImageView cameraImage,
		LinearLayout bottomLayout,
		LinearLayout replyLayout,
		ProgressBar loadingBar,
		PlayerView playerView,
		RelativeLayout rootLayout,
		RelativeLayout headerLayout,
		RelativeLayout panelLayout,
		RelativeLayout stickerLayout,
		RelativeLayout emojiLayout,
		RelativeLayout toolbarLayout,
		RecyclerView messageList,
		ScrollView scrollView,
		EmojiTextView contentText,
		TextView nameText,
		TextView timeText,
		TextView statusText,
		TextView hintText
	) {
		// The last argument is the number of observable field slots the base class reserves. Zero
		// means this binding watches no fields.
		super(object, view, 0);
		this.inputEdit = inputEdit;
		// The group stream screen (ActivityGroupStream) reads the message box as etChatMsg.
		this.etChatMsg = inputEdit;
		this.sendImage = sendImage;
		this.attachImage = attachImage;
		this.emojiImage = emojiImage;
		this.micImage = micImage;
		this.cameraImage = cameraImage;
		this.bottomLayout = bottomLayout;
		this.replyLayout = replyLayout;
		this.loadingBar = loadingBar;
		this.playerView = playerView;
		this.rootLayout = rootLayout;
		this.headerLayout = headerLayout;
		this.panelLayout = panelLayout;
		this.stickerLayout = stickerLayout;
		this.emojiLayout = emojiLayout;
		this.toolbarLayout = toolbarLayout;
		this.messageList = messageList;
		this.scrollView = scrollView;
		this.contentText = contentText;
		this.nameText = nameText;
		this.timeText = timeText;
		this.statusText = statusText;
		this.hintText = hintText;
	}
}
