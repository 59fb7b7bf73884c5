package com.telvitia.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Element of LabelList.data. No caller reads any of its fields, so it carries none and Gson fills
 * nothing into it; it only keeps its place in the list. Parcelable by hand because LabelList reads
 * it through DataList.CREATOR, which Kotlin code cannot see on a Parcelize class.
 */
class DataList : Parcelable {

    // Nothing is written, so an element costs no bytes in the parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DataList> {
        override fun createFromParcel(source: Parcel) = DataList()

        override fun newArray(size: Int) = arrayOfNulls<DataList>(size)
    }
}
