/*
 * Four language codes, whose declaration order fixes their ordinals.
 */
package unnamed

enum class Language{
	BG,FR,EN,ES
}
