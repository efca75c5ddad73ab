/*
 * Generic abstract holder parameterized by a repository subtype, with no body.
 */
package unnamed

abstract class BaseModelHolder<M: AbstractRepository>
