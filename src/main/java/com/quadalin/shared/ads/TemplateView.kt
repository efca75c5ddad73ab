/*
 * Inflates a native ad template into a FrameLayout and fills it from an Audience Network NativeAd.
 * The constructors that take attributes inflate the layout through readAttributes, and the
 * context-only constructor inflates nothing. onFinishInflate then caches the ad layout, texts,
 * button and media view. bindNativeAd puts the ad's texts into those views, adds the AdChoices
 * control and registers the views for interaction.
 */
package com.quadalin.shared.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.quadalin.R
import unnamed.StyleIds

class TemplateView : FrameLayout {
    private var layoutId: Int = 0

    private var adLayout: NativeAdLayout? = null
    private var primaryText: TextView? = null
    private var bodyText: TextView? = null
    private var mediaView: MediaView? = null
    private var ctaButton: Button? = null
    private var boundAd: NativeAd? = null

    constructor(context: Context?) : super(context!!)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    fun bindNativeAd(nativeAd: NativeAd) {
        // Unregisters the previous ad first, so it stops tracking these views before the new ad
        // claims them.
        boundAd?.unregisterView()
        boundAd = nativeAd
        LayoutInflater.from(context)

        val adIcon = adLayout?.findViewById<MediaView>(R.id.native_ad_icon)
        val adChoicesContainer = findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(context, nativeAd, adLayout)
        // Clearing the container keeps repeated binds from stacking AdChoices views.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        primaryText?.text = nativeAd.advertiserName
        bodyText?.text = nativeAd.adBodyText

        if (nativeAd.hasCallToAction()) {
            ctaButton?.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // between ads.
            ctaButton?.visibility = View.INVISIBLE
        }
        ctaButton?.text = nativeAd.adCallToAction
        // The headline, button and body become click targets. The media view and icon are passed
        // separately.
        val clickableViews: MutableList<View> = ArrayList()
        primaryText?.let { clickableViews.add(it) }
        ctaButton?.let { clickableViews.add(it) }
        bodyText?.let { clickableViews.add(it) }
        nativeAd.registerViewForInteraction(adLayout, mediaView, adIcon, clickableViews)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        adLayout = findViewById(R.id.native_ad_view)
        primaryText = findViewById(R.id.primary)
        bodyText = findViewById(R.id.body)
        ctaButton = findViewById(R.id.cta)
        mediaView = findViewById(R.id.media_view)
    }

    /**
     * Index 0 of the styleable names the template layout, which falls back to the medium template.
     * The TypedArray is recycled in finally so it is released even if a read throws, and only then
     * is the layout inflated into this view.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(attrs, StyleIds.TemplateView, 0, 0)
        try {
            layoutId = attributes.getResourceId(0, R.layout.gnt_medium_template_view_facebook)
            attributes.getBoolean(1, false)
        } finally {
            attributes.recycle()
        }
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(layoutId, this)
    }
}
