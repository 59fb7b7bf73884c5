/*
 * Room DAO for the brand table; all of its operations come from ModelDao with BrandEntity as the
 * type.
 */
package app.brand;

import androidx.room.Dao;

import app.cache.ModelDao;

@Dao
public interface BrandDao extends ModelDao<BrandEntity> {

}
