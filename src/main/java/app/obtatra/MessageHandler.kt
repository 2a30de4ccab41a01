/*
 * Handles incoming Messenger messages for both sides of cross-app token sharing, and the module
 * value picks the side. With module 0 the callback is a client TokenServiceConnection. A 1001
 * reply carries the other app's token fields, which go to the finder's validity checker. Code
 * 5000, code 5001 and any other code are logged, and the finder moves on to the next app. With any
 * other module the callback is a BaseMessengerService. The sender is identified by its package and
 * the SHA-256 of its signing certificates, and then either gets a 5000 reply or is passed to
 * handleRequest. Every message is reported as handled.
 */
package app.obtatra

import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.RemoteException
import app.obtatra.model.TokenResult
import app.di.MessageReplyCallback
import app.messenger.BaseMessengerService
import app.messenger.CallerInfo
import com.meldetor.auth.login.ui.AuthTokenException
import login.AuthStateManager
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * Because callback is typed Any, each branch casts it; a mismatched module makes the cast throw.
 */
@Suppress("UNCHECKED_CAST")
class MessageHandler(
    val callback: Any,
    val module: Int
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        return when {
            module == 0 -> {
                (callback as TokenServiceConnection).run {
                    // Inside run, callback is the connection's AppTokenRequest, and its component
                    // is cast to the finder that started the query.
                    val finder = callback.component as CrossAppTokenFinder
                    when (msg.what) {
                        1001 -> {
                            val bundle = msg.data
                            // Missing keys give null strings and an expiry of 0. A blank token, or
                            // an expiry that is not more than two minutes ahead, fails the check.
                            // For example, an expiry of now plus 90 seconds fails, while now plus
                            // 5 minutes passes.
                            val token = bundle.getString("com.meldetor.ipc.auth.token", null)
                            val tokenExpire = bundle.getLong("com.meldetor.ipc.auth.token_expire_timestamp", 0)
                            val appPackage = bundle.getString("com.meldetor.ipc.auth.package", null)
                            val username = bundle.getString("com.meldetor.ipc.auth.username", null)
                            val firstName = bundle.getString("com.meldetor.ipc.auth.firstname", null)
                            val photoUrl = bundle.getString("com.meldetor.ipc.auth.thumbnail", null)
                            val fetchedToken = TokenResult(tokenExpire, token, appPackage, username, firstName, photoUrl)
                            // The checker answers synchronously. onTokenFound emits a
                            // CrossAppToken, and onFailure calls queryNextApp, which can bind the
                            // next app before the unbind below runs; unbindSafely swallows the
                            // repeated unbind.
                            finder.verifier(
                                token = fetchedToken,
                                callback = TokenFinderCallbackImpl(finder, fetchedToken)
                            )
                            unbindSafely()
                        }
                        // Code 5000 is the same code the service branch below sends to callers it
                        // rejects.
                        5000 -> {
                            val cb = finder.callback
                            if (cb != null) {
                                // The request's module is cast to the AppInfo being queried, only
                                // for the log line.
                                val app = callback.module as AppInfo
                                val auth = cb.first
                                auth.logger.error(
                                    "CrossAppLogin",
                                    "onAuthorizationFail when fetching token from app: $app",
                                    AuthTokenException(null)
                                )
                            }
                            // This connection is unbound before the next app is tried, so the
                            // failed service is released first.
                            unbindSafely()
                            finder.queryNextApp()
                        }
                        5001 -> {
                            // The error code is -1 when the reply carries none.
                            val errorCode = msg.data.getInt("com.meldetor.ipc.auth.error_code", -1)
                            val cb = finder.callback
                            if (cb != null) {
                                val auth = cb.first
                                auth.logger.error(
                                    "CrossAppLogin",
                                    "Error when fetching token from other app. Error code: $errorCode",
                                    AuthTokenException(null)
                                )
                            }
                            unbindSafely()
                            finder.queryNextApp()
                        }
                        else -> {
                            val cb = finder.callback
                            if (cb != null) {
                                val auth = cb.first
                                auth.logger.error("CrossAppLogin", "onUnknownResponse: ${msg.what}", AuthTokenException(null))
                            }
                            unbindSafely()
                            finder.queryNextApp()
                        }
                    }
                }
                true
            }
            else -> {
                (callback as BaseMessengerService).run {
                    // Copies the message because the looper recycles the original after dispatch,
                    // while the copy is kept by MessageReplyCallback for the reply.
                    val msg = Message.obtain(msg)
                    // Maps the sending uid to a package name; a null result rejects the caller.
                    val senderPackage = applicationContext.packageManager.getNameForUid(msg.sendingUid)
                    val signature =
                        if (senderPackage != null) {
                            val signatures =
                                if (Build.VERSION.SDK_INT >= 28) {
                                    val info =
                                        packageManager.getPackageInfo(senderPackage, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo!!
                                    if (info.hasMultipleSigners()) {
                                        info.apkContentsSigners
                                    } else {
                                        info.signingCertificateHistory
                                    }
                                } else {
                                    packageManager.getPackageInfo(senderPackage, PackageManager.GET_SIGNATURES).signatures
                                }
                            // A null array gives an empty list.
                            val result = signatures?.map { it.toByteArray() } ?: emptyList()
                            result.map {
                                val hex = try {
                                    val md = MessageDigest.getInstance("SHA-256")
                                    val digest = md.run {
                                        update(it)
                                        digest()
                                    }
                                    // Each byte becomes two hex digits. For example, byte 0xA3
                                    // (-93 as Int) shifted right by 4 and masked gives 10, which
                                    // is "a", and the low nibble gives "3", so the result is "a3".
                                    digest.joinToString(separator = "") { singleByte ->
                                        Integer.toHexString(singleByte.toInt().shr(4).and(0x0f)) +
                                            Integer.toHexString(singleByte.toInt().and(0x0f))
                                    }
                                } catch (ignore: NoSuchAlgorithmException) {
                                    null
                                }
                                // Without SHA-256 the hash becomes an empty string.
                                hex?.lowercase(Locale.ROOT) ?: ""
                            }.let {
                                // The caller is only accepted when all its signing certificates agree
                                if (it.toSet().size <= 1) {
                                    val appInfo = AppInfo(senderPackage)
                                    val s = it.toSet().first()
                                    CallerInfo(
                                        appInfo,
                                        s
                                    )
                                } else {
                                    null
                                }
                            }
                        } else {
                            null
                        }
                    // Rejected callers get a bare 5000. A caller without replyTo gets nothing, and
                    // a RemoteException from a dead caller is ignored.
                    if (signature == null) {
                        try {
                            msg.replyTo?.send(Message.obtain(null, 5000))
                        } catch (ignore: RemoteException) {
                        }
                    } else {
                        // The caller's identity and a reply wrapper around the copied message go
                        // to the service's handleRequest.
                        handleRequest(signature, MessageReplyCallback(this, msg))
                    }
                }
                true
            }
        }
    }
}
