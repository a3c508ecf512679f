/*
 * On a click, stores the comment's seventh picture (index 6) as the SourceID extra of the held
 * intent and starts that intent from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/** Opens the image viewer on picture 7 of a comment's grid. */
public final class SeventhPicturePreviewListener implements View.OnClickListener {

	private CommentAdapter adapter;
	private Intent intent;
	private Comment comment;

	public SeventhPicturePreviewListener(CommentAdapter adapter, Intent intent, Comment comment) {
		this.adapter = adapter;
		this.intent = intent;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		// A comment with fewer than seven pictures makes get throw.
		intent.putExtra("SourceID", comment.pictures.get(6));
		adapter.context.startActivity(intent);
	}
}
