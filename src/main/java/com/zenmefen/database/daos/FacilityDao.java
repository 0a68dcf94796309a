/*
 * Declares the FacilityEntity operations behind AppDatabase.facilityDao(): listing, lookups by id,
 * application id or id array, varargs insert, deletes and an existence check by id.
 */
package com.zenmefen.database.daos;

import com.zenmefen.database.entities.FacilityEntity;

import java.util.List;

public interface FacilityDao {

    List<FacilityEntity> getAll();

    FacilityEntity findById(String id);

    List<FacilityEntity> findAllByApplicationId(String applicationId);

    List<FacilityEntity> findAllByIds(String[] ids);

    void insertAll(FacilityEntity... facilities);

    void delete(FacilityEntity facility);

    void deleteAll();

    void deleteByApplication(String applicationId);

    boolean has(String id);
}
