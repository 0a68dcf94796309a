/*
 * Holds the navigation argument for a card detail screen, a single required cardId string.
 * fromBundle builds it from a Bundle, and equality, hashing and toString all depend only on
 * cardId.
 */
package app.logout

import android.os.Bundle
import androidx.navigation.NavArgs

data class CardDetailsFragmentArgs(
    val cardId: String
) : NavArgs {
    override fun hashCode(): Int {
        return this.cardId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardDetailsFragmentArgs) return false

        if (this.cardId != other.cardId) return false
        return true
    }

    override fun toString(): String {
        return "CardDetailsFragmentArgs(cardId=${this.cardId})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardDetailsFragmentArgs {
            bundle.classLoader = CardDetailsFragmentArgs::class.java.classLoader
            // A missing cardId key and a key mapped to null are rejected separately, each with
            // IllegalArgumentException; an empty string is accepted.
            val __cardId : String?
            if (bundle.containsKey("cardId")) {
                __cardId = bundle.getString("cardId")
                if (__cardId == null) {
                    throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            return CardDetailsFragmentArgs(__cardId)
        }
    }
}
