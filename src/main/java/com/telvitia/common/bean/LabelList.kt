/*
 * Parcels a named label with an id and an optional list of DataList entries so it can travel
 * between Android components; writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.telvitia.common.bean

import android.os.Parcel
import android.os.Parcelable

data class LabelList(val data: List<DataList>? = null, val name: String,val id:String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A leading 1 or 0 flag records whether data was null, so a null list and an empty
            // list come back as different values.
            if (data != null) {
                writeInt(1)
                writeInt(data.size)
                data.forEach {
                    it.writeToParcel(this, 0)
                }
            } else
                writeInt(0)
            writeString(name)
            writeString(id)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LabelList> {
            override fun createFromParcel(parcel: Parcel): LabelList {

                var data: MutableList<DataList>? = null
                with(parcel) {
                    if (readInt() != 0) {
                        var size = readInt()
                        data = ArrayList<DataList>(size)
                        while (size != 0) {
                            data!!.add(DataList.CREATOR.createFromParcel(parcel))
                            size--
                        }
                    }

                    // Name is read before id to match the write order; swapping these reads would
                    // swap the two fields.
                    return LabelList(data, readString(), readString())
                }
            }

            override fun newArray(size: Int): Array<LabelList?> = arrayOfNulls(size)
        }
    }
}
