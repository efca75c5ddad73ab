package unnamed;

/**
 * The item a PositionedItem holds at its index and offset.
 */
public class Item {
}
