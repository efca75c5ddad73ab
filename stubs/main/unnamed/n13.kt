// Stand-in for the Pollfish survey SDK (obfuscated name; not served): the listener told that
// the user rejected the survey (see w13).
package unnamed

interface n13 {
    fun c()
}
