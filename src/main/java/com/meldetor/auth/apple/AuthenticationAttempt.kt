/*
 * Carries the three strings of one authentication attempt through a Parcel. writeToParcel and the
 * creator must handle the fields in the same order.
 */
package com.meldetor.auth.apple

import android.os.Parcel
import android.os.Parcelable

internal data class AuthenticationAttempt(
    val authenticationUri: String,
    val redirectUri: String,
    val state: String,
) : Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authenticationUri)
        dest.writeString(redirectUri)
        dest.writeString(state)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationAttempt> = AuthenticationAttemptCreator()
    }

    internal class AuthenticationAttemptCreator : Parcelable.Creator<AuthenticationAttempt> {

        /**
         * Reads the strings in the order they were written, so reordering either side swaps
         * values. A null string here throws.
         */
        override fun createFromParcel(parcel: Parcel): AuthenticationAttempt {
            return AuthenticationAttempt(
                authenticationUri = parcel.readString()!!,
                redirectUri = parcel.readString()!!,
                state = parcel.readString()!!,
            )
        }

        override fun newArray(length: Int): Array<AuthenticationAttempt?> {
            return arrayOfNulls(length)
        }
    }
}
