package unnamed;

import android.view.View;

/**
 * Callback interface invoked when a view receives new window insets.
 */
public interface OnApplyWindowInsetsListener {
    /**
     * @param v The {@code View} reporting the new insets
     * @param insets The new insets
     * @return The insets to use for further processing
     */
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
