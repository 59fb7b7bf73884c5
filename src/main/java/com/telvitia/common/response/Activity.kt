/*
 * Holds one activity record so it can travel in an Android Parcel. writeToParcel writes all
 * eighteen fields in declaration order, and Creator rebuilds the object by reading them back in
 * exactly that order. The two lists must change together, or every later field is read from the
 * wrong slot. CREATOR is the static entry Android looks up when unparcelling.
 */
package com.telvitia.common.response

import android.os.Parcel
import android.os.Parcelable

data class Activity(
    val acBeginTime: String,
    val acContent: String,
    val acEndTime: String,
    val acJoinEndTime: String,
    val acTitle: String,
    val acType: Int,// 3加价活动，4成本价活动，5积分购活动
    val addTime: String,
    val dataStatus: Boolean,
    val id: Long,
    val releaseStatus: Int,
    val releaseTime: String,
    val images: String,
    val imagesId: Int,
    val imagesName: String?,
    val imagesType: String?,
    val isAllJoin: Int, // 1全部可加入，0部分可加入
    val joinType: Int, // 1供应商，-1采购商
    val sort: Int
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acBeginTime)
        parcel.writeString(acContent)
        parcel.writeString(acEndTime)
        parcel.writeString(acJoinEndTime)
        parcel.writeString(acTitle)
        parcel.writeInt(acType)
        parcel.writeString(addTime)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0, and createFromParcel
        // treats any nonzero value as true.
        parcel.writeInt(if (dataStatus) 1 else 0)
        parcel.writeLong(id)
        parcel.writeInt(releaseStatus)
        parcel.writeString(releaseTime)
        parcel.writeString(images)
        parcel.writeInt(imagesId)
        // imagesName and imagesType are nullable and are read back without !!. Every other string
        // is read with !!, so a null in those slots throws on read.
        parcel.writeString(imagesName)
        parcel.writeString(imagesType)
        parcel.writeInt(isAllJoin)
        parcel.writeInt(joinType)
        parcel.writeInt(sort)
    }

    /**
     * Zero means none of the written contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Activity> {
        // Reads the fields in the same order as writeToParcel writes them
        override fun createFromParcel(parcel: Parcel) = Activity(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt())

        /**
         * Returns an empty array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<Activity>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Activity> = Creator()
    }
}
