// Stand-in for the data-binding runtime/adapters: TextViewBindingAdapter.setText, which sets a
// TextView's text only when it differs from the text shown.
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == null ? oldText.length() == 0 : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
