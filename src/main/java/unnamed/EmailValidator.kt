/*
 * Returns true only for non-blank text matching Android's email address pattern.
 */
package unnamed

import android.util.Patterns

fun isValidEmail(target: CharSequence?): Boolean {
  return (!target.isNullOrBlank() && Patterns.EMAIL_ADDRESS
      .matcher(target)
      .matches())
}
