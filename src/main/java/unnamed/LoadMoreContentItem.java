package unnamed;

/** The trailing load-more row of an article list. */
public class LoadMoreContentItem extends LoadMoreItem {
}
