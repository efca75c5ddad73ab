/*
 * Callbacks for a token arriving, a primary button choice with its amount and optional flags, and
 * a dismissal.
 */
package unnamed

interface PrimaryButtonView {
    fun onTokenReady(token: String)
    fun onPrimaryButtonSelected(
        title: String,
        amount: Int,
        category: String?,
        hasBrands: Boolean?,
        redeem: Boolean?,
        needsConfirm: Boolean?,
        callback: () -> Unit = {}
    )

    fun onDismiss()
}
