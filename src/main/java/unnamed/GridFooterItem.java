package unnamed;

/** The trailing load-more row of a full list of grid items. */
public class GridFooterItem extends GridItem {
}
