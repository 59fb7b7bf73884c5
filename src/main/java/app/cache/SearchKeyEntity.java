/*
 * Room entity for the search_key table, holding only the id and timestamp columns inherited from
 * BaseEntity.
 */
package app.cache;

import androidx.room.Entity;

@Entity(
        tableName = "search_key"
)
public final class SearchKeyEntity extends BaseEntity {
}
