/*
 * Immutable rotation image entry that Android components can pass as a Parcelable. writeToParcel
 * flattens all seventeen fields in declaration order, and CREATOR reads them back in that same
 * order, so both must change together.
 */
package com.telvitia.common.bean

import android.os.Parcel
import android.os.Parcelable

data class RotationImage(
    val addTime: String?,
    val address: String?,
    val dataStatus: Int,
    val id: Int,
    val name: String,
    val sdMemberId: Double,
    val imageUrl: String?,
    val videoUrl: String?,
    val configureReceipt: String?,
    val displayMode: Int,
    val homeShow: Int,
    val loginStatus: Int,
    val number: String?,
    val receiverAddress: String?,
    val receiverAreaIds: String?,
    val shopName: String?,
    val sort: Int
) : Parcelable {
    /**
     * Named CREATOR because the Parcelable framework looks up a static field of that name to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<RotationImage> {
        override fun createFromParcel(parcel: Parcel): RotationImage {
            // Each read maps to a constructor argument by position and must match the type and
            // order of the writes in writeToParcel; name is asserted non-null because it is always
            // written from a non-null property.
            return RotationImage(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        /**
         * Gives the framework a typed array of null slots to fill when it unpacks arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<RotationImage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addTime)
        parcel.writeString(address)
        parcel.writeInt(dataStatus)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeDouble(sdMemberId)
        parcel.writeString(imageUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(configureReceipt)
        parcel.writeInt(displayMode)
        parcel.writeInt(homeShow)
        parcel.writeInt(loginStatus)
        parcel.writeString(number)
        parcel.writeString(receiverAddress)
        parcel.writeString(receiverAreaIds)
        parcel.writeString(shopName)
        parcel.writeInt(sort)
    }
}
