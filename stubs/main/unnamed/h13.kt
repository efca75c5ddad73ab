// Stand-in for the Pollfish survey SDK (obfuscated name; not served): the listener told that
// no survey is available (see w13).
package unnamed

interface h13 {
    fun a()
}
