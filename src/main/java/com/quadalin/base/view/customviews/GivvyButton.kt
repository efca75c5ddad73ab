/*
 * Button whose typeface and letter spacing come from a weight in its styled attributes, matched
 * against the TypefaceKey entries.
 */
package com.quadalin.base.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.quadalin.R
import unnamed.StyleIds
import unnamed.TypefaceKey

open class GivvyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonStyle
) : Button(context, attrs, defStyleAttr) {

    init {
        context.obtainStyledAttributes(attrs, StyleIds.GivvyButton).use {
            // The light weight is used when the attribute is not set.
            val weight = it.getInt(0, TypefaceKey.LIGHT.getWeight())
            // The inner it is a TypefaceKey. If no key has this weight, first throws
            // NoSuchElementException and construction of the view fails.
            applyFont(TypefaceKey.values().first { it.getWeight() == weight })
        }
    }

    //region support methods

    private fun applyFont(font: TypefaceKey) {
        // Typeface and letter spacing both come from the same key, so the weight and spacing stay
        // paired.
        typeface = font.getTypeface()
        letterSpacing = font.getScale()
    }

    //endregion
}
