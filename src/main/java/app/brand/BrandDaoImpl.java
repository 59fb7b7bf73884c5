/*
 * Implements BrandDao's save on a RoomDatabase. The constructor prepares an insert adapter, and
 * save runs that insert inside its own transaction. Dates are turned into millisecond longs by
 * BrandConverters, and null json or dates are bound as SQL NULL.
 */
package app.brand;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrandDaoImpl implements BrandDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BrandEntity> __insertionAdapterOfBrandEntity;

    private final BrandConverters __brandConverters = new BrandConverters();

    public BrandDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBrandEntity = new EntityInsertionAdapter<BrandEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a conflicting row instead of failing. nullif(?, 0) writes
                // NULL instead of a row id of 0, which lets SQLite choose the key if id is an
                // integer primary key.
                return "INSERT OR REPLACE INTO `brand` (`parent_id`,`json`,`id`,`create_at`,`modified_at`) VALUES (?,?,nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, final BrandEntity value) {
                // Bind indexes follow the column order in the query: 1 parent_id, 2 json, 3 id, 4
                // create_at, 5 modified_at. Reordering either side misplaces values.
                stmt.bindLong(1, value.getParentId());
                if (value.getJson() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getJson());
                }
                stmt.bindLong(3, value.getRowId());
                final Long _tmp;
                // A null date gives a null Long and therefore a NULL column; a date 1500 ms after
                // the epoch binds 1500.
                _tmp = __brandConverters.toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = __brandConverters.toTimestamp(value.getModifiedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
            }
        };
        // The update adapter is constructed but not kept.
        new EntityDeletionOrUpdateAdapter<BrandEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `brand` SET `parent_id` = ?,`json` = ?,`id` = ?,`create_at` = ?,`modified_at` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, final BrandEntity value) {
                stmt.bindLong(1, value.getParentId());
                if (value.getJson() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getJson());
                }
                stmt.bindLong(3, value.getRowId());
                final Long _tmp;
                _tmp = __brandConverters.toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = __brandConverters.toTimestamp(value.getModifiedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                stmt.bindLong(6, value.getRowId());
            }
        };
    }

    @Override
    public void save(BrandEntity entity) {
        // Room rejects this blocking call while a coroutine (suspending) transaction is active, so
        // this is checked before the transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBrandEntity.insert(entity);
            // endTransaction in the finally block commits only if this line ran; an exception from
            // insert therefore rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
