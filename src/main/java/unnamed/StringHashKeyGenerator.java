/*
 * Maps a key to the decimal text of its String hash code.
 */
package unnamed;

/**
 * Hashes keys using String.hashCode()
 */
public class StringHashKeyGenerator implements KeyGenerator {
        @Override
        public String hashKey(String key) {
            return String.valueOf(key.hashCode());
        }
}
