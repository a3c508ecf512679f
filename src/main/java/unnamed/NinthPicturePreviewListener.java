/*
 * Puts the ninth picture (index 8) as the SourceID extra into the given intent and starts it from
 * the adapter's context. Each tap overwrites that extra on the same intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/** Opens the image viewer on picture 9 of a comment's grid. */
public final class NinthPicturePreviewListener implements View.OnClickListener {

	private CommentAdapter adapter;
	private Intent intent;
	private Comment comment;

	public NinthPicturePreviewListener(CommentAdapter adapter, Intent intent, Comment comment) {
		this.adapter = adapter;
		this.intent = intent;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		intent.putExtra("SourceID", comment.pictures.get(8));
		adapter.context.startActivity(intent);
	}
}
