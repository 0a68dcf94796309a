/*
 * Declares the IngredientDb operations behind AppDatabase.ingredientDao(), with the same methods
 * as AllergenDao: lookups by id, id array, application plus ids or menu item id, varargs insert,
 * and deletes.
 */
package com.zenmefen.database.daos;

import com.zenmefen.database.entities.IngredientDb;

import java.util.List;

public interface IngredientDao {

    List<IngredientDb> getAll();

    IngredientDb findById(String id);

    List<IngredientDb> findAllByApplicationAndIds(String applicationId, String[] ids);

    List<IngredientDb> findAllByIds(String[] ids);

    List<IngredientDb> findAllByMenuItemId(String menuItemId);

    void insertAll(IngredientDb... ingredients);

    void delete(IngredientDb ingredient);

    void deleteAll();

    void delete(String id);

    void deleteByApplication(String applicationId);

    boolean has(String id);
}
