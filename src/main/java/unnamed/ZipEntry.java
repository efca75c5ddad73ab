/*
 * Value holder for one archive entry's metadata: name, size, compression method code, partial and
 * end-of-archive flags and raw header bytes, kept in public mutable fields. equals, hashCode and
 * toString all cover the same six fields, comparing and hashing the header bytes by content, so
 * entries built from equal values match in hash-based collections as long as no field changes
 * afterwards.
 */
package unnamed;

import java.util.Arrays;

public final class ZipEntry {
  public String name;
  public long size;
  public int compressionMethod;
  public boolean isPartial;
  public boolean isEndOfArchive;
  /**
   * Stored by reference: the constructor assigns the caller's array and getHeaderBytes hands the
   * same array out, so changing its contents changes equality and the hash.
   */
  public byte[] headerBytes;

  public ZipEntry() {}

  public ZipEntry(String name, long size, int compressionMethod, boolean isPartial, boolean isEndOfArchive,
      byte[] headerBytes) {
    this();
    this.name = name;
    this.size = size;
    this.compressionMethod = compressionMethod;
    this.isPartial = isPartial;
    this.isEndOfArchive = isEndOfArchive;
    this.headerBytes = headerBytes;
  }

  /**
   * Takes headerBytes before isEndOfArchive, the reverse of the constructor, and swaps them back
   * when delegating.
   */
  public static ZipEntry create(String name, long size, int compressionMethod,
      boolean isPartial, byte[] headerBytes, boolean isEndOfArchive) {
    return new ZipEntry(
        name, size, compressionMethod, isPartial, isEndOfArchive, headerBytes);
  }

  /**
   * Returns true if the name of this entry ends with a slash.
   */
  public final boolean isDirectory() {
    // A null name counts as not a directory rather than failing.
    if (getName() == null) {
      return false;
    }
    return getName().endsWith("/");
  }

  /**
   * Returns true if the compression method of this entry is 0.
   */
  public final boolean isStored() {
    return getCompressionMethod() == 0;
  }

  /**
   * Returns the name of this entry.
   */
  public String getName() {
    return name;
  }

  /**
   * Returns the size of this entry.
   */
  public long getSize() {
    return size;
  }

  /**
   * Returns the compression method used for this entry.
   */
  public int getCompressionMethod() {
    return compressionMethod;
  }

  /**
   * Public getter for isPartial.
   */
  public boolean isPartial() {
    return isPartial;
  }

  /**
   * Public getter for isEndOfArchive.
   */
  public boolean isEndOfArchive() {
    return isEndOfArchive;
  }

  /**
   * Returns the header bytes of this entry.
   */
  public byte[] getHeaderBytes() {
    return headerBytes;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    boolean isEqual = false;
    if (obj instanceof ZipEntry) {
      ZipEntry that = (ZipEntry) obj;
      isEqual =
          (this.name == null ? that.getName() == null : this.name.equals(that.getName())) &&
              (this.size == that.getSize()) &&
              (this.compressionMethod == that.getCompressionMethod()) &&
              (this.isPartial == that.isPartial()) &&
              (this.isEndOfArchive == that.isEndOfArchive()) &&
              (Arrays.equals(this.headerBytes, that instanceof ZipEntry
                  ? ((ZipEntry) that).headerBytes : that.getHeaderBytes()));
    }
    return isEqual;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (this.name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (int) ((this.size >>> 32) ^ this.size);
    h *= 1000003;
    h ^= this.compressionMethod;
    h *= 1000003;
    h ^= this.isPartial ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isEndOfArchive ? 1231 : 1237;
    h *= 1000003;
    h ^= Arrays.hashCode(this.headerBytes);
    return h;
  }

  @Override
  public String toString() {
    final String namePretty = this.name;
    final long sizePretty = this.size;
    final int compressionMethodPretty = this.compressionMethod;
    final boolean isPartialPretty = this.isPartial;
    final boolean isEndOfArchivePretty = this.isEndOfArchive;
    // Arrays.toString prints the header bytes as a bracketed list of signed values, or "null" for
    // a null array.
    final String headerBytesPretty = Arrays.toString(this.headerBytes);

    StringBuilder sb = new StringBuilder();
    sb.append("ZipEntry");
    sb.append("{");
    sb.append("name=").append(namePretty);
    sb.append(", ");
    sb.append("size=").append(sizePretty);
    sb.append(", ");
    sb.append("compressionMethod=").append(compressionMethodPretty);
    sb.append(", ");
    sb.append("isPartial=").append(isPartialPretty);
    sb.append(", ");
    sb.append("isEndOfArchive=").append(isEndOfArchivePretty);
    sb.append(", ");
    sb.append("headerBytes=").append(headerBytesPretty);
    sb.append("}");

    return sb.toString();
  }
}
