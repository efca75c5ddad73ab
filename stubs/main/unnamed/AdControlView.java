// Stand-in for AppLovin SDK internals: a control (close/skip) of a full-screen ad, sized square
// with its padding by configure.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdControlView extends View {
    public AdControlView(Context context) {
        super(context);
    }

    public void configure(int type, int size, int padding, int gravity) {
        setLayoutParams(new FrameLayout.LayoutParams(size, size, gravity));
        setPadding(padding, padding, padding, padding);
    }
}
