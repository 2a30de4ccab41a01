/*
 * Groups unrelated static helpers: a recursive type walk that follows constructors to an
 * underlying or bound type, a console link builder, and two blocking helpers that drain an
 * observable's events on the calling thread through a queue. The helpers chain: subscribeCallbacks
 * bundles three callbacks and calls blockingConsume. blockingConsume returns once the observer is
 * disposed, the thread is interrupted, or an item ends its loop.
 */
package app.reactive

import com.google.android.gms.internal.measurement.zzoy
import java.util.HashSet
import java.util.concurrent.LinkedBlockingQueue

object ReactiveUtils : u5.C_2 {

    // Follows a type to its underlying type or type-parameter bound; the set of
    // visited constructors stops the walk on cycles.
    @JvmStatic
    fun Xb.f_2.unwrapType(
            context: HashSet<Tb.m0_2>
    ): Xb.f_2? {
        val typeSystem = Ub.r_2.a
        val constructor = typeSystem.c(this)
        // A constructor already in the set means a cycle, so the walk returns null. Every
        // recursive call below passes that null straight up.
        if (!context.add(constructor)) {
            return null
        }

        val typeParameter = Ub.b_2.a_2.q(constructor)
        if (typeParameter == null) {
            // The underlying type is followed only when B holds for the constructor; otherwise
            // this type is its own result.
            if (Ub.b_2.a_2.B(constructor)) {
                if (this !is Tb.J_2) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $this, ${this::class}")
                }
                val underlying = Fb.k_2.i(this) ?: return null
                val unwrapped = underlying.unwrapType(context) ?: return null
                // When G holds for this type, the result is q0 of the unwrapped type. If G already
                // holds for the unwrapped type, or it is an Xb.h_2 for which H holds, the walk
                // falls through and returns this type itself.
                if (!Ub.b_2.a_2.G(this)) {
                    return unwrapped
                }
                if (!Ub.b_2.a_2.G(unwrapped) && (unwrapped !is Xb.h_2 || !Ub.b_2.a_2.H(unwrapped))) {
                    return typeSystem.q0(unwrapped)
                }
            }
            return this
        }

        if (typeParameter !is db.d0_2) {
            throw IllegalArgumentException(
                    "ClassicTypeSystemContext couldn't handle: $typeParameter, ${typeParameter::class}"
            )
        }
        // For a type parameter, the walk continues through its bound. For example, if the bound
        // reaches a constructor seen before, the whole call returns null.
        val upperBound = Yb.c_2.f(typeParameter)
        val unwrapped = upperBound.unwrapType(context) ?: return null
        val isNullableBound = Ub.b_2.a_2.B(typeSystem.c(upperBound)) ||
                (upperBound is Xb.h_2 && Ub.b_2.a_2.H(upperBound))
        // In this case q0 is applied to the bound itself, not to the unwrapped result.
        if (unwrapped is Xb.h_2 && Ub.b_2.a_2.H(unwrapped) && Ub.b_2.a_2.G(this) && isNullableBound) {
            return typeSystem.q0(upperBound)
        }
        // Otherwise q0 is applied only when E holds for this type and G does not hold for the
        // result.
        if (!Ub.b_2.a_2.G(unwrapped) && Ub.b_2.a_2.E(this)) {
            return typeSystem.q0(unwrapped)
        }
        return unwrapped
    }

    @JvmStatic
    fun buildConsoleUrl(
        projectId: String,
        applicationId: String,
    ): String {
        // Both ids are inserted as given, with no encoding, and the application id follows an
        // android: prefix.
        return "https://console.firebase.google.com/project/$projectId/performance/app/android:$applicationId"
    }

    @JvmStatic
    fun <T> Y9.l_2<T>.blockingConsume(consumer: Y9.r_2<in T>) {
        // Events reach this thread through the queue, so the consumer is invoked on the caller's
        // thread.
        val queue = LinkedBlockingQueue<Any>()

        val observer = ia.h_2<T>(queue)
        consumer.onSubscribe(observer)
        subscribe(observer)

        while (!observer.isDisposed) {
            // poll is tried first, and take blocks only when the queue is empty. An interrupt
            // while waiting disposes the observer and reports the InterruptedException to the
            // consumer.
            val item = queue.poll() ?: try {
                queue.take()
            } catch (ex: InterruptedException) {
                observer.dispose()
                consumer.onError(ex)
                return
            }
            // The loop ends on disposal, on the sentinel ia.h_2.b, or when acceptFull returns true
            // for the item.
            if (observer.isDisposed || item === ia.h_2.b ||
                    sa.k_2.acceptFull(item, consumer)
            ) {
                break
            }
        }
    }

    @JvmStatic
    fun <T> Y9.l_2<T>.subscribeCallbacks(
        onNext: ea.g_2<in T>?,
        onError: ea.g_2<in Throwable>?,
        onComplete: ea.a_2?
    ) {
        ga.b_2.b(onNext, "onNext is null")
        ga.b_2.b(onError, "onError is null")
        ga.b_2.b(onComplete, "onComplete is null")
        // The three callbacks and ga.a_2.d are bundled into one consumer, so this call blocks just
        // as blockingConsume does.
        this.blockingConsume(ia.o_2(onNext, onError, onComplete, ga.a_2.d))
    }

    override fun zza(): Any? {
        u5.S_2.a
        return zzoy.zzV()
    }
}
