// Stand-in for AppLovin SDK internals: the listener a full-screen ad layout keeps (the app's
// unused FullscreenAdLayout calls none of its members).
package unnamed;

public interface FullscreenAdListener {
}
