// Stand-in for Universal Image Loader's FileNameGenerator under the name the copy
// StringHashKeyGenerator implements: the name a cached image is kept under.
package unnamed;

public interface KeyGenerator {
    String hashKey(String key);
}
