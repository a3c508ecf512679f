package unnamed;

/** The trailing load-more cell of a banner gallery. */
public class TrailingGridItem extends GridItem {
}
