/*
 * Implements CatalogDao by mapping CatalogEntity fields to the catalog table's parent_id, json,
 * id, create_at and modified_at columns. save runs an INSERT OR REPLACE inside a transaction.
 * findByParentId runs a parameterized SELECT and rebuilds the entity from the first row. Dates
 * pass through one BrandConverters instance in both directions as nullable Long values.
 */
package app.cache;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.brand.BrandConverters;

@SuppressWarnings("unchecked")
public final class CatalogDao_Impl implements CatalogDao {
    /**
     * Database handle used for transactions and queries, set once in the constructor.
     */
    public final RoomDatabase database;

    /**
     * Binds entities into the INSERT OR REPLACE statement; save uses it.
     */
    public final EntityInsertionAdapter<CatalogEntity> insertionAdapter;

    /**
     * Converts Date to Long for binding and Long back to Date when reading; the anonymous adapters
     * reach it through getConverter.
     */
    public final BrandConverters converter = new BrandConverters();

    public CatalogDao_Impl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<CatalogEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a row id of 0 into NULL so SQLite assigns a fresh id for a
                // new entity. A nonzero id keeps its value, and OR REPLACE then overwrites the
                // existing row with that id.
                return "INSERT OR REPLACE INTO `catalog` (`parent_id`,`json`,`id`,`create_at`,`modified_at`) VALUES (?,?,nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CatalogEntity value) {
                // Bind positions follow the column order in the statement: 1 parent_id, 2 json, 3
                // id, 4 create_at, 5 modified_at. A null JSON or a null converted date binds SQL
                // NULL.
                stmt.bindLong(1, value.getParentId());
                if (value.getJson() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getJson());
                }
                stmt.bindLong(3, value.getRowId());
                final Long _tmp;
                _tmp = getConverter(CatalogDao_Impl.this).toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = getConverter(CatalogDao_Impl.this).toTimestamp(value.getModifiedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
            }
        };
        // UPDATE OR ABORT statement: positions 1 to 5 are bound as in the insert, and position 6
        // repeats the row id for the WHERE `id` = ? clause.
        new EntityDeletionOrUpdateAdapter<CatalogEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `catalog` SET `parent_id` = ?,`json` = ?,`id` = ?,`create_at` = ?,`modified_at` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CatalogEntity value) {
                stmt.bindLong(1, value.getParentId());
                if (value.getJson() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getJson());
                }
                stmt.bindLong(3, value.getRowId());
                final Long _tmp;
                _tmp = getConverter(CatalogDao_Impl.this).toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = getConverter(CatalogDao_Impl.this).toTimestamp(value.getModifiedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                stmt.bindLong(6, value.getRowId());
            }
        };
    }

    /**
     * Wraps the single insert in a transaction. setTransactionSuccessful must run before
     * endTransaction or the insert is rolled back, and endTransaction in finally runs even when
     * insert throws.
     */
    @Override
    public void save(CatalogEntity data) {
        // Room throws here if the call happens inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(data);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public CatalogEntity findByParentId(int id) {
        final String _sql = "SELECT * FROM catalog where parent_id=?";
        // Takes a pooled statement with one argument slot; release() in finally hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are resolved by name once, before any row is read; a missing column
            // throws IllegalArgumentException.
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
            final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
            final CatalogEntity _result;
            if(_cursor.moveToFirst()) {
                final int _tmpParentId;
                _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                final String _tmpJson;
                _tmpJson = _cursor.getString(_cursorIndexOfJson);
                // Parent id and JSON go through the constructor. The id and both dates are set
                // afterwards through the BaseEntity setters, replacing the defaults set at
                // construction.
                _result = new CatalogEntity(_tmpParentId, _tmpJson);
                _result.setRowId(_cursor.getLong(_cursorIndexOfRowId));
                final Long _tmp;
                // A NULL create_at is passed to the converter as null instead of being read with
                // getLong, which keeps NULL distinct from 0.
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _result.setCreatedAt(converter.toDate(_tmp));
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedAt);
                }
                _result.setModifiedAt(converter.toDate(_tmp_1));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Static accessor the anonymous adapters use to reach the converter of the enclosing instance.
     */
    public static BrandConverters getConverter(CatalogDao_Impl catalogDao_Impl) {
        return catalogDao_Impl.converter;
    }
}
