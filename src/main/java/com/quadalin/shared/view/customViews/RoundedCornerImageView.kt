/*
 * An image view that clips its content to a rounded rectangle covering the whole view. The corner
 * radius is in pixels and defaults to 30. It can come from XML, but only through the two-argument
 * constructor. setRadius changes the radius and requests a redraw.
 */
package com.quadalin.shared.view.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.StyleIds

class RoundedCornerImageView : AppCompatImageView {

    private var radius = 30

    constructor(context: Context) : super(context)

    /**
     * This constructor does not read the styled attribute, so views created through it keep the
     * default radius.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val styledAttributes = context.obtainStyledAttributes(attrs, StyleIds.RoundedCornerImageView)

        try {
            // the first styleable attribute holds the corner radius
            radius = styledAttributes.getDimension(0, radius.toFloat()).toInt()
        } finally {
            styledAttributes.recycle()
        }

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // A new Path and RectF are allocated on every draw, which is why DrawAllocation is
        // suppressed.
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, this.width.toFloat(),
                this.height.toFloat()), radius.toFloat(), radius.toFloat(), Path.Direction.CW)
        // The clip must be set before super.onDraw, so the image is drawn inside the rounded path.
        // Padding is not subtracted from the bounds.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    fun setRadius(radius: Int) {
        this.radius = radius
        invalidate()
    }
}
