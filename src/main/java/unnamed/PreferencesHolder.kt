/*
 * Base for preference stores, where each subclass names a private SharedPreferences file that is
 * opened once per instance from the application context.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.quadalin.base.application.BaseApplication

abstract class PreferencesHolder {
    abstract val preferencesName: String

    /**
     * The abstract preferencesName is read during superclass construction, so subclasses must
     * supply it through a getter, not through a property with a backing field.
     */
    protected val preferences: SharedPreferences = BaseApplication.getAppContext().getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                    ?: throw IllegalStateException("Could not open the shared preferences" +
                    " file with name: $preferencesName")
}
