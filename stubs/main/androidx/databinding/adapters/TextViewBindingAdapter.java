// Stand-in for the data-binding adapters (androidx.databinding:databinding-adapters is not served):
// TextViewBindingAdapter.setText, which sets a TextView's text only when it differs from the text
// shown.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == null ? oldText.length() == 0 : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
