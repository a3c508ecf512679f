/*
 * On a click, stores the comment's first picture as the SourceID extra of the held intent and
 * starts that intent from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/** Opens the image viewer on the single picture of a comment. */
public final class SinglePicturePreviewListener implements View.OnClickListener {

	private CommentAdapter adapter;
	private Intent intent;
	private Comment comment;

	public SinglePicturePreviewListener(CommentAdapter adapter, Intent intent, Comment comment) {
		this.adapter = adapter;
		this.intent = intent;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		// A comment with no pictures makes get(0) throw.
		intent.putExtra("SourceID", comment.pictures.get(0));
		adapter.context.startActivity(intent);
	}
}
