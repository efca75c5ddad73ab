// Stand-in for the Pollfish survey SDK (obfuscated name; not served): the listener told that
// the survey panel opened (see w13).
package unnamed

interface m13 {
    fun d()
}
