/*
 * Converts a throwable of type T into a pair of an Integer and a String.
 */
package unnamed;

import android.util.Pair;

public interface ExceptionMapper<T extends Throwable> {
    Pair<Integer, String> mapError(T throwable);
}
