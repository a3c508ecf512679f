package unnamed;

import android.view.View;

/** The remove link of a comment row: asks the server to remove the comment off the UI thread. */
public final class CommentRemoveClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	final Comment comment;
	final int position;

	public CommentRemoveClickListener(CommentAdapter adapter, Comment comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new CommentRemoveTask(this)).start();
	}
}
