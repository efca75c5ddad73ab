/*
 * Extension properties on Activity, each finding a view of the current content view by id on every
 * read, with no caching. The generic findViewById takes its type from the declared property type.
 * Because the properties are non-null, a missing id fails when the property is read.
 */
package kotlinx.android.synthetic.main.activity_default

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadalin.R
import com.quadalin.shared.view.customViews.GivvyBottomNavigationView
import com.quadalin.shared.view.customViews.GivvyToolbar

// Views of layout activity_default, as the Kotlin Android Extensions plugin exposed them on an Activity.

val Activity.rootConstraintLayout: ConstraintLayout get() = findViewById(R.id.rootConstraintLayout)

/**
 * Each read does a fresh lookup, so keep the result in a local when using it several times.
 */
val Activity.givvyToolbar: GivvyToolbar get() = findViewById(R.id.givvyToolbar)

val Activity.bottomNavigationView: GivvyBottomNavigationView get() = findViewById(R.id.bottomNavigationView)

val Activity.withdrawPlaceHolderImageView: ImageView get() = findViewById(R.id.withdrawPlaceHolderImageView)

val Activity.withdrawTextView: TextView get() = findViewById(R.id.withdrawTextView)

val Activity.withdrawOfferwallPlaceHolderImageView: ImageView get() = findViewById(R.id.withdrawOfferwallPlaceHolderImageView)

val Activity.withdrawOfferwallTextView: TextView get() = findViewById(R.id.withdrawOfferwallTextView)
