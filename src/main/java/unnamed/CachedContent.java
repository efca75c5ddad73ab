package unnamed;

import java.io.File;
import java.util.TreeSet;

/** Defines the cached content for a single resource.  */
public final class CachedContent {

  public final int id;
  public final String key;
  /**
   * Kept sorted so getSpan can find the spans on either side of a position with floor and ceiling.
   */
  public final TreeSet<CacheSpan2> cachedSpans;

  public ContentMetadata2 contentMetadata;
  public boolean locked;

  /**
   * @param id The cache file id.
   * @param key The cache key.
   */
  public CachedContent(int id, String key) {
    this(id, key, ContentMetadata2.DEFAULT);
  }

  public CachedContent(int id, String key, ContentMetadata2 contentMetadata) {
    this.id = id;
    this.key = key;
    this.contentMetadata = contentMetadata;
    cachedSpans = new TreeSet<>();
  }

  public ContentMetadata2 getContentMetadata() {
    return contentMetadata;
  }

  /** Applies {@code mutations} to the metadata. Returns whether {@link #getContentMetadata()} changed. */
  public boolean applyChange(ContentMetadataChanges mutations) {
    ContentMetadata2 oldMetadata = contentMetadata;
    contentMetadata = oldMetadata.apply(mutations);
    // Returns false when the mutations produce metadata equal to the old one.
    return !contentMetadata.equals(oldMetadata);
  }

  public TreeSet<CacheSpan2> getCachedSpans() {
    return cachedSpans;
  }

  /** Returns whether this content is empty. */
  public boolean isEmpty() {
    return cachedSpans.isEmpty();
  }

  public boolean isLocked() {
    return locked;
  }

  /** Sets whether this content is locked. */
  public void setLocked(boolean locked) {
    this.locked = locked;
  }

  /**
   * Adds the given {@link CacheSpan2} as being part of the content for this key.
   *
   * @param span The {@link CacheSpan2} to be added.
   */
  public void addSpan(CacheSpan2 span) {
    cachedSpans.add(span);
  }

  /** Returns a {@link CacheSpan2} corresponding to the provided {@code position}. */
  public CacheSpan2 getSpan(long position) {
    CacheSpan2 lookupSpan = CacheSpan2.forLookup(key, position);
    CacheSpan2 floorSpan = cachedSpans.floor(lookupSpan);
    // The floor span covers the position only if it ends after it. A span at 100 with length 50
    // covers 100 to 149, so 150 falls outside it.
    if (floorSpan != null &&
            floorSpan.position + floorSpan.length > position) {
      return floorSpan;
    }

    // Nothing is cached here, so a hole span runs up to the next cached span. Position 150 with
    // the next span at 200 gives length 50; with no next span the hole is unbounded.
    CacheSpan2 ceilSpan = cachedSpans.ceiling(lookupSpan);
    return ceilSpan == null
            ? CacheSpan2.unbounded(key, position)
            : CacheSpan2.bounded(key, position, ceilSpan.position - position);
  }

  /**
   * Replaces {@code span} with a copy for its cache file, renaming the file first if requested.
   * {@code span} must have been added before.
   *
   * @param span The span to be replaced.
   */
  public CacheSpan2 commitFile(CacheSpan2 span, long length, boolean renameFile) {
    // Fails if the span was not in the set. It is removed first so that the set never holds both
    // the old and the new span.
    Checks.checkState(cachedSpans.remove(span));
    File file = span.file;
    if (renameFile) {
      File directory = file.getParentFile();
      long position = span.position;
      File newFile = CacheSpan2.getCacheFile(directory, id, position, length);
      // A failed rename is only logged. The new span keeps the old file but takes the new length.
      if(file.renameTo(newFile)) {
          file = newFile;
      } else {
          Logger.log("CachedContent", "Failed to rename " + file + " to " + newFile);
      }
    }
    CacheSpan2 newSpan = span.copyWithFile(file, length);
    cachedSpans.add(newSpan);
    return newSpan;
  }

  /**
   * Removes a span from the set and deletes its file.
   */
  public boolean removeSpan(BaseCacheSpan span) {
    // The file is deleted only when the span was present, and the result of the delete is ignored.
    if (cachedSpans.remove(span)) {
      span.file.delete();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CachedContent that = (CachedContent) o;
    //noinspection SimplifiableIfStatement
    if (id != that.id) {
      return false;
    }
    return key.equals(that.key)
            && cachedSpans.equals(that.cachedSpans)
            && contentMetadata.equals(that.contentMetadata);
  }

  @Override
  public int hashCode() {
    // cachedSpans is left out, which is still consistent with equals because equal objects have
    // equal id, key and metadata.
    int result = id;
    result = 31 * result + key.hashCode();
    result = 31 * result + contentMetadata.hashCode();
    return result;
  }
}
