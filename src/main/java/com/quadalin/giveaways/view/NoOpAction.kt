/*
 * Shared do-nothing action, used as a dialog confirm handler in the details fragment.
 */
package com.quadalin.giveaways.view

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
