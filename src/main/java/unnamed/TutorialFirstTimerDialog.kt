/*
 * Dialog that explains one reward option, chosen by a RewardMessage passed in its arguments.
 * newInstance stores that option, and for BADGE only it also stores the badge's image sources and
 * texts. onCreateView inflates the layout and fills both description texts from the option. It
 * then shows either an icon or one of the calendar, chest or badge tutorial sections, depending on
 * the option. For BADGE, the stored title and body replace the option's own texts, and Glide loads
 * the locked and unlocked badge images. The accept button only dismisses the dialog.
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
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.quadalin.R

class TutorialFirstTimerDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var dialogRootView: View

    companion object {
        fun newInstance(tutorialOption: RewardMessage, badgeInfo: BadgeInfo? = null): TutorialFirstTimerDialog {
            val dialogFragment = TutorialFirstTimerDialog()
            val args = Bundle()
            args.putSerializable("tutorialOption", tutorialOption)

            // badgeInfo is read only for BADGE; if it is null, null strings are stored and later
            // shown as empty text.
            if (tutorialOption == RewardMessage.BADGE) {
                args.putString("lockedImage", badgeInfo?.lockedImage)
                args.putString("unlockedImage", badgeInfo?.unlockedImage)
                args.putString("title", badgeInfo?.title)
                args.putString("body", badgeInfo?.body)
            }

            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Drops the title bar and clears the window background so that only the inflated layout is
        // drawn.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = true

        dialogRootView = inflater.inflate(R.layout.tutorial_first_timer_dialog_view, container, false)

        // The cast throws when the arguments or the option are missing, so the dialog has to be
        // built through newInstance.
        val tutorialOption = arguments?.getSerializable("tutorialOption") as RewardMessage

        // These texts are set only when a context is available, and the BADGE branch below
        // overwrites them.
        context?.let {
            dialogRootView.findViewById<TextView>(R.id.mainDescTextView).text = BoldTextFormatter.formatBold(tutorialOption.title(it))
            dialogRootView.findViewById<TextView>(R.id.secondaryDescTextView).text = BoldTextFormatter.formatBold(tutorialOption.description(it))
        }

        when (tutorialOption) {
            RewardMessage.MAX_ADS -> {
                dialogRootView.findViewById<ImageView>(R.id.mainImageView).setImageDrawable(resources.getDrawable(R.drawable.ic_watch_ad_white))
                dialogRootView.findViewById<ImageView>(R.id.mainImageView).visibility = View.VISIBLE
            }
            RewardMessage.MAX_GAMES -> {
                dialogRootView.findViewById<ImageView>(R.id.mainImageView).setImageDrawable(resources.getDrawable(R.drawable.ic_givvies_active))
                dialogRootView.findViewById<ImageView>(R.id.mainImageView).visibility = View.VISIBLE
            }
            RewardMessage.MAX_GAMES_TIC_TAC_TOE -> {
                dialogRootView.findViewById<ImageView>(R.id.mainImageView).setImageDrawable(resources.getDrawable(R.drawable.powered_by_tic_tac_toe))
                dialogRootView.findViewById<ImageView>(R.id.mainImageView).visibility = View.VISIBLE
            }
            RewardMessage.TIMING -> {
                // TIMING makes the image visible without setting a drawable, so it keeps whatever
                // image the layout provides.
                dialogRootView.findViewById<ImageView>(R.id.mainImageView).visibility = View.VISIBLE
            }
            RewardMessage.MAX_OFFERWALL_ADS -> {
                dialogRootView.findViewById<ImageView>(R.id.mainImageView).setImageDrawable(resources.getDrawable(R.drawable.ic_option_offerwall))
                dialogRootView.findViewById<ImageView>(R.id.mainImageView).visibility = View.VISIBLE
            }
            RewardMessage.CALENDAR -> {
                dialogRootView.findViewById<ConstraintLayout>(R.id.calendarTutorialLayout).visibility = View.VISIBLE
            }
            // Both chest options share a single tutorial section.
            RewardMessage.CHEST, RewardMessage.CHEST_SPEED_UP -> {
                dialogRootView.findViewById<ConstraintLayout>(R.id.chestsTutorialLayout).visibility = View.VISIBLE
            }
            RewardMessage.BADGE -> {
                // Without arguments this returns early, which skips the badge section and also the
                // accept-button listener.
                val args = arguments ?: return dialogRootView

                val lockedImage = args.getString("lockedImage")
                val unlockedImage = args.getString("unlockedImage")
                val title = args.getString("title")
                val body = args.getString("body")

                dialogRootView.findViewById<TextView>(R.id.mainDescTextView).text = BoldTextFormatter.formatBold(title ?: "")
                dialogRootView.findViewById<TextView>(R.id.secondaryDescTextView).text = BoldTextFormatter.formatBold(body ?: "")

                dialogRootView.findViewById<ConstraintLayout>(R.id.badgesTutorialLayout).visibility = View.VISIBLE

                // Without a context, neither badge image is loaded.
                context?.let {
                    Glide.with(it).load(lockedImage).into(dialogRootView.findViewById<ImageView>(R.id.badgeInactiveImageView))
                    Glide.with(it).load(unlockedImage).into(dialogRootView.findViewById<ImageView>(R.id.badgeActiveImageView))
                }
            }
        }

        // The only action is dismissal; nothing is reported back to the caller.
        dialogRootView.findViewById<Button>(R.id.acceptButton).setOnClickListener { this@TutorialFirstTimerDialog.dismiss() }

        return dialogRootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
