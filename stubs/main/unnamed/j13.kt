// Stand-in for the Pollfish survey SDK (obfuscated name; not served): the listener told that
// the survey panel closed (see w13).
package unnamed

interface j13 {
    fun e()
}
