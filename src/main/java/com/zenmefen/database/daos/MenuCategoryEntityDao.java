/*
 * Declares the MenuCategoryEntity operations behind AppDatabase.menuCategoryEntityDao(), with
 * application-scoped versions of listing and the existence check next to the unscoped ones.
 */
package com.zenmefen.database.daos;

import com.zenmefen.database.entities.MenuCategoryEntity;

import java.util.List;

/**
 * Data Access Object for MenuCategoryEntity.
 */
public interface MenuCategoryEntityDao {

    List<MenuCategoryEntity> getAllByApplication(String applicationId);

    List<MenuCategoryEntity> getAll();

    int getCount();

    boolean hasByApplication(String applicationId);

    boolean has();

    boolean has(String id);

    /**
     * Unlike MenuCategoryDao.findById, this lookup needs the application id as its first argument.
     */
    MenuCategoryEntity findById(String applicationId, String id);

    List<MenuCategoryEntity> findAllByIds(String[] ids);

    void insertAll(MenuCategoryEntity... entities);

    void delete(MenuCategoryEntity entity);

    void deleteAll();

    void deleteByApplication(String applicationId);
}
