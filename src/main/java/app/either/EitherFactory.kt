/*
 * Wraps a value as the Left or Right side of an Either.
 */
package app.either

fun <A> left(value: A): Either<A, Nothing> = Left(value)

fun <B> right(value: B): Either<Nothing, B> = Right(value)
