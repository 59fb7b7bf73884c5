/*
 * Declares the Room database over the catalog, brand and search-key entity tables, at schema
 * version 1, and hands out one shared instance of it. Companion.getDatabase reads the static
 * instance field and, when it is empty, takes a lock, checks again, builds the database from the
 * application context and stores it through setInstance. Later calls then return that same object
 * without locking.
 */
package com.telvitia.shop.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.brand.BrandDao;
import app.brand.BrandEntity;
import app.cache.CatalogDao;
import app.cache.CatalogEntity;
import app.cache.SearchKeyEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 *@Description: 房间的数据库
 */
@Database(
        entities = {CatalogEntity.class, BrandEntity.class,
                SearchKeyEntity.class
        },
        version = 1)
abstract public class AppDatabase extends RoomDatabase {

	//catalogDao直接用
	public abstract CatalogDao catalogDao();

	//brandDao直接使用
	public abstract BrandDao brandDao();

	public static final Companion Companion = new Companion(null);

	// Volatile, so a database stored inside the lock in getDatabase is seen by threads that read
	// this field without taking the lock.
	public volatile static AppDatabase instance;


	public static final AppDatabase getInstance() {
		return instance;
	}

	public static final void setInstance(AppDatabase database) {
		instance = database;
	}

	public static final class Companion {

		public final AppDatabase buildDatabase(Context context) {
			synchronized (Reflection.getOrCreateKotlinClass(AppDatabase.class)) {
				// When the stored version differs and no migration is registered, the destructive
				// fallback drops and recreates the tables, so cached rows are lost rather than the
				// open failing.
				return (AppDatabase) Room.databaseBuilder(context, AppDatabase.class, "app_db")
						.fallbackToDestructiveMigration().build();
			}
		}

		public final AppDatabase getDatabase(final Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			AppDatabase it = getInstance();
			if (it == null) {
				// Second null check under the lock: two threads that both saw null build only one
				// database, and the loser returns the winner's instance.
				synchronized (this) {
					it = getInstance();
					if (it == null) {
						final Companion companion = AppDatabase.Companion;
						// The application context is used so the long-lived singleton never holds
						// on to the caller's Activity or Service.
						final Context context1 = context.getApplicationContext();
						Intrinsics.checkNotNullExpressionValue(context1, "context.applicationContext");

						it = companion.buildDatabase(context1);
						setInstance(it);
					}
				}
			}
			return it;
		}


		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

}
