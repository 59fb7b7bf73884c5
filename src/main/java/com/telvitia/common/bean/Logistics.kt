/*
 * Parcelable holder for a nullable date and detail pair. writeToParcel and CREATOR form a matched
 * pair that handles the fields in the same order.
 */
package com.telvitia.common.bean

import android.os.Parcel
import android.os.Parcelable

data class Logistics(val date: String?, val detail: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(date)
            writeString(detail)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Logistics> {
            override fun createFromParcel(parcel: Parcel): Logistics {
                // Arguments are evaluated left to right, so the first readString fills date and
                // the second fills detail, matching the write order.
                return Logistics(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Logistics?> {
                return arrayOfNulls(size)
            }
        }
    }
}
