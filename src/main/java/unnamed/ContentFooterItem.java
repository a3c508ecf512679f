package unnamed;

/** The trailing load-more row of a full list. */
public class ContentFooterItem extends LoadMoreItem {
}
