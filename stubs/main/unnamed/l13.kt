// Stand-in for the Pollfish survey SDK (obfuscated name; not served): the listener told that
// the user is not eligible (see w13).
package unnamed

interface l13 {
    fun b()
}
