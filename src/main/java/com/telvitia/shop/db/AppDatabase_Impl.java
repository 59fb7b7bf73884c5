/*
 * Concrete Room database: it builds the open helper whose delegate creates, drops and checks the
 * catalog, brand and search_key tables, registers those tables for change tracking, empties them
 * in clearAllTables and lazily creates one DAO of each kind. Room calls createOpenHelper and
 * createInvalidationTracker while the database is being set up. The delegate's callbacks then run
 * when SQLite opens the file, and onOpen stores the database and starts the tracker before any
 * registered callback is told.
 */
package com.telvitia.shop.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.brand.BrandDao;
import app.brand.BrandDaoImpl;
import app.cache.CatalogDao;
import app.cache.CatalogDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
	/**
	 * Volatile because catalogDao() and brandDao() read these fields outside the lock; each stays
	 * null until its first request.
	 */
	public volatile CatalogDao catalogDao;
	public volatile BrandDao brandDao;

	@Override
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// The 1 given to the delegate is the schema version and matches the version declared on
		// AppDatabase.
		RoomOpenHelper helper = new RoomOpenHelper(configuration, (new RoomOpenHelper.Delegate(1) {
			@Override
			public void createAllTables(SupportSQLiteDatabase database) {
				// catalog and brand have the same five columns: json may be null, the others are
				// NOT NULL, and id is an autoincrement key.
				database.execSQL("CREATE TABLE IF NOT EXISTS `catalog` (`parent_id` INTEGER NOT NULL, `json` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_at` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL)");
				database.execSQL("CREATE TABLE IF NOT EXISTS `brand` (`parent_id` INTEGER NOT NULL, `json` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_at` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL)");
				database.execSQL("CREATE TABLE IF NOT EXISTS `search_key` (`key` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_at` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL)");
				// Room stores the schema identity hash in row 42 of this table and compares it on
				// each open to detect a schema change.
				database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e7e2ca77ddd160a5383c9a2cb83529b')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase database) {
				database.execSQL("DROP TABLE IF EXISTS `catalog`");
				database.execSQL("DROP TABLE IF EXISTS `brand`");
				database.execSQL("DROP TABLE IF EXISTS `search_key`");
				// mCallbacks is null when no callback was registered; otherwise each one is told
				// after the three tables are dropped.
				if (AppDatabase_Impl.this.mCallbacks != null) {
					int i = 0;

					for(int size = AppDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
						((RoomDatabase.Callback)AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database);
					}
				}

			}

			@Override
			public void onCreate(SupportSQLiteDatabase database) {
				if (AppDatabase_Impl.this.mCallbacks != null) {
					int i = 0;

					for(int size = AppDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
						((RoomDatabase.Callback)AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
					}
				}

			}

			@Override
			public void onOpen(SupportSQLiteDatabase database) {
				// The database is stored and the tracker started before user onOpen callbacks run,
				// so queries or observers they start already see change tracking.
				AppDatabase_Impl.this.mDatabase = database;
				AppDatabase_Impl.this.internalInitInvalidationTracker(database);
				if (AppDatabase_Impl.this.mCallbacks != null) {
					int i = 0;

					for(int size = AppDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
						((RoomDatabase.Callback)AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
					}
				}

			}

			@Override
			public void onPreMigrate(SupportSQLiteDatabase database) {
				DBUtil.dropFtsSyncTriggers(database);
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase database) {
			}

			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
				// Column arguments are name, type, NOT NULL flag, primary-key position, default
				// and creation source; for example, id is (INTEGER, not null, position 1) and the
				// others use position 0.
				HashMap catalogColumns = new HashMap(5);
				catalogColumns.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, (String)null, 1));
				catalogColumns.put("json", new TableInfo.Column("json", "TEXT", false, 0, (String)null, 1));
				catalogColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
				catalogColumns.put("create_at", new TableInfo.Column("create_at", "INTEGER", true, 0, (String)null, 1));
				catalogColumns.put("modified_at", new TableInfo.Column("modified_at", "INTEGER", true, 0, (String)null, 1));
				HashSet catalogForeignKeys = new HashSet(0);
				HashSet catalogIndices = new HashSet(0);
				TableInfo catalogExpected = new TableInfo("catalog", catalogColumns, catalogForeignKeys, catalogIndices);
				TableInfo catalogFound = TableInfo.read(database, "catalog");
				// Any difference in columns, foreign keys or indices fails the open with a message
				// showing expected and found; tables are checked in the order catalog, brand,
				// search_key, stopping at the first mismatch.
				if (!catalogExpected.equals(catalogFound)) {
					return new RoomOpenHelper.ValidationResult(false, "catalog(com.telvitia.shop.db.CatalogTB).\n Expected:\n" + catalogExpected + "\n Found:\n" + catalogFound);
				}

				HashMap brandColumns = new HashMap(5);
				brandColumns.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, (String)null, 1));
				brandColumns.put("json", new TableInfo.Column("json", "TEXT", false, 0, (String)null, 1));
				brandColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
				brandColumns.put("create_at", new TableInfo.Column("create_at", "INTEGER", true, 0, (String)null, 1));
				brandColumns.put("modified_at", new TableInfo.Column("modified_at", "INTEGER", true, 0, (String)null, 1));
				HashSet brandForeignKeys = new HashSet(0);
				HashSet brandIndices = new HashSet(0);
				TableInfo brandExpected = new TableInfo("brand", brandColumns, brandForeignKeys, brandIndices);
				TableInfo brandFound = TableInfo.read(database, "brand");
				if (!brandExpected.equals(brandFound)) {
					return new RoomOpenHelper.ValidationResult(false, "brand(com.telvitia.shop.db.utils.BrandTB).\n Expected:\n" + brandExpected + "\n Found:\n" + brandFound);
				}

				HashMap searchKeyColumns = new HashMap(4);
				searchKeyColumns.put("key", new TableInfo.Column("key", "TEXT", true, 0, (String)null, 1));
				searchKeyColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
				searchKeyColumns.put("create_at", new TableInfo.Column("create_at", "INTEGER", true, 0, (String)null, 1));
				searchKeyColumns.put("modified_at", new TableInfo.Column("modified_at", "INTEGER", true, 0, (String)null, 1));
				HashSet searchKeyForeignKeys = new HashSet(0);
				HashSet searchKeyIndices = new HashSet(0);
				TableInfo searchKeyExpected = new TableInfo("search_key", searchKeyColumns, searchKeyForeignKeys, searchKeyIndices);
				TableInfo searchKeyFound = TableInfo.read(database, "search_key");
				if (!searchKeyExpected.equals(searchKeyFound)) {
					return new RoomOpenHelper.ValidationResult(false, "search_key(com.telvitia.shop.db.SearchKeyTB).\n Expected:\n" + searchKeyExpected + "\n Found:\n" + searchKeyFound);
				}

				// Reached only after all three tables matched.
				return new RoomOpenHelper.ValidationResult(true, (String)null);
			}
		}), "7e7e2ca77ddd160a5383c9a2cb83529b", "5c7aaae5eb4d57da02bd24fe88c91986");
		// The helper is wrapped under the file name from the configuration, so Room's factory
		// opens the file named in the builder call.
		SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(helper).build();
		return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
	}

	@Override
	public InvalidationTracker createInvalidationTracker() {
		// Both maps are empty because no table has FTS shadow tables and no views are declared.
		HashMap shadowTables = new HashMap(0);
		HashMap viewTables = new HashMap(0);
		// Writes to these three tables are what trigger change notifications for observers.
		return new InvalidationTracker((RoomDatabase)this, shadowTables, viewTables, new String[]{"catalog", "brand", "search_key"});
	}

	@Override
	public void clearAllTables() {
		// Throws when called on the main thread, since the deletes, checkpoint and VACUUM block.
		super.assertNotMainThread();
		SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();

		try {
			// The three deletes run in one transaction; if one throws, setTransactionSuccessful is
			// skipped and endTransaction rolls all of them back.
			super.beginTransaction();
			database.execSQL("DELETE FROM `catalog`");
			database.execSQL("DELETE FROM `brand`");
			database.execSQL("DELETE FROM `search_key`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// Runs in finally, even after a failed delete: the checkpoint moves WAL contents into
			// the main file, then VACUUM shrinks it, only outside a transaction because SQLite
			// rejects VACUUM inside one.
			database.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!database.inTransaction()) {
				database.execSQL("VACUUM");
			}

		}

	}

	@Override
	public CatalogDao catalogDao() {
		// Fast path without the lock; the check is repeated inside synchronized so two racing
		// threads create one CatalogDao_Impl, not two.
		if (this.catalogDao != null) {
			return this.catalogDao;
		} else {
			synchronized(this) {
				if (this.catalogDao == null) {
					this.catalogDao = new CatalogDao_Impl(this);
				}

				return this.catalogDao;
			}
		}
	}

	@Override
	public BrandDao brandDao() {
		// Same double-checked pattern as catalogDao(), guarded by the same lock on this database.
		if (this.brandDao != null) {
			return this.brandDao;
		} else {
			synchronized(this) {
				if (this.brandDao == null) {
					this.brandDao = new BrandDaoImpl(this);
				}

				return this.brandDao;
			}
		}
	}


}
