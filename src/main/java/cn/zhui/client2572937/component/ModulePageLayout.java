/*
 * Builds a vertical page from a ModulePage's blocks. render clears the old views and the
 * touch-state lists, then adds one panel per block, choosing the panel by the block's kind string.
 * Each panel is given adapters and click listeners that hold this layout, and those helpers read
 * the activity, screen width, image loader and state lists through the static accessors. Gallery
 * blocks also start a background thread that keeps stepping them. Every touch passes through
 * dispatchTouchEvent to a touch locker, which can call isTouchLocked to learn whether a gallery
 * currently owns the drag.
 */
package cn.zhui.client2572937.component;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import cn.zhui.client2572937.BaseActivity;
import unnamed.ApiClient;
import unnamed.AutoScrollRunnable;
import unnamed.AutoSlideRunnable;
import unnamed.FrameImagePanel;
import unnamed.GalleryPanel;
import unnamed.GridPanel;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.ItemConfig;
import unnamed.ListPanel;
import unnamed.MediaItem;
import unnamed.ModulePage;
import unnamed.TextCellClickListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ViewPanelClickListener;
import unnamed.TitleClickListener;
import unnamed.ModulePageTouchLocker;
import unnamed.MyListLayout;
import unnamed.PageSpinnerListener;
import unnamed.ImageBlockClickListener;
import unnamed.PointGalleryPanel;
import unnamed.ThumbClickListener;
import unnamed.SearchClickListener;
import unnamed.SearchPanel;
import unnamed.SubListPanel;
import unnamed.TextCellPanel;
import unnamed.ThumbPanel;
import unnamed.TouchListener;
import unnamed.ViewPanel;

/**
 * Renders a module page's native blocks, one under the other, by each block's kind: gallery and
 * pointgallery (sliding, stepping every 3 s), grid, list, sublist, pagelist, text (cells in rows of
 * columns), title, image, thumb, view (a layout by name) and search. While one of its galleries is
 * dragged off its first page, the screen's sliding root layout is locked.
 */
public final class ModulePageLayout extends LinearLayout {

	/**
	 * Set by render; the static accessors that go through it must not be called before render has
	 * run.
	 */
	private BaseActivity activity;
	/**
	 * isTouchLocked reads entry i of both lists together, so firstPageStates must hold at least as
	 * many entries as touchStates.
	 */
	private final ArrayList<Boolean> touchStates = new ArrayList<Boolean>();
	private final ArrayList<Boolean> firstPageStates = new ArrayList<Boolean>();
	/**
	 * Replaced on every render with a locker bound to the activity passed in.
	 */
	private TouchListener touchListener;
	/** The width of the frame line of text cells. */
	private int frameStyle = 1;

	public ModulePageLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Can be called again to rebuild: the views and both state lists are emptied before the new
	 * blocks are added.
	 */
	public void render(ModulePage page, BaseActivity act) {
		activity = act;
		touchListener = new ModulePageTouchLocker(this, act);
		removeAllViews();
		touchStates.clear();
		firstPageStates.clear();
		// Blocks appear top to bottom in the order of page.blocks; a kind that matches none of the
		// branches below adds nothing.
		for (ItemConfig block : page.blocks) {
			addBlock(block);
		}
	}

	private void addBlock(ItemConfig block) {
		Context context = getContext();
		ArrayList<MediaItem> items = block.items;
		if ("gallery".equals(block.kind)) {
			GalleryPanel panel = new GalleryPanel(this, context);
			// Galleries pass 2 to ItemAdapter, grids 0, lists and sublists 1, and pagelists 3; the
			// block itself is passed along in every case.
			panel.gallery.setAdapter(new ItemAdapter(this, context, items, 2, block));
			panel.gallery.setOnItemClickListener(new ItemClickListener(this, items));
			addView(panel);
			// The stepping runnable gets the panel, its items and the block, and from here on runs
			// on its own thread.
			startLoop(new AutoSlideRunnable(this, panel, items, block));
		} else if ("pointgallery".equals(block.kind)) {
			PointGalleryPanel panel = new PointGalleryPanel(this, context);
			panel.gallery.setAdapter(new ItemAdapter(this, context, items, 2, block));
			panel.gallery.setOnItemClickListener(new ItemClickListener(this, items));
			panel.gallery.setOnItemSelectedListener(new PageSpinnerListener(this, panel));
			// One dot per item, so the dot count follows the item list's size at render time.
			panel.indicator.setPageCount(items.size());
			addView(panel);
			startLoop(new AutoScrollRunnable(this, panel, items));
		} else if ("grid".equals(block.kind)) {
			GridPanel panel = new GridPanel(this, context);
			// A column count of 0 or less falls back to a single column.
			panel.grid.setNumColumns(Math.max(1, block.columns));
			panel.grid.setAdapter(new ItemAdapter(this, context, items, 0, block));
			panel.grid.setOnItemClickListener(new ItemClickListener(this, items));
			addView(panel);
		} else if ("list".equals(block.kind)) {
			ListPanel panel = new ListPanel(this, context);
			panel.list.setAdapter(new ItemAdapter(this, context, items, 1, block));
			panel.list.setOnItemClickListener(new ItemClickListener(this, items));
			addView(panel);
		} else if ("sublist".equals(block.kind)) {
			SubListPanel panel = new SubListPanel(this, context);
			panel.list.setAdapter(new ItemAdapter(this, context, items, 1, block));
			// Sublists and pagelists take ModulePageItemClickListener, while plain lists, grids
			// and galleries take ItemClickListener.
			panel.list.setOnItemClickListener(new ModulePageItemClickListener(this, items));
			addView(panel);
		} else if ("pagelist".equals(block.kind)) {
			MyListLayout panel = new MyListLayout(this, context);
			panel.listView.setAdapter(new ItemAdapter(this, context, items, 3, block));
			panel.listView.setOnItemClickListener(new ModulePageItemClickListener(this, items));
			addView(panel);
		} else if ("text".equals(block.kind)) {
			LinearLayout row = null;
			for (int i = 0; i < items.size(); i++) {
				// Starts a new row at the first item and at every multiple of the column count.
				// For example, 5 items in 2 columns give rows of 2, 2 and 1; a column count of 0
				// or less puts one cell in each row.
				if (row == null || i % Math.max(1, block.columns) == 0) {
					row = new LinearLayout(context);
					addView(row);
				}
				MediaItem item = items.get(i);
				// The cell is marked selected only when the item's first child item is selected;
				// an item with no children is never selected.
				TextCellPanel cell = new TextCellPanel(this, context, block, item.items.size() > 0 && item.items.get(0).selected);
				// Titles are HTML, so they are shown as styled text rather than raw markup.
				cell.text.setText(Html.fromHtml(item.title));
				cell.text.setOnClickListener(new TextCellClickListener(this, item));
				row.addView(cell);
			}
		} else if ("title".equals(block.kind)) {
			for (MediaItem item : items) {
				TextCellPanel cell = new TextCellPanel(this, context, block, false);
				cell.text.setText(Html.fromHtml(item.title));
				cell.text.setOnClickListener(new TitleClickListener(this, item));
				addView(cell);
			}
		} else if ("image".equals(block.kind) || "thumb".equals(block.kind)) {
			for (MediaItem item : items) {
				FrameImageView image;
				if ("image".equals(block.kind)) {
					FrameImagePanel panel = new FrameImagePanel(this, context);
					image = panel.image;
					image.setOnClickListener(new ImageBlockClickListener(this, item));
					addView(panel);
				} else {
					ThumbPanel panel = new ThumbPanel(this, context);
					image = panel.image;
					image.setOnClickListener(new ThumbClickListener(this, item));
					addView(panel);
				}
				// The title with its HTML stripped becomes the picture's content description.
				image.setContentDescription(Html.fromHtml(item.title).toString());
				// Pictures go through the activity's shared loader with its default image; this
				// relies on render having set activity before adding blocks.
				activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, item.imageUrl, 0, 0), image, activity.defaultImage, 0, 0, null, 0);
			}
		} else if ("view".equals(block.kind)) {
			ViewPanel panel = new ViewPanel(this, context, block.layoutName);
			// Only the first item drives the view's click; a block with no items leaves the view
			// without a click listener.
			if (items.size() > 0) {
				panel.view.setOnClickListener(new ViewPanelClickListener(this, items.get(0)));
			}
			addView(panel);
		} else if ("search".equals(block.kind)) {
			SearchPanel panel = new SearchPanel(this, context);
			panel.label.setOnClickListener(new SearchClickListener(this, panel, block));
			addView(panel);
		}
	}

	/** A gallery's stepping loop; it ends with the program. */
	private static void startLoop(Runnable loop) {
		Thread thread = new Thread(loop);
		thread.setDaemon(true);
		thread.start();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The children handle the event first. The locker then sees every event whatever they
		// returned, and the children's result is what is passed back up.
		boolean handled = super.dispatchTouchEvent(ev);
		if (touchListener != null) {
			touchListener.onTouchEvent(ev);
		}
		return handled;
	}

	public static BaseActivity getActivity(ModulePageLayout layout) {
		return layout.activity;
	}

	public static ArrayList<Boolean> getTouchStates(ModulePageLayout layout) {
		return layout.touchStates;
	}

	public static ArrayList<Boolean> getFirstPageStates(ModulePageLayout layout) {
		return layout.firstPageStates;
	}

	public static int getScreenWidth(ModulePageLayout layout) {
		return layout.activity.screenWidth;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.activity.imageLoader;
	}

	public static Drawable getImageDefaults(ModulePageLayout layout) {
		return layout.activity.defaultImage;
	}

	public static int getFrameStyle(ModulePageLayout layout) {
		return layout.frameStyle;
	}

	/** Locked while a gallery is touched away from its first page (a drag there is the gallery's). */
	public static boolean isTouchLocked(ModulePageLayout layout) {
		// Returns true at the first entry that is touched and not on its first page, e.g. touched
		// and off the first page locks, touched on the first page does not, and empty lists never
		// lock.
		for (int i = 0; i < layout.touchStates.size(); i++) {
			if (layout.touchStates.get(i) && !layout.firstPageStates.get(i)) {
				return true;
			}
		}
		return false;
	}
}
