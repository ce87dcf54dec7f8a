package app.either

/**
 * Represents a value of one of two possible types (a disjoint union).
 * Instances of Either are either an instance of [Left] or [Right].
 */
sealed class Either<out A, out B> {

    val isLeft: Boolean
        get() = this is Left<A>

    val isRight: Boolean
        get() = this is Right<B>

    override fun toString(): String = when (this) {
        is Right<B> -> "Either.Right($value)"
        is Left<A> -> "Either.Left($value)"
    }

    companion object
}

/**
 * Represents the left side of the [Either] class.
 */
data class Left<out A>(val value: A) : Either<A, Nothing>() {

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String {
        return "Either.Left($value)"
    }

    companion object
}

/**
 * Represents the right side of the [Either] class.
 */
data class Right<out B>(val value: B) : Either<Nothing, B>() {

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String {
        return "Either.Right($value)"
    }

    companion object {
        val unitRight: Either<Nothing, Unit> = Right(Unit)
    }
}
