/*
 * Abstract AbstractRepository subclass, generic over AbstractBase, ApiHolder and Command types,
 * declaring no members of its own.
 */
package unnamed

abstract class BaseViewModel2<S : AbstractBase, N : ApiHolder<*>, C : Command> : AbstractRepository()
