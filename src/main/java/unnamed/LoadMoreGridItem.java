package unnamed;

/** The trailing load-more row of a list of grid items. */
public class LoadMoreGridItem extends GridItem {
}
