/*
 * Turns a sign-in activity result into a DownloadResult and hands it to a callback, and also
 * serves two other roles through its other interface methods. The two constructor fields are
 * untyped, and each method casts them to the types it needs. An instance therefore works only for
 * the method matching the types it was built with; calling another method makes its casts fail.
 */
package app.adapters3

import android.content.Intent
import androidx.activity.result.ActivityResult
import app.callbacks2.ActionFunction
import app.network.error.toErrorResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import results.DownloadResult
import signin.SignInError
import signin.SignInViewModel

class SignInResultHandler(@JvmField val kClass: Any?, @JvmField val viewModel: Any?) :
        F0.n_2.a_2,
        f.a_2,
        y.b_2.c_2 {
    override fun a(value: Any?) {
        val callback = (kClass as ActionFunction)
        val viewModel = (viewModel as SignInViewModel)
        val result = value as ActivityResult
        val data: Intent? = result.data
        Q4.l_2.a
        // With no result Intent or no account extra, the outcome carries no account. The account
        // extra alone decides success, and in that case the status is replaced by Status.e.
        val outcome: P4.b_2 = if (data == null) {
            P4.b_2(null, Status.g)
        } else {
            val status = data.getParcelableExtra<Status>("googleSignInStatus")
            val account = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
            if (account == null) {
                P4.b_2(null, status ?: Status.g)
            } else {
                P4.b_2(account, Status.e)
            }
        }
        val outcomeStatus = outcome.a
        // The account is used only when the outcome's status passes m0(). Otherwise a failed task
        // is built from that status, so getResult below throws.
        val signedInAccount = if (outcomeStatus.m0()) outcome.b else null
        val task: Task<GoogleSignInAccount> = if (signedInAccount != null) {
            Tasks.forResult(signedInAccount)
        } else {
            Tasks.forException(com.google.android.gms.common.internal.b_2.a(outcomeStatus))
        }
        val signInResult: DownloadResult<*, *> = try {
            val account = task.getResult(ApiException::class.java)
            val idToken: String? = account?.c
            // A null account or a null token makes this line throw, and the catch then turns it
            // into a failure with code -1.
            DownloadResult.Success(idToken!!)
        } catch (e: Exception) {
            // Only an ApiException carries a status code, so any other exception is treated as
            // code -1.
            val statusCode = if (e is ApiException) e.statusCode else -1
            if (statusCode == 12501) {
                // A cancelled sign-in gets its own error value
                DownloadResult.Failure(SignInError.Cancelled)
            } else {
                // Code 7 becomes a failure without a log entry. Every other code, -1 included, is
                // logged first.
                if (statusCode != 7) {
                    viewModel.logger.error("signInResult:failed code=$statusCode. Error: $e", e)
                }
                DownloadResult.Failure(e.toErrorResult())
            }
        }
        // Each call delivers exactly one result to the callback, either success or failure.
        callback.invoke(signInResult)
    }

    /**
     * The listener on the completer's future and the task run on the executor share the same
     * cancellation flag. The returned string is a fixed label.
     */
    override fun attachCompleter(completer: y.b_2.a_2): Any {
        val executorService = kClass as Executor
        val foregroundInfo = viewModel as E2.F_2
        val cancelled = AtomicBoolean(false)
        val cancelListener = L1.f_2(cancelled, 1)
        val directExecutor = u2.h_2.INSTANCE
        val cancellationFuture = completer.c
        if (cancellationFuture != null) {
            cancellationFuture.addListener(cancelListener, directExecutor)
        }
        executorService.execute(u2.n_2(cancelled, completer, foregroundInfo))
        return "setForegroundAsync"
    }

    /**
     * Calls a() on the argument, passing it the two cast fields.
     */
    override fun invoke(p1: Any?) {
        val callback = (kClass as M0.b_2.a_2)
        val request = (viewModel as C0.X_2)
        (p1 as M0.b_2).a(
                callback,
                request
        )
        request.a
    }
}
