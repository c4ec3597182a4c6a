/*
 * Holds a mutable FetchingOrder choice that can be set directly or cycled through the enum's
 * declared constants. It is saved to a Parcel as the constant's ordinal and restored from it.
 */
package ai.ixvozo.main.details.domain

import android.os.Parcel
import android.os.Parcelable

class ContentFetchingOrder(private var order: FetchingOrder) : Parcelable {
    fun getOrderName(): String = order.order

    fun getCurrentOrder(): FetchingOrder = order

    fun isDescending() = order == FetchingOrder.DESCENDING

    fun setCurrentOrder(newValue: FetchingOrder) {
        order = newValue
    }

    fun cycleOrder() {
        // Wraps from the last declared constant back to the first. For example, with three
        // constants, ordinal 2 becomes (2 + 1) % 3 = 0.
        order = FetchingOrder.values()[(order.ordinal + 1) % FetchingOrder.values().size]
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(order.ordinal)
    }

    companion object CREATOR : Parcelable.Creator<ContentFetchingOrder> {
        /**
         * Reads back the ordinal written by writeToParcel, so the enum's constant order must match
         * on both sides.
         */
        override fun createFromParcel(parcel: Parcel): ContentFetchingOrder =
            ContentFetchingOrder(FetchingOrder.values()[parcel.readInt()])

        override fun newArray(size: Int): Array<ContentFetchingOrder?> = arrayOfNulls(size)
    }
}
