/*
 * Declares the MenuItemDb operations behind AppDatabase.menuItemDao(), with lookups by id,
 * application, category and name.
 */
package com.zenmefen.database.daos;

import com.zenmefen.database.entities.MenuItemDb;

import java.util.List;

public interface MenuItemDao {

    List<MenuItemDb> getAll();

    MenuItemDb findById(String id);

    MenuItemDb findByApplicationAndId(String applicationId, String id);

    List<MenuItemDb> findAllByIds(String[] ids);

    List<MenuItemDb> findAllByMenuCategoryId(String menuCategoryId);

    /**
     * Returns id strings rather than MenuItemDb rows, unlike findAllByMenuCategoryId, which takes
     * the same argument.
     */
    List<String> findAllIdsByMenuCategoryId(String menuCategoryId);


    List<MenuItemDb> findByName(String name);

    void insertAll(MenuItemDb... menuItems);

    void delete(MenuItemDb menuItem);

    void deleteAll();

    void deleteByApplication(String applicationId);

    boolean has(String id);

    /**
     * Returns a single row, whereas findByName returns a list and takes no application id.
     */
    MenuItemDb findByApplicationAndName(String applicationId, String name);
}
