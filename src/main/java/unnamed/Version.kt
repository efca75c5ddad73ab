package unnamed

/**
 * Immutable version made of three components, each in the range 0..255
 * @param major major version component
 * @param minor minor version component
 * @param patch patch version component
 */
class Version(private val major: Int,
              private val minor: Int,
              private val patch: Int) : Comparable<Version> {
  private val packed: Int = pack(major, minor, patch)

  /**
   * Each component takes one byte, so 1.3.72 packs to (1 shl 16) or (3 shl 8) or 72 = 66376.
   */
  private fun pack(major: Int, minor: Int, patch: Int): Int {
    return if (major < 0 || major > 0xFF || minor < 0 || minor > 0xFF || patch < 0 || patch > 0xFF) {
      throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
    } else major shl 16 or (minor shl 8) or patch
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Equality uses the packed value, matching hashCode and compareTo.
    return if (other !is Version) false else packed == other.packed
  }

  override fun hashCode(): Int {
    return packed
  }

  override fun toString(): String {
    return "$major.$minor.$patch"
  }

  override fun compareTo(other: Version): Int {
    // Packed values stay within 0..0xFFFFFF, so this subtraction cannot overflow.
    return packed - other.packed
  }

  companion object {
    val CURRENT = Version(1, 3, 72)
  }
}
