/*
 * Shows how inviting friends works and lets the user copy or share the referral link held by
 * UserSession. onViewCreated wires the copy and share buttons. It shows a close button only when
 * the isFullscreen argument is true. It fills the description by formatting a string resource with
 * four referral values from the session config.
 */
package com.quadalin.offerwall.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.quadalin.R
import unnamed.BaseFragment
import unnamed.GiveawayRepository
import unnamed.InviteFriendInfoBinding
import unnamed.UserSession

class InviteFriendInfoFragment : BaseFragment<GiveawayRepository, InviteFriendInfoBinding>() {

    override fun getViewModelClass(): Class<GiveawayRepository> = GiveawayRepository::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): InviteFriendInfoBinding {
        return InviteFriendInfoBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun copyInviteLink() {
        // The link is read from UserSession at tap time, so it follows whichever user is signed in
        // then.
        val clip = ClipData.newPlainText("text", UserSession.user?.referralLink)
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.setPrimaryClip(clip)
        // The confirmation toast is shown even when no clipboard service was obtained.
        Toast.makeText(context, getString(R.string.link_copied), Toast.LENGTH_SHORT).show()
    }

    private fun shareInviteLink() {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, UserSession.user?.referralLink)
        }

        // The chooser lets the user pick the target app. Any throwable from starting it is
        // swallowed, so a failed share shows nothing.
        try {
            val shareIntent = Intent.createChooser(sendIntent, "Select an action")
            startActivity(shareIntent)
        } catch (e: Throwable) {
        }
    }

    companion object {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.copyButton.setOnClickListener { copyInviteLink() }
        binding.shareButton.setOnClickListener { shareInviteLink() }

        // Comparing with true treats missing arguments the same as false, leaving the close button
        // at its layout visibility.
        if (arguments?.getBoolean("isFullscreen", false) == true) {
            binding.closeButton.visibility = View.VISIBLE
            binding.closeButton.setOnClickListener {
                fragmentManager?.popBackStack()
            }
        }

        val config = UserSession.config
        

        binding.descriptionTextView.let {
            // The four config values fill the resource's placeholders in this order. When no
            // config exists each is null, and Java formatting prints null for it.
            val text =
                getString(R.string.invite_friend_info_description).format(
                    config?.referralInitialCredits,
                    config?.referralAdditionalCredits,
                    config?.referralCreditsNeededForAdditionalPrize,
                    config?.referralMoneyValue
                )

            it.text = text
        }
    }
}
