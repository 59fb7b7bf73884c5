/*
 * Carries a bank account record that Android can pass between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order and CREATOR reads them back in that same order,
 * so both lists must change together.
 */
package com.telvitia.common.bean

import android.os.Parcel
import android.os.Parcelable

data class Bank(
    val addTime: String,
    val bankAccount: String,
    val bankName: String,
    val bankNo: String,
    val branchName: String,
    val cityId: Int,
    val cityName: String,
    val countyId: Int,
    val dataStatus: Int,
    val ecMemberId: Int,
    val id: Int,
    val isDefault: Int,
    val memberId: Int,
    val provinceId: Int,
    val provinceName: String
) : Parcelable {

    /**
     * Strings and ints go out in constructor order; adding or reordering a field here without the
     * same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(addTime)
            writeString(bankAccount)
            writeString(bankName)
            writeString(bankNo)
            writeString(branchName)
            writeInt(cityId)
            writeString(cityName)
            writeInt(countyId)
            writeInt(dataStatus)
            writeInt(ecMemberId)
            writeInt(id)
            writeInt(isDefault)
            writeInt(memberId)
            writeInt(provinceId)
            writeString(provinceName)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bank> {
        override fun createFromParcel(parcel: Parcel): Bank {
            // Reads in exactly the order written above; the !! makes a null string from the parcel
            // throw rather than build a Bank.
            return Bank(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Bank?> {
            return arrayOfNulls(size)
        }
    }
}
