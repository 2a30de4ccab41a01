package app.appupdate

class InAppUpdateHelper(val appUpdateManager: i6.b_2) {
    val installState = na.f_2(createInstallStateObservable(), { info: i6.a_2 -> S2.a_2.b_2(info) })

    /**
     * Each subscription queries the manager again; its success and failure become the emitter's
     * success and error.
     */
    fun createInstallStateObservable(): na.a_2<i6.a_2> =
            na.a_2<i6.a_2> { emitter ->
                appUpdateManager.appUpdateInfo
                        .addOnSuccessListener { emitter.onSuccess(it) }
                        .addOnFailureListener { emitter.onError(it) }
            }
}
