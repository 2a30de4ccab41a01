// Stand-in for Smart Lock for Passwords' Credential (play-services-auth before 21), which the
// served play-services-auth no longer has: a saved sign-in, id (the email) and password.
package com.google.android.gms.auth.api.credentials

import android.os.Parcel
import android.os.Parcelable

class Credential(val id: String, val password: String?, val name: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(password)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Credential> {
        override fun createFromParcel(source: Parcel): Credential =
            Credential(source.readString() ?: "", source.readString(), source.readString())

        override fun newArray(size: Int): Array<Credential?> = arrayOfNulls(size)
    }
}
