package app.home.loaders

import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.zenmefen.database.entities.MenuCategoryEntity
import com.zenmefen.database.entities.MenuItemEntity

// The entities' companion mappers called the way the Java code calls them (entity as argument),
// as the home loaders do.

fun MenuCategoryEntity.Companion.toDomain(entity: MenuCategoryEntity): MenuCategory =
    with(MenuCategoryEntity) { entity.toDomain() }

fun MenuItemEntity.Companion.toDomain(items: List<MenuItemEntity>): List<MenuItem> =
    with(MenuItemEntity) { items.toDomain() }
