/*
 * Wraps two nullable strings, logistics_code and logistics_company, as a Parcelable so they can
 * travel in a Parcel. writeToParcel and CREATOR must use the same field order.
 */
package com.telvitia.common.response

import android.os.Parcel
import android.os.Parcelable

data class TraceabilityInfoVideoUrls(
        val logistics_code: String?,
        val logistics_company: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logistics_code)
        parcel.writeString(logistics_company)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TraceabilityInfoVideoUrls> = object : Parcelable.Creator<TraceabilityInfoVideoUrls> {
            override fun createFromParcel(source: Parcel): TraceabilityInfoVideoUrls {
                // The two reads follow the order of writeToParcel: code first, then company.
                // Swapping them would quietly exchange the fields.
                return TraceabilityInfoVideoUrls(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<TraceabilityInfoVideoUrls?> {
                return arrayOfNulls(size)
            }

        }
    }
}
