/*
 * Declares nine parameterless callbacks, all returning Unit, for an implementing class to provide.
 */
package unnamed

interface ActionListener3 {
    fun onBadgesClicked()
    fun onNotificationsClicked()
    fun onReferralPhoneVerificationClicked()
    fun onAssociateGmailClicked()
    fun onContactUsClicked()
    fun onClick()
    fun onRetry()
    fun onDismiss()
    fun onReset()
}
