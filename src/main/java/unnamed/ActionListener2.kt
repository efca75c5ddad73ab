/*
 * Callback contract for a string with an index, a toggle flag, and a referral period.
 */
package unnamed

interface ActionListener2 {
	fun onStringInt(s: String, index: Int)
	fun onToggle(isEnabled: Boolean)
	fun onItem(item: ReferralPeriod)
}
