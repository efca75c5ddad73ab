/*
 * TextView whose typeface and letter spacing come from a weight in its styled attributes. Callers
 * can change the font later through applyFont.
 */
package com.quadalin.base.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import unnamed.StyleIds
import unnamed.TypefaceKey

open class GivvyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {

    init {
        context.obtainStyledAttributes(attrs, StyleIds.GivvyTextView).use {
            // The regular weight is used when the attribute is not set.
            val weight = it.getInt(0, TypefaceKey.REGULAR.getWeight())
            // The inner it is a TypefaceKey. If no key has this weight, first throws
            // NoSuchElementException during construction.
            applyFont(TypefaceKey.values().first { it.getWeight() == weight })
        }
    }

    //region support methods

    fun applyFont(font: TypefaceKey) {
        // Public, so code can switch fonts after inflation. The key sets both the typeface and the
        // spacing.
        typeface = font.getTypeface()
        letterSpacing = font.getScale()
    }

    //endregion
}
