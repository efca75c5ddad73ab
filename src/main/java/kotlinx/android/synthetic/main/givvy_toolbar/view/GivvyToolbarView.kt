/*
 * Extension properties on View that find the toolbar's child views by id on every read, with no
 * caching. Each lookup searches this view and its descendants, and the result is cast to the
 * declared property type.
 */
package kotlinx.android.synthetic.main.givvy_toolbar.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quadalin.R
import com.quadalin.offerwall.view.customViews.LivesToolbarView

// Views of layout givvy_toolbar, as the Kotlin Android Extensions plugin exposed them on a View.

val View.coinsCountTextView: TextView get() = findViewById(R.id.coinsCountTextView)

val View.profileImageView: ImageView get() = findViewById(R.id.profileImageView)

val View.profilePlaceHolderImageView: ImageView get() = findViewById(R.id.profilePlaceHolderImageView)

/**
 * Typed as plain View, so only View members are available without a cast.
 */
val View.profileImageViewPlaceHolder: View get() = findViewById(R.id.profileImageViewPlaceHolder)

/**
 * Declared as TextView, so the view with this id must be a TextView or a subclass of it.
 */
val View.backArrowImageView: TextView get() = findViewById(R.id.backArrowImageView)

val View.currentBalanceTextView: TextView get() = findViewById(R.id.currentBalanceTextView)

val View.balanceImage: ImageView get() = findViewById(R.id.balanceImage)

val View.currentBalanceOfferwallTextView: TextView get() = findViewById(R.id.currentBalanceOfferwallTextView)

val View.balanceOfferwallDropDown: TextView get() = findViewById(R.id.balanceOfferwallDropDown)

val View.usernameTextView: TextView get() = findViewById(R.id.usernameTextView)

val View.livesView: LivesToolbarView get() = findViewById(R.id.livesView)
