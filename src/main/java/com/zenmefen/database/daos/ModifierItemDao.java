/*
 * Declares the ModifierItemDb operations behind AppDatabase.modifierItemDao(): id, id-array and
 * application lookups, varargs insert, deletes and an existence check.
 */
package com.zenmefen.database.daos;

import com.zenmefen.database.entities.ModifierItemDb;

import java.util.List;

public interface ModifierItemDao {

    List<ModifierItemDb> getAll();

    ModifierItemDb findById(String id);

    List<ModifierItemDb> findAllByApplicationAndIds(String applicationId, String[] ids);

    List<ModifierItemDb> findAllByIds(String[] ids);

    /**
     * Takes a menu item id and a modifier group id together and returns a list.
     */
    List<ModifierItemDb> findAllByMenuItemIdAndModifierGroupId(String menuItemId, String modifierGroupId);

    void insertAll(ModifierItemDb... modifierItems);

    void delete(ModifierItemDb modifierItem);

    void deleteAll();

    void delete(String id);

    void deleteByApplication(String applicationId);

    boolean has(String id);
}
