// Stand-in for the Pollfish survey SDK (obfuscated name; not served): the listener told that
// the survey was completed (see w13).
package unnamed

interface k13 {
    fun a(event: r03)
}
