/*
 * Confirm callback for the insufficient-coins dialog that does nothing when invoked.
 */
package com.quadalin.exchange.view

object NoOpAction : () -> Unit {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {
    }
}
