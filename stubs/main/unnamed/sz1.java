// Stand-in for ExoPlayer's Assertions under the short name the TtmlStyle copy TextStyle calls:
// b(expression) is the state check.
package unnamed;

public final class sz1 {
    private sz1() {
    }

    public static void b(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
