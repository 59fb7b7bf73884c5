/*
 * Caches catalog lists per parent id as a Gson JSON blob in the Room catalog table and serves them
 * back only while they are fresh. cacheCatalogs writes asynchronously through
 * CatalogSaveOnSubscribe, which stamps modifiedAt via ModelSaver. getCatalogs reads synchronously
 * on a worker thread and treats a row older than one minute as absent. A lazily created singleton
 * behind Companion.getInstance() holds the shared instance.
 */
package app.cache;

import android.util.Log;

import androidx.annotation.WorkerThread;

import com.telvitia.common.bean.Catalog;
import com.telvitia.shop.db.AppDatabase;
import com.eldevik.framework.BaseApplication;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class CatalogCache {
    public static CatalogCache instance;
    public static final CatalogCacheCompanion Companion = new CatalogCacheCompanion();

    public static final class CatalogCacheCompanion {

        public final CatalogCache getInstance() {
            if (CatalogCache.getInstance() == null) {
                CatalogCache.setInstance(new CatalogCache());
            }
            CatalogCache catalogCache = CatalogCache.getInstance();
            Objects.requireNonNull(catalogCache);
            return catalogCache;
        }
    }

    /**
     * Returns the decoded list when a row exists for parentId and its modifiedAt is positive and
     * less than 60,000 ms old; otherwise it returns a new empty list, never null. Example: saved
     * at 1,000,000 and read at 1,030,000 gives diff 30,000, so the JSON is decoded; read at
     * 1,070,000 gives 70,000 and an empty list.
     */
    @WorkerThread
    public final List<Catalog> getCatalogs(int parentId) {
        List<Catalog> catalogs;
        String json;
        Date date;
        long hour;
        AppDatabase database = AppDatabase.Companion.getDatabase(BaseApplication.getInstance());
        CatalogEntity catalog = database.catalogDao().findByParentId(parentId);
        if (catalog != null) {
            json = catalog.getJson();
            date = catalog.getModifiedAt();
            hour = date.getTime();
            long nowTime = System.currentTimeMillis();
            long diff = nowTime - hour;
            // The freshness window is 1000 * 60 = 60,000 ms, that is, one minute.
            long hour2 = 1000 * 60;
            Log.i("境外直邮：", catalog.getJson());
            Log.e("home", "time=" + hour + " now＝" + nowTime + " diff=" + diff + " hour=" + hour2);
            // hour > 0 rejects a zero or negative stored timestamp. If the clock has moved back,
            // diff is negative and the row still counts as fresh.
            if (hour > 0 && diff < hour2) {
                // CatalogListType carries the generic List<? extends Catalog> type so Gson
                // rebuilds Catalog elements; Gson builds an ArrayList for a List type, which the
                // cast relies on.
                Type typeToken = (new CatalogListType()).getType();
                catalogs = (ArrayList<Catalog>) ((new GsonBuilder()).create().fromJson(catalog.getJson(), (Type)typeToken));
            } else {
                catalogs = new ArrayList<>();
            }
        } else {
            catalogs = new ArrayList<>();
        }
        return catalogs;
    }

    public final void cacheCatalogs(int parentId, List<Catalog> catalogList) {
        // Fire-and-forget write on the io scheduler; nothing observes the result.
        Observable.create(new CatalogSaveOnSubscribe<>(parentId, catalogList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public static CatalogCache getInstance() {
        return instance;
    }

    public static void setInstance(CatalogCache catalogCache) {
        instance = catalogCache;
    }

    public CatalogCache() {
    }
}
