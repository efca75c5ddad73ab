package com.quadalin.shared.view.customViews

import android.content.Context
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyEditText
import com.quadalin.base.view.customviews.GivvyTextView
import unnamed.StyleIds
import unnamed.ViewIds
import unnamed.hideKeyboard

/**
 * Custom view which has [GivvyTextView] and [GivvyEditText].
 * [GivvyEditText] can be edited and edit actions can be listened by touch listeners and edit actions.
 */
class TextViewAndEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // The layout must be inflated before any findChildView call, because the title and edit
        // views exist only after this.
        inflate(context, R.layout.custom_view_text_view_and_edit_text, this)

        // Attributes are read by index, so 0, 1 and 2 must keep matching the edit text, hint and
        // title entries of this styleable array.
        val typedArray = context.obtainStyledAttributes(attrs, StyleIds.TextViewAndEditText)

        try {
            val textViewTitleText = typedArray.getString(2)
            val editTextHintText = typedArray.getString(1)
            val edittextTextText = typedArray.getString(0)

            findChildView<GivvyTextView>(ViewIds.titleTextView).text = textViewTitleText
            findChildView<GivvyEditText>(ViewIds.rightEditText).hint = editTextHintText
            findChildView<GivvyEditText>(ViewIds.rightEditText).setText(edittextTextText)
        }
        finally {
            // Recycling in finally releases the array even when a lookup or a text assignment
            // throws.
            typedArray.recycle()
        }

        // Passes the values just set back through setTitleAndText, so an absent attribute ends up
        // as an empty string.
        setTitleAndText(findChildView<GivvyTextView>(ViewIds.titleTextView).text.toString(),
            findChildView<GivvyEditText>(ViewIds.rightEditText).text.toString())
    }

    /**
     * Assigns title and text to attached [GivvyTextView] and [GivvyEditText]
     * @param titleText [GivvyTextView] text
     * @param editText [GivvyEditText] text
     */
    fun setTitleAndText(titleText: String, editText: String?) {
        findChildView<GivvyTextView>(ViewIds.titleTextView).text = titleText
        findChildView<GivvyEditText>(ViewIds.rightEditText).setText(editText)
    }

    /**
     * [String] text of [GivvyEditText]
     */
    val text: String
        get() = findChildView<GivvyEditText>(ViewIds.rightEditText).text.toString()


    /**
     * Assigns edit action listener to attached [GivvyEditText]
     *
     * @param executionBlock block of code which executed if the edit action is done on [GivvyEditText]
     */
    fun setEditListener(executionBlock: () -> Unit) {
        // Only IME_ACTION_DONE is consumed; any other action returns false so the default editor
        // handling still runs.
        findChildView<GivvyEditText>(ViewIds.rightEditText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                findChildView<GivvyEditText>(ViewIds.rightEditText).hideKeyboard()
                executionBlock.invoke()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
    }

    /**
     * Assigns touch listener to attached [GivvyEditText]
     *
     * @param executionBlock block of code which executed if the touch action is done on [GivvyEditText]
     */
    fun setEditTextOnTouchListener(executionBlock: () -> Unit) {
        // Returning true consumes every touch event, so touches give the edit text no focus or
        // cursor, and the block runs once per event, e.g. twice for a tap of down and up.
        findChildView<GivvyEditText>(ViewIds.rightEditText).setOnTouchListener { _, _ ->
            findChildView<GivvyEditText>(ViewIds.rightEditText).hideKeyboard()
            executionBlock.invoke()
            return@setOnTouchListener true
        }

    }


    fun setEditTextTransformationMethod(transformationMethod: TransformationMethod) {
        findChildView<GivvyEditText>(ViewIds.rightEditText)
            .transformationMethod = transformationMethod
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * The first lookup of an id uses findViewById and caches the view; later calls reuse it. The
     * cast is unchecked, so asking for the wrong type fails where the caller uses the result.
     */
    private fun <T : View> findChildView(@IdRes id: Int): T {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        val view = cache[id] ?: findViewById<T>(id).also { cache[id] = it }
        return view as T
    }
}
