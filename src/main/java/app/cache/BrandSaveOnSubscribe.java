/*
 * Runs once per subscription to persist a brand list. It serializes the list with Gson, wraps the
 * JSON and parent id in a BrandEntity, and saves it through ModelSaver, so the modification time
 * is stamped first. The same list is then emitted and the stream completes, so a subscriber sees
 * it only after the write.
 */
package app.cache;

import com.telvitia.common.bean.Brand;
import com.telvitia.shop.db.AppDatabase;
import com.eldevik.framework.BaseApplication;
import com.google.gson.GsonBuilder;

import app.brand.BrandDao;
import app.brand.BrandEntity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public final class BrandSaveOnSubscribe<T> implements ObservableOnSubscribe<List<Brand>> {
    public final int parentId;
    public final List brandList;

    @Override
    public final void subscribe(ObservableEmitter<List<Brand>> it) {
        String json = (new GsonBuilder()).create().toJson(this.brandList);
        BrandEntity brandEntity = new BrandEntity(this.parentId, json);
        AppDatabase database = AppDatabase.Companion.getDatabase(BaseApplication.getInstance());
        BrandDao brandDao = database.brandDao();
        ModelSaver<BrandEntity, BrandDao> saver = new ModelSaver<>(brandDao);
        // Sets modifiedAt to the current time before delegating to BrandDao.save.
        saver.save(brandEntity);
        it.onNext(this.brandList);
        it.onComplete();
    }

    public BrandSaveOnSubscribe(int parentId, List brandList) {
        this.parentId = parentId;
        this.brandList = brandList;
    }
}
