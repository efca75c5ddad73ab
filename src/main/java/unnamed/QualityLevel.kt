/*
 * Five quality levels declared in ascending order from LOW to MAX.
 */
package unnamed

enum class QualityLevel {
  LOW,
  LOW_MED,
  MEDIUM,
  HIGH,
  MAX
}
