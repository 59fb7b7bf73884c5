/*
 * Makes a four-field version record Parcelable: writeToParcel writes remark, type,
 * update_address_url and version in that order, and the Parcel constructor reads them back in the
 * same order, so both must change together.
 */
package com.telvitia.common.bean

import android.os.Parcel
import android.os.Parcelable

data class Version(
	val remark: String,
	val type: Int,
	val update_address_url: String,
	val version: String
) : Parcelable {
	/**
	 * Each !! throws NullPointerException if a string read back from the parcel is null.
	 */
	constructor(source: Parcel) : this(
		source.readString()!!,
		source.readInt(),
		source.readString()!!,
		source.readString()!!
	)

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeString(remark)
		writeInt(type)
		writeString(update_address_url)
		writeString(version)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Version> = object : Parcelable.Creator<Version> {
			override fun createFromParcel(source: Parcel): Version = Version(source)
			override fun newArray(size: Int): Array<Version?> = arrayOfNulls(size)
		}
	}
}
