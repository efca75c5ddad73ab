package unnamed;

import android.graphics.Typeface;
import android.text.Layout;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Style attributes where -1 for the int fields, or null for references, means "not set", so
 * inheritStyle can fill them from an ancestor.
 */
public final class TextStyle {

  public String styleId;
  public String fontFamily;
  public boolean hasFontColor;
  public int fontColor;
  public int backgroundColor;
  public boolean hasBackgroundColor;
  /**
   * Tri-state: -1 unset, 0 off, 1 on. The same applies to italic, underline and lineThrough.
   */
  public int bold = -1;
  public int italic = -1;
  public int underline = -1;
  public int lineThrough = -1;
  /**
   * -1 means no size has been set, and fontSize only has meaning when this is not -1.
   */
  public int fontSizeUnit = -1;
  public float fontSize;
  public Layout.Alignment textAlign;
  public TextStyle parent;

  public TextStyle() {
  }

  /**
   * Sets whether this style is bold.
   *
   * @return This {@link TextStyle} for convenience.
   */
  public TextStyle setBold(boolean bold) {
    Assertions.checkState(parent == null);
    this.bold = bold ? 1 : 0;
    return this;
  }

  /**
   * Sets whether this style is italic.
   *
   * @return This {@link TextStyle} for convenience.
   */
  public TextStyle setItalic(boolean italic) {
    Assertions.checkState(parent == null);
    this.italic = italic ? 1 : 0;
    return this;
  }

  /**
   * Sets whether this style is underlined.
   *
   * @return This {@link TextStyle} for convenience.
   */
  public TextStyle setUnderline(boolean underline) {
    Assertions.checkState(parent == null);
    this.underline = underline ? 1 : 0;
    return this;
  }

  /**
   * Sets whether this style has a horizontal line running through the center of the text.
   *
   * @return This {@link TextStyle} for convenience.
   */
  public TextStyle setLineThrough(boolean lineThrough) {
    Assertions.checkState(parent == null);
    this.lineThrough = lineThrough ? 1 : 0;
    return this;
  }

  /**
   * @return The font size unit, or -1 if it has not been defined.
   */
  public int getFontSizeUnit() {
    return fontSizeUnit;
  }

  /**
   * @return The font family.
   */
  public String getFontFamily() {
    return fontFamily;
  }

  /**
   * @return The style flags formed by bitwise or-ing {@link Typeface#BOLD} and
   *     {@link Typeface#ITALIC}, or -1 if should be inherited.
   */
  public int getStyleFlags() {
    // Returns -1 only when both flags are unset. If one is set, the unset one counts as off. For
    // example, bold=1 and italic=-1 gives Typeface.BOLD.
    return bold == -1 && italic == -1 ? -1
        : ((bold == 1 ? Typeface.BOLD : 0) | (italic == 1 ? Typeface.ITALIC : 0));
  }

  /**
   * @return The text alignment.
   */
  public Layout.Alignment getTextAlign() {
    return textAlign;
  }

  /**
   * @return Whether the background color has been defined. If false then {@link #getBackgroundColor()}
   *     will throw.
   */
  public boolean hasBackgroundColor() {
    return hasBackgroundColor;
  }

  /**
   * @return Whether the font color has been defined. If false then {@link #getFontColor()} will
   *     throw.
   */
  public boolean hasFontColor() {
    return hasFontColor;
  }

  /**
   * @return Whether the style is underlined.
   */
  public boolean isUnderlined() {
    // An unset value (-1) reads as false.
    return underline == 1;
  }

  /**
   * @return Whether the style has a horizontal line running through the center of the text.
   */
  public boolean isLineThrough() {
    return lineThrough == 1;
  }

  /**
   * Sets the style id.
   *
   * @return This {@link TextStyle} for convenience.
   */
  public TextStyle setId(String styleId) {
    Assertions.checkState(parent == null);
    this.styleId = styleId;
    return this;
  }

  /**
   * Returns the font color.
   *
   * @throws IllegalStateException If the Font color has not been defined.
   */
  public int getFontColor() {
    if (!hasFontColor) {
      throw new IllegalStateException("Font color has not been defined.");
    }
    return fontColor;
  }

  public String getStyleId() {
    return styleId;
  }

  /**
   * @return The font size. The type of units can be obtained by calling {@link #getFontSizeUnit()}.
   */
  public float getFontSize() {
    return fontSize;
  }

  public TextStyle setFontSizeUnit(int fontSizeUnit) {
    this.fontSizeUnit = fontSizeUnit;
    return this;
  }

  /**
   * Returns the background color.
   *
   * @throws IllegalStateException If the background color has not been defined.
   */
  public int getBackgroundColor() {
    if (!hasBackgroundColor) {
      throw new IllegalStateException("Background color has not been defined.");
    }
    return backgroundColor;
  }

  /**
   * Sets the font color.
   *
   * @param fontColor The font color.
   * @return This {@link TextStyle} for convenience.
   */
  public TextStyle setFontColor(int fontColor) {
    Assertions.checkState(parent == null);
    this.fontColor = fontColor;
    hasFontColor = true;
    return this;
  }

  /**
   * Sets the background color.
   *
   * @param backgroundColor The background color.
   * @return This {@link TextStyle} for convenience.
   */
  public TextStyle setBackgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
    hasBackgroundColor = true;
    return this;
  }

  public TextStyle setFontFamily(String fontFamily) {
    this.fontFamily = fontFamily;
    return this;
  }

  /**
   * Inherit the properties of the ancestralStyle as fallbacks for properties that have not
   * been explicitly defined in this style.
   */
  public TextStyle inheritFrom(TextStyle ancestor) {
    // Always inherits the background color as well.
    return inheritStyle(ancestor, true);
  }

  /**
   * Inherit the properties of the ancestralStyle as fallbacks for properties that have not
   * been explicitly defined in this style. Background color is inherited only if
   * inheritBackground is true.
   */
  public final TextStyle inheritStyle(TextStyle ancestor, boolean inheritBackground) {
    // A null ancestor leaves this style unchanged. Only unset fields are filled, so values already
    // set here take precedence.
    if (ancestor != null) {
      if (!hasFontColor && ancestor.hasFontColor) {
        // Goes through setFontColor so hasFontColor becomes true too.
        setFontColor(ancestor.fontColor);
      }
      if (bold == -1) {
        bold = ancestor.bold;
      }
      if (italic == -1) {
        italic = ancestor.italic;
      }
      if (styleId == null) {
        styleId = ancestor.styleId;
      }
      if (underline == -1) {
        underline = ancestor.underline;
      }
      if (lineThrough == -1) {
        lineThrough = ancestor.lineThrough;
      }
      if (textAlign == null) {
        textAlign = ancestor.textAlign;
      }
      if (fontFamily == null) {
        fontFamily = ancestor.fontFamily;
      }
      // Size and unit are copied together so a size is never paired with another style's unit.
      if (fontSizeUnit == -1) {
        fontSizeUnit = ancestor.fontSizeUnit;
        fontSize = ancestor.fontSize;
      }
      // The background is copied only when the caller asks for it and this style has none of its
      // own.
      if (inheritBackground && !hasBackgroundColor && ancestor.hasBackgroundColor) {
        setBackgroundColor(ancestor.backgroundColor);
      }
    }
    return this;
  }

  /**
   * Sets the text alignment.
   *
   * @param textAlign The text alignment.
   * @return This {@link TextStyle} for convenience.
   */
  public TextStyle setTextAlign(Layout.Alignment textAlign) {
    this.textAlign = textAlign;
    return this;
  }

  /**
   * Sets the font size.
   *
   * @param fontSize The font size.
   * @return This {@link TextStyle} for convenience.
   */
  public TextStyle setFontSize(float fontSize) {
    this.fontSize = fontSize;
    return this;
  }

}
