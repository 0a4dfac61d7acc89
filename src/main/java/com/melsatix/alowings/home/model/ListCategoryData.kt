/*
 * Describes one entry that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. Every field is nullable, so a missing key or a parcelled null stays null; isLock
 * alone starts at 1. writeToParcel and the Parcel constructor must list the fields in the same
 * order with matching read and write calls, because a Parcel carries values by position, not by
 * name.
 */
package com.melsatix.alowings.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ListCategoryData() : Parcelable {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("sortOrder")
    var sortOrder: Int? = null

    @Expose
    @SerializedName("cType")
    var cType: Int? = null

    @Expose
    @SerializedName("classNumber")
    var classNumber: Int? = null

    @Expose
    @SerializedName("parentId")
    var parentId: Int? = null

    @Expose
    @SerializedName("imageFile")
    var imageFile: String? = null

    @Expose
    @SerializedName("isReview")
    var isReview: Int? = null

    @Expose
    @SerializedName("age")
    var age: Int? = null

    /**
     * Gson builds the object through the no-argument constructor, so this 1 remains only when the
     * key is absent from the JSON.
     */
    @Expose
    @SerializedName("isLock")
    var isLock: Int? = 1

    @Expose
    @SerializedName("imgName")
    var imgName: String? = null

    @Expose
    @SerializedName("imageFileApp")
    var imageFileApp: String? = null

    @Expose
    @SerializedName("isUpdate")
    var isUpdate: Int? = null

    /**
     * Calls this() first so field initializers run, then overwrites every field, isLock included,
     * with the parcelled value.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns what writeValue stored, so a null id comes back as null; as? Int also
        // yields null for a non-Int value.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        description = parcel.readString()
        sortOrder = parcel.readValue(Int::class.java.classLoader) as? Int
        cType = parcel.readValue(Int::class.java.classLoader) as? Int
        classNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        parentId = parcel.readValue(Int::class.java.classLoader) as? Int
        imageFile = parcel.readString()
        isReview = parcel.readValue(Int::class.java.classLoader) as? Int
        age = parcel.readValue(Int::class.java.classLoader) as? Int
        isLock = parcel.readValue(Int::class.java.classLoader) as? Int
        imgName = parcel.readString()
        imageFileApp = parcel.readString()
        isUpdate = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Nullable Ints go through writeValue, which records a type tag, so null and, say, 5
     * round-trip distinctly; Strings use writeString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeValue(sortOrder)
        parcel.writeValue(cType)
        parcel.writeValue(classNumber)
        parcel.writeValue(parentId)
        parcel.writeString(imageFile)
        parcel.writeValue(isReview)
        parcel.writeValue(age)
        parcel.writeValue(isLock)
        parcel.writeString(imgName)
        parcel.writeString(imageFileApp)
        parcel.writeValue(isUpdate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform finds the static field it uses to rebuild single instances and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<ListCategoryData> {
        override fun createFromParcel(parcel: Parcel): ListCategoryData {
            return ListCategoryData(parcel)
        }

        override fun newArray(size: Int): Array<ListCategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
