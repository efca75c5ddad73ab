/*
 * Maps a T to an R; toBuilder narrows its return type to ValueMapperBuilder.
 */
package unnamed

interface ValueMapper<T, R> : BoundFunction<R>, UnaryFunction<T, R> {

    fun get(source: T): R

    override fun toBuilder(): ValueMapperBuilder<T, R>
    interface ValueMapperBuilder<T, R> : BoundFunction.CombinedFunction<R>, UnaryFunction<T, R>
}
