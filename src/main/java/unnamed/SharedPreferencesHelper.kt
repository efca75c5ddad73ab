/*
 * Gets the default shared preferences and adds a set extension that stores one value by its
 * runtime type.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object SharedPreferencesHelper {

    fun getDefaultPreferences(context: Context): SharedPreferences
            = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Each branch opens its own editor and saves with asynchronous apply. Null goes through
     * putString. Types such as Double or Set throw UnsupportedOperationException.
     */
    fun SharedPreferences.set(key: String?, value: Any?)
    {
        when (value)
        {
            null -> edit().putString(key, null).apply()

            is String -> edit().putString(key, value).apply()

            is Int -> edit().putInt(key, value).apply()

            is Boolean -> edit().putBoolean(key, value).apply()

            is Float -> edit().putFloat(key, value).apply()

            is Long -> edit().putLong(key, value).apply()

            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }
}
