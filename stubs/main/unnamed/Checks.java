// Stand-in for Dagger's Preconditions under the name the Dagger copy DelegateProvider names.
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
