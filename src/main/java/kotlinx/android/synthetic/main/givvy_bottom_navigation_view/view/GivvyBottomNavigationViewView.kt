package kotlinx.android.synthetic.main.givvy_bottom_navigation_view.view

import android.view.View
import android.widget.ImageView
import com.quadalin.R

// Views of layout givvy_bottom_navigation_view, as the Kotlin Android Extensions plugin exposed them on a View.

val View.firstTabImageView: ImageView get() = findViewById(R.id.firstTabImageView)

val View.secondTabImageView: ImageView get() = findViewById(R.id.secondTabImageView)

val View.thirdTabImageView: ImageView get() = findViewById(R.id.thirdTabImageView)

val View.fourthTabImageView: ImageView get() = findViewById(R.id.fourthTabImageView)
