/*
 * Joins three contracts into one interface with a type parameter T.
 */
package unnamed

interface SharedContract<T> : DeclarationContract, AnnotatedContract, ClassifierContract
