/*
 * Declares the AllergenDb operations that AppDatabase.allergenDao() hands out: lookups by id, id
 * array, application plus ids or menu item id, varargs insert, and deletes by row, id, application
 * or all.
 */
package com.zenmefen.database.daos;

import com.zenmefen.database.entities.AllergenDb;

import java.util.List;

public interface AllergenDao {

    List<AllergenDb> getAll();

    AllergenDb findById(String id);

    List<AllergenDb> findAllByApplicationAndIds(String applicationId, String[] ids);

    List<AllergenDb> findAllByIds(String[] ids);

    List<AllergenDb> findAllByMenuItemId(String menuItemId);

    void insertAll(AllergenDb... allergens);

    void delete(AllergenDb allergen);

    void deleteAll();

    void delete(String id);

    void deleteByApplication(String applicationId);

    boolean has(String id);
}
