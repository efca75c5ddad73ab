package unnamed;

import com.quadalin.R;

/**
 * The styleable arrays that the custom views read by index, one per view. Each array is aapt's
 * R.styleable array of the same name (res/values/attrs.xml), so its indexes follow the order of
 * the attributes declared there.
 */
public final class StyleIds {
    public static final int[] GivvyButton = R.styleable.GivvyButton;
    public static final int[] GivvyEditText = R.styleable.GivvyEditText;
    public static final int[] GivvyTextView = R.styleable.GivvyTextView;
    public static final int[] GivvyToolbar = R.styleable.GivvyToolbar;
    public static final int[] OfferwallOptionView = R.styleable.OfferwallOptionView;
    public static final int[] RoundedCornerImageView = R.styleable.RoundedCornerImageView;
    public static final int[] TemplateView = R.styleable.TemplateView;
    public static final int[] TextViewAndEditText = R.styleable.TextViewAndEditText;
    public static final int[] TripleTextSegment = R.styleable.TripleTextSegment;
}
