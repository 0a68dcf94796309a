/*
 * Declares the StoreDb operations behind AppDatabase.storeDao(): lookups by id, application, id
 * array or menu item id, varargs insert, deletes, and existence checks by id or by application.
 */
package com.zenmefen.database.daos;

import com.zenmefen.database.entities.StoreDb;

import java.util.List;

public interface StoreDao {

    List<StoreDb> getAll();

    StoreDb findById(String id);

    List<StoreDb> findAllByApplicationId(String applicationId);

    List<StoreDb> findAllByIds(String[] ids);


    List<StoreDb> findAllByMenuItemId(String menuItemId);

    void insertAll(StoreDb... stores);

    void delete(StoreDb store);

    void deleteAll();

    void delete(String id);

    void deleteByApplication(String applicationId);

    boolean has(String id);

    boolean hasByApplication(String applicationId);
}
