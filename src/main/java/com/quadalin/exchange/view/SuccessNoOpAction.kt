package com.quadalin.exchange.view

/**
 * Confirm callback for the successful-convert dialog that does nothing when invoked.
 */
object SuccessNoOpAction : () -> Unit {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {
    }
}
