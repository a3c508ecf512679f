/*
 * Runs on the UI thread after ShakeLoadTask stores a current item, and fills the panel that
 * matches the view type. Type 11 is an item with image, title and price line. Type 18 is a marked
 * entry with a mark flag and two texts. Type 12 is a post with icon, name, text and an optional
 * image. Type 19 is a picture only. Each case attaches a click listener that runs the current
 * item's first action, and then the result view is shown and the loading flag cleared.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CShakeView;

public final class ShakeUiUpdater implements Runnable {

	/**
	 * Package-visible so the panel click listeners can reach the shake view.
	 */
	final CShakeView view;

	public ShakeUiUpdater(CShakeView view) {
		this.view = view;
	}

	public final void run() {
		// With no current item nothing is drawn, the result view keeps its visibility and the
		// loading flag stays set.
		if (CShakeView.getCurrentItem(view) != null) {
			// Any other view type draws no panel, but still shows the result view and clears the
			// loading flag below.
			switch (CShakeView.getViewType(view)) {
			case 11:
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view),
								ApiClient.getImageUrl(CShakeView.getActivity(view),
										CShakeView.getCurrentItem(view).detail.itemInfo.imageUrl
										, CShakeView.getImageSize(view),
										CShakeView.getImageSize(view)), CShakeView.getItemImageView(view), CShakeView
										.getActivity(view).defaultImage, 0, 0, null, 0);
				CShakeView.getItemTitleView(view).setText(
								CShakeView.getCurrentItem(view).detail.itemInfo.title
								);
				// The extra text follows the localized price_title prefix directly, with no
				// separator added.
				CShakeView.getItemExtraView(view).setText(CShakeView.getActivity(view).getString(R.string.price_title)+ 
								CShakeView.getCurrentItem(view).detail.itemInfo.extraText
								);
				CShakeView.getItemPanel(view).setOnClickListener(new ShakeItemPanelClickListener(this));
				break;
			case 18:
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view),
								ApiClient.getImageUrl(CShakeView.getActivity(view), CShakeView
										.getCurrentItem(view).detail.markedInfo.imageUrl, CShakeView.getImageSize(view),
										CShakeView.getImageSize(view)), CShakeView.getMarkedImageView(view), CShakeView
										.getActivity(view).defaultImage, 0, 0, null, 0);
				CShakeView.getMarkedTitleView(view).setText(CShakeView
								.getCurrentItem(view).detail.markedInfo.title);
				// The flag image shows whether this entry is marked.
				if (CShakeView.getCurrentItem(view).detail.markedInfo.marked) {
					CShakeView.getMarkedFlagView(view).setImageResource(R.drawable.shake_marked);
				} else {
					CShakeView.getMarkedFlagView(view).setImageResource(R.drawable.shake_unmarked);
				}

				CShakeView.getMarkedFirstTextView(view).setText(CShakeView.getCurrentItem(view).detail.markedInfo.firstText);
				CShakeView.getMarkedSecondTextView(view).setText(CShakeView.getCurrentItem(view).detail.markedInfo.secondText);
				CShakeView.getMarkedPanel(view).setOnClickListener(new ShakeMarkedPanelClickListener(this));
				break;

			case 12:
				// The poster icon is requested at a fixed 32 dp converted to pixels through
				// DensityUtils, while the other images use the view's image size.
				int iconSize = DensityUtils.dipToPx(CShakeView.getActivity(view), 32f);
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), ApiClient.getImageUrl(CShakeView.getActivity(view), CShakeView.getCurrentItem(view).detail.postInfo.iconUrl, iconSize, iconSize), CShakeView.getPostIconView(view), CShakeView.getActivity(view).defaultIcon, 0, 0, null, 0);

				// A colon is appended to the name so that it reads as a label before the post
				// text.
				CShakeView.getPostNameView(view).setText(CShakeView.getCurrentItem(view).detail.postInfo.name + ":");
				CShakeView.getPostTextView(view).setText(CShakeView.getCurrentItem(view).detail.postInfo.text);
				// An empty image URL hides the picture with GONE so it takes no space; otherwise
				// the view is made visible again before loading, undoing any earlier hide.
				if(!CShakeView.getCurrentItem(view).detail.postInfo.imageUrl.equals("")){
					
					CShakeView.getPostImageView(view).setVisibility(View.VISIBLE);
					
					CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), ApiClient.getImageUrl(CShakeView.getActivity(view), CShakeView.getCurrentItem(view).detail.postInfo.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getPostImageView(view), CShakeView.getActivity(view).defaultImage, 0, 0, null, 0);
				}else{
					CShakeView.getPostImageView(view).setVisibility(View.GONE);
				}
				CShakeView.getPostPanel(view).setOnClickListener(new ShakePostPanelClickListener(this));
				break;
			case 19:
				// Type 19 takes its picture from postInfo.imageUrl, the same field type 12 uses
				// for its optional image.
				CShakeView.getActivity(view).imageLoader
								.loadImage(CShakeView.getActivity(view),
										ApiClient.getImageUrl(
												CShakeView.getActivity(view),
												CShakeView
														.getCurrentItem(view).detail.postInfo.imageUrl, CShakeView
														.getImageSize(view),
												CShakeView.getImageSize(view)), CShakeView
														.getPictureView(view), CShakeView
														.getActivity(view).defaultImage, 0, 0,
														null, 0);
				CShakeView.getPicturePanel(view).setOnClickListener(new ShakePicturePanelClickListener(this));
				break;
			}
			CShakeView.getResultView(view).setVisibility(View.VISIBLE);
			// The loading flag is cleared only after the panel is filled and shown.
			CShakeView.setLoading(view, false);
		}
	}
}
