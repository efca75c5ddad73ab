/*
 * Callback taking a nullable key and a non-null value.
 */
package unnamed

interface StringPairCallback {
	fun onKeyValue(key: String?, value: String)
}
