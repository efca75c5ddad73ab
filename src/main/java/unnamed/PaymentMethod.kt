/*
 * Lists the supported payment methods, each giving a drawable resource id for its icon.
 */
package unnamed

import com.quadalin.R

enum class PaymentMethod {
    PAY_PAL {
        override val iconRes: Int
            get() = R.drawable.ic_paypal
    },
    REVOLUT {
        override val iconRes: Int
            get() = R.drawable.ic_logo_revolut
    };

    abstract val iconRes: Int
}
