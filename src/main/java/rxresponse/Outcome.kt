package rxresponse

/**
 * The result of a request as a stream item: either its data or the error that stopped it, so an
 * error travels as an item instead of ending the stream. Callers also know it as LoadResult.
 */
open class Outcome<T>(private val value: T?, private val throwable: Throwable?) {

    fun isData(): Boolean = throwable == null

    fun isError(): Boolean = throwable != null

    fun isSuccess(): Boolean = isData()

    fun isSuccessful(): Boolean = isData()

    @Suppress("UNCHECKED_CAST")
    fun data(): T = value as T

    fun value(): T = data()

    fun getData(): T = data()

    fun error(): Throwable = throwable!!

    override fun equals(other: Any?): Boolean =
            other is Outcome<*> && other.value == value && other.throwable == throwable

    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31 + (throwable?.hashCode() ?: 0)

    /** A result holding [value]. */
    constructor(value: T) : this(value, null)

    override fun toString(): String = if (isData()) "Outcome(data=$value)" else "Outcome(error=$throwable)"

    companion object {
        @JvmStatic
        fun <T> fromData(data: T): Outcome<T> = Outcome(data, null)

        @JvmStatic
        fun <T> fromError(error: Throwable): Outcome<T> = Outcome(null, error)

        @JvmStatic
        fun <T> of(data: T): Outcome<T> = fromData(data)

        @JvmStatic
        fun <T> success(data: T): Outcome<T> = fromData(data)
    }
}
