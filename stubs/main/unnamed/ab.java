// Stand-in for the data-binding runtime/adapters: TextViewBindingAdapter under the short name `ab`
// (a(TextView, CharSequence) is setText).
package unnamed;

import android.widget.TextView;

public final class ab {
    private ab() {
    }

    public static void a(TextView view, CharSequence text) {
        TextBindingAdapter.setText(view, text);
    }
}
