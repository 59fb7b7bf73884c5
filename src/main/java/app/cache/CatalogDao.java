/*
 * Room DAO that adds a lookup of the catalog row by parent id to ModelDao's save.
 */
package app.cache;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface CatalogDao extends ModelDao<CatalogEntity> {
    @Query("SELECT * FROM catalog where parent_id=:parentId")
    CatalogEntity findByParentId(int parentId);
}
