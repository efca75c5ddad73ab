// Stand-in for AppLovin SDK internals (obfuscated in the app as unnamed names): the spec of a
// full-screen ad's controls, as read by the app's unused FullscreenAdLayout.
package unnamed;

public class AdSpec {
    public static class ControlSpec {
        public int type;
        public int size;
        public int padding;
        public int horizontalMargin;
        public int topMargin;
    }
}
