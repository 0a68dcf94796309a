/*
 * Declares the MenuCategoryDb operations behind AppDatabase.menuCategoryDao(), including a row
 * count and two has overloads.
 */
package com.zenmefen.database.daos;

import com.zenmefen.database.entities.MenuCategoryDb;

import java.util.List;

public interface MenuCategoryDao {

    List<MenuCategoryDb> getAll();

    int getCount();

    boolean has();

    MenuCategoryDb findById(String id);

    /**
     * Takes the application id as well as the category id, while findById takes the id alone.
     */
    MenuCategoryDb findByApplicationAndId(String applicationId, String id);

    List<MenuCategoryDb> findAllByIds(String[] ids);

    void insertAll(MenuCategoryDb... menuCategories);

    void delete(MenuCategoryDb menuCategory);

    void deleteAll();

    void deleteByApplication(String applicationId);

    boolean has(String id);
}
