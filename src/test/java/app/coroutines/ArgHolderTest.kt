/*
 * Checks the two comparators that ArgHolder gives for 17 and 15. One orders ModifierItem by
 * attributes.displayOrder and the other orders Allergen by attributes.name.
 */
package app.coroutines

import com.ixravel.solosdk.api.models.objects.Allergen
import com.ixravel.solosdk.api.models.objects.ModifierItem
import org.junit.Assert.assertEquals
import org.junit.Test

class ArgHolderTest {

    private fun item(id: String, order: Int) = ModifierItem().apply {
        this.id = id
        attributes.displayOrder = order
    }

    @Test
    fun modifierItemsSortByDisplayOrder() {
        val items = mutableListOf(item("c", 3), item("a", 1), item("b", 2))
        val order = ArgHolder(17)

        // invoke returns Object, so the result is cast to Number and narrowed to the Int the
        // comparator needs. The items start as 3, 1, 2 and must end as 1, 2, 3.
        items.sortWith { x, y -> (order.invoke(x, y) as Number).toInt() }

        assertEquals(listOf("a", "b", "c"), items.map { it.id })
    }

    @Test
    fun allergensSortByName() {
        val milk = Allergen().apply { attributes.name = "Milk" }
        val egg = Allergen().apply { attributes.name = "Egg" }

        val result = ArgHolder(15).invoke(milk, egg) as Int

        // Milk sorts after Egg by name, so comparing milk to egg gives a positive result.
        assertEquals(true, result > 0)
    }
}
