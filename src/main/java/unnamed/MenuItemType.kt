/*
 * Lists the menu entries. Each constant overrides getLabel to read its own string resource from
 * the passed context, so a label is looked up again in that context every time it is asked for.
 */
package unnamed

import android.content.Context
import com.quadalin.R

enum class MenuItemType {
    BADGES {
        override fun getLabel(context: Context): String {
            return context.getString(R.string.Badges)
        }
    },
    REFERRAL {
        override fun getLabel(context: Context): String {
            return context.getString(R.string.user_referrals)
        }
    },
    CONTACT_US {
        override fun getLabel(context: Context): String {
            return context.getString(R.string.contact_us)
        }
    },
    LANG_CURR {
        override fun getLabel(context: Context): String {
            return context.getString(R.string.language_and_currency)
        }
    },
    VERIFY {
        override fun getLabel(context: Context): String {
            return context.getString(R.string.verify)
        }
    };
    /**
     * Abstract, so each new constant must supply its own label.
     */
    abstract fun getLabel(context: Context): String
}
