/*
 * Turns text with <b>...</b> markers into a Spannable without the markers, giving each marked run
 * the passed color (white by default), 1.1x size and bold style. The input is split once on each
 * tag, and the pieces are walked in order. Each "</b>" piece yields the gap plus the bold run, and
 * the matching "<b>" piece, with the previous bold run stripped, yields the gap alone. If either
 * split result is not an ArrayList, the text comes back unchanged with its tags.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

object BoldTextFormatter {
    fun formatBold(textPassed: String, color: Int = Color.WHITE): Spannable {
        // A) split between tags
        val substringsA = textPassed.split("<b>") as? ArrayList<String>
            ?: return SpannableString(textPassed)

        // B) split between tags
        val substringsB = textPassed.split("</b>") as? ArrayList<String>
            ?: return SpannableString(textPassed)

        // strip formatting tags
        val text = textPassed.replace("</b>", "")
            .replace("<b>", "")

        // apply styling to new string
        var spannableText: Spannable = SpannableString(text)

        var start = 0
        var end: Int

        var previousString = ""

        // Stops at the first "</b>" piece that is empty or has no "<b>", so text after the last
        // closing tag is never styled.
        while (substringsB.isNotEmpty()) {
            // get element from stripped substring B list
            var substringB = substringsB.removeAt(0)

            if (substringB.isEmpty() || !substringB.contains("<b>")) {
                break
            } else {
                substringB = substringB.replace("</b>", "")
                    .replace("<b>", "")

                // get element from containing substring to specify start
                var substringA = substringsA.removeAt(0)

                substringA = substringA.replace("</b>", "")
                    .replace("<b>", "")
                    .removePrefix(previousString)

                // update and apply text styling
                start += substringA.length + previousString.length
                // Example "a<b>bc</b>d<b>ef</b>g": on the first pass the gap is "a", start is 1
                // and end is 1+3-1=3, which styles "bc". On the second pass the gap is "d" after
                // removing "bc", start is 1+1+2=4 and end is 4+3-1=6, which styles "ef".
                end = start + substringB.length - substringA.length

                if (start <= start + end) {
                    spannableText.setSpan(
                        ForegroundColorSpan(color),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableText.setSpan(
                        RelativeSizeSpan(1.1F),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                if (start >= 0 && end >= 0) {
                    // Kept so that the next "<b>" piece, which begins with this run, can have it
                    // stripped.
                    previousString = text.substring(start, end)
                }
            }

        }
        return spannableText
    }
}
