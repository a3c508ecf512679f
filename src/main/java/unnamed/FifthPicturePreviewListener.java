/*
 * When clicked, puts the comment's fifth picture into the given intent under SourceID and starts
 * that intent from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/** Opens the image viewer on picture 5 of a comment's grid. */
public final class FifthPicturePreviewListener implements View.OnClickListener {

	private CommentAdapter adapter;
	private Intent intent;
	private Comment comment;

	public FifthPicturePreviewListener(CommentAdapter adapter, Intent intent, Comment comment) {
		this.adapter = adapter;
		this.intent = intent;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		// Index 4 needs at least five pictures in the list.
		intent.putExtra("SourceID", comment.pictures.get(4));
		adapter.context.startActivity(intent);
	}
}
