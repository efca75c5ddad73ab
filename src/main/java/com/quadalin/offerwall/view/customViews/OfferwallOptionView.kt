/*
 * An option tile that is set up entirely from XML attributes. The constructor inflates the layout,
 * then reads the image, background, coin count and title from the StyleIds.OfferwallOptionView
 * attribute set into the child views. A click handler for the info button is attached later
 * through setInfoButonListener, which wraps a Kotlin lambda in InfoClickListener.
 */
package com.quadalin.offerwall.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyButton
import com.quadalin.base.view.customviews.GivvyTextView
import unnamed.StyleIds
import unnamed.ViewIds

class OfferwallOptionView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        View.inflate(context, R.layout.offerwall_option_view, this)
        // The entries are read by position in the styleable array: 0 is the coins text, 1 is the
        // background, 2 is the image and 3 is the title.
        val typedArray =
            context.obtainStyledAttributes(attrs, StyleIds.OfferwallOptionView)
        val image = typedArray.getDrawable(2)
        // A drawable is applied only when the attribute is present, so the layout's own background
        // stays otherwise.
        if (image != null)
            findViewById<ImageView>(ViewIds.optionImage).setBackgroundDrawable(
                image
            )
        val background =
            typedArray.getDrawable(1)
        if (background != null)
            findViewById<ImageView>(ViewIds.optionBackground).setBackgroundDrawable(
                background
            )
        // getString returns null for an attribute that is not set, which leaves the text view
        // empty.
        val coins = typedArray.getString(0)
        findViewById<GivvyTextView>(ViewIds.coinsCountTextView).text = coins
        val name = typedArray.getString(3)
        findViewById<GivvyTextView>(ViewIds.optionTitleText).text = name
        // The TypedArray is returned to the pool here, so it must not be read after this call.
        typedArray.recycle()
    }

    /**
     * Each call replaces the previous handler on the info button.
     */
    fun setInfoButonListener(click: () -> Unit) {
        findViewById<GivvyButton>(ViewIds.infoButton).setOnClickListener(InfoClickListener(click))
    }

    internal class InfoClickListener(private val click: () -> Unit) :
        OnClickListener {
        override fun onClick(v: View?) {
            click.invoke()
        }
    }

}
