package unnamed;

/** The trailing load-more cell of a gallery. */
public class TrailingContentItem extends LoadMoreItem {
}
