/*
 * An immutable value that pairs an Item with an index and an offset, all fixed when it is
 * constructed.
 */
package unnamed;

public final class PositionedItem {
  public final int index;
  public final int offset;
  public final Item item;

  public PositionedItem(int index, int offset, Item item) {
    this.index = index;
    this.offset = offset;
    this.item = item;
  }
}
