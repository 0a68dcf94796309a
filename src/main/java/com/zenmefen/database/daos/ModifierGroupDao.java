/*
 * Declares the ModifierGroupDb operations behind AppDatabase.modifierGroupDao(). They match
 * AllergenDao except that the menu item lookup also takes a status argument.
 */
package com.zenmefen.database.daos;

import com.zenmefen.database.entities.ModifierGroupDb;

import java.util.List;

public interface ModifierGroupDao {

    List<ModifierGroupDb> getAll();

    ModifierGroupDb findById(String id);

    List<ModifierGroupDb> findAllByApplicationAndIds(String applicationId, String[] ids);

    List<ModifierGroupDb> findAllByIds(String[] ids);

    /**
     * groupStatus is an int passed along with the menu item id, and every call must supply it.
     */
    List<ModifierGroupDb> findAllByMenuItemId(
            String menuItemId,
            int groupStatus
    );

    void insertAll(ModifierGroupDb... modifierGroups);

    void delete(ModifierGroupDb modifierGroup);

    void deleteAll();

    void delete(String id);

    void deleteByApplication(String applicationId);

    boolean has(String id);
}
