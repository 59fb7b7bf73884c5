/*
 * Persists a catalog list when subscribed. Gson turns the list into JSON, and that JSON plus the
 * parent id become a CatalogEntity saved through ModelSaver and CatalogDao. Saving first stamps
 * the current modification time, which CatalogCache.getCatalogs later checks against its freshness
 * window. The same list is then emitted and the stream completes.
 */
package app.cache;

import com.telvitia.common.bean.Catalog;
import com.telvitia.shop.db.AppDatabase;
import com.eldevik.framework.BaseApplication;
import com.google.gson.GsonBuilder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public final class CatalogSaveOnSubscribe<T> implements ObservableOnSubscribe<List<Catalog>> {
    public final int parentId;
    public final List catalogList;

    @Override
    public final void subscribe(ObservableEmitter<List<Catalog>> it) {
        String json = (new GsonBuilder()).create().toJson(this.catalogList);
        CatalogEntity catalogEntity = new CatalogEntity(this.parentId, json);
        AppDatabase database = AppDatabase.Companion.getDatabase(BaseApplication.getInstance());
        CatalogDao catalogDao = database.catalogDao();
        ModelSaver<CatalogEntity, CatalogDao> saver = new ModelSaver<>(catalogDao);
        saver.save(catalogEntity);
        it.onNext(this.catalogList);
        it.onComplete();
    }

    public CatalogSaveOnSubscribe(int parentId, List catalogList) {
        this.parentId = parentId;
        this.catalogList = catalogList;
    }
}
