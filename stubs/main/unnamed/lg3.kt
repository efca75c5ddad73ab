// Stand-in for the TheoremReach survey SDK's entry point (obfuscated name): starts it for a user
// and gives its instance.
package unnamed

import android.app.Activity

object lg3 {
    fun b0(): TheoremReach = TheoremReach.getInstance()

    fun b(apiKey: String, userId: String?, activity: Activity) {
        val theoremReach = TheoremReach.getInstance()
        theoremReach.apiKey = apiKey
        theoremReach.userId = userId
        theoremReach.activity = activity
    }
}
