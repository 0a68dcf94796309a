/*
 * Declares the MenuItemEntity operations behind AppDatabase.menuItemEntityDao(): listing, id and
 * category lookups, varargs insert and deletes.
 */
package com.zenmefen.database.daos;

import com.zenmefen.database.entities.MenuItemEntity;

import java.util.List;

/**
 * Data Access Object for MenuItemEntity.
 */
public interface MenuItemEntityDao {

    List<MenuItemEntity> getAll();

    boolean has(String id);

    MenuItemEntity findById(String applicationId, String id);

    List<MenuItemEntity> findAllByIds(String[] ids);

    /**
     * Needs the application id along with the category id, while findAllIdsByMenuCategoryId below
     * takes the category id alone.
     */
    List<MenuItemEntity> findAllByMenuCategoryId(String applicationId, String categoryId);

    List<String> findAllIdsByMenuCategoryId(String menuCategoryId);

    void insertAll(MenuItemEntity... entity);

    void delete(MenuItemEntity entity);

    void deleteAll();

    void deleteByApplication(String applicationId);
}
