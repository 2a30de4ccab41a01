package com.meldetor.commons.appupdate.core

/**
 * A failed in-app update step, logged with its cause (null when Play only gave an error code).
 */
class AppUpdateException(cause: Throwable?) : Exception("In-app update failed", cause)
