/*
 * Shows a non-cancelable tutorial dialog whose title, description and image come from an
 * OfferCategory in its arguments. create packs the category, a contribution flag and an optional
 * chest id into the bundle. onCreateView reads them back, and the accept button hands all three to
 * listener before closing.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.quadalin.R

class TutorialDialogFragment : BaseDialogFragment() {

    private lateinit var rootView: View
    /**
     * Assigned by the caller and not saved in arguments; if it is null at accept time, the result
     * is dropped.
     */
    var listener: ResultCallback? = null
    private var cachedViews: HashMap<*, *>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false

        rootView = inflater.inflate(R.layout.tutorial_dialog_view, container, false)
        // A fragment not built by create has no tutorialOption, and this cast then throws.
        val tutorialOption = arguments?.getSerializable("tutorialOption") as OfferCategory
        // The text is set only while a context is attached, because title and subtitle need one to
        // resolve.
        context?.let {
            rootView.findViewById<TextView>(R.id.titleTextView).text = tutorialOption.title(it)
            rootView.findViewById<TextView>(R.id.mainDescTextView).text = tutorialOption.subtitle(it)
        }

        rootView.findViewById<ImageView>(R.id.mainImageView).setImageDrawable(context?.getDrawable(tutorialOption.iconRes))

        rootView.findViewById<Button>(R.id.acceptButton).setOnClickListener {
            // Missing values fall back: contribution to false, and a null chestId to an empty
            // string.
            listener?.onResult(
                arguments?.getBoolean("contribution") ?: false,
                tutorialOption,
                arguments?.getString("chestId") ?: ""
            )
            dialog?.dismiss()
            dialog?.cancel()
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    fun clearCachedViews() {
        cachedViews?.clear()
    }

    companion object {
        fun create(tutorialOption: OfferCategory, contribution: Boolean = false, chestId: String? = null): TutorialDialogFragment {
            return TutorialDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("tutorialOption", tutorialOption)
                    putBoolean("contribution", contribution)
                    putString("chestId", chestId)
                }
            }
        }
    }
}
