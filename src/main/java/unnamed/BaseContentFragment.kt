/*
 * Abstract fragment base that joins AbstractAdHelper with ContentFragmentContract and declares no
 * members of its own.
 */
package unnamed

abstract class BaseContentFragment : AbstractAdHelper(), ContentFragmentContract
