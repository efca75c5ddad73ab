/*
 * Defines three alignment constants: LEFT, CENTER and RIGHT.
 */
package unnamed

enum class Alignment {
    LEFT, CENTER, RIGHT
}
