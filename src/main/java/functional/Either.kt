package functional

/** [arrow.core.Either] under the name RxExtensionsKt imports. */
typealias Either<A, B> = arrow.core.Either<A, B>
