// Stand-in for javax.inject's Provider under the name the Dagger copy DelegateProvider names:
// something that gives a value.
package unnamed;

public interface ValueProvider<T> {
    T get();
}
