// Stand-in for the Pollfish survey SDK (obfuscated name; not served): the listener told that
// a survey was received (see w13).
package unnamed

interface i13 {
    fun b(event: r03)
}
