package unnamed;

/** The load-more row of a content list; its content is the label. */
public class LoadMoreItem extends ContentItem {
}
