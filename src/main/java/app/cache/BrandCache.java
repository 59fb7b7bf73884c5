/*
 * Lazily created, process-wide singleton that writes a parent id's brand list to the Room database
 * off the main thread. Callers reach it through Companion.getInstance(), which creates the
 * instance on first use. cacheBrands hands the list to BrandSaveOnSubscribe, which does the JSON
 * encoding and the database write.
 */
package app.cache;

import com.telvitia.common.bean.Brand;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public final class BrandCache {
    public static BrandCache instance;
    public static final BrandCacheCompanion Companion = new BrandCacheCompanion();

    public static final class BrandCacheCompanion {

        /**
         * Creates the shared instance when the static field is still null, then returns it;
         * requireNonNull throws if the field is null after that step.
         */
        public final BrandCache getInstance() {
            if (BrandCache.getInstance() == null) {
                BrandCache.setInstance(new BrandCache());
            }
            BrandCache brandCache = BrandCache.getInstance();
            Objects.requireNonNull(brandCache);
            return brandCache;
        }
    }

    public static BrandCache getInstance() {
        return instance;
    }

    public static void setInstance(BrandCache brandCache) {
        instance = brandCache;
    }

    public final void cacheBrands(int parentId, List<Brand> brandList) {
        // Fire-and-forget: the save runs on the io scheduler, the bare subscribe() discards the
        // emitted list, and the caller gets no result back.
        Observable.create(new BrandSaveOnSubscribe<>(parentId, brandList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public BrandCache() {
    }
}
