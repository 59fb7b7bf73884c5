package app.mediacache;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import media.core.a1;
import media.core.b0;
import d.i.a.a.n1.p;
import d.i.a.a.r1.f0.c_2;
import d.i.a.a.r1.f0.g_2;
import d.i.a.a.r1.f0.t;
import d.i.a.a.r1.f0.u;
import d.i.a.a.r1.m_2;
import d.i.a.a.r1.s;
import d.i.a.a.s1.k0;

/**
 * 视频缓存
 */
public final class MediaCache {

    /**
     * Only obtain() calls this. context must be assigned first, because getSimpleCache() reads it
     * to find the cache directory.
     */
    private MediaCache(Context context) {
        this.context = context;
        databaseProvider = new s(context, k0.U(context, "com.sampleshop"));
        cacheFactory = new g_2(
                getSimpleCache(),
                databaseProvider,
                2);
    }
    public static final MediaCacheHolder holder = new MediaCacheHolder();

    private Context context;
    m_2.a_2 databaseProvider;
    c_2 simpleCache;
    b0 player;
    g_2 cacheFactory;

    @Nullable private static MediaCache instance;

    public static final class MediaCacheHolder {
        /**
         * Obtain default MediaCache
         */
        public MediaCache obtain(@NonNull Context context){
            if (getInstance() == null) {
                setInstance(new MediaCache(context));
            }
            MediaCache mediaCache = getInstance();
            return mediaCache;
        }
    }

    final p createSource(String url){
       return new d.i.a.a.n1.s.a_2(cacheFactory)
                .a(Uri.parse(url));
    }

    /**
     * Built on first use and then reused. release() clears it, so the next call builds a new one.
     */
    final b0 getPlayer(){
        if (player == null) {
            player = new a1.b(context).a();
        }
        return player;
    }

    public final void play(@NonNull String url){
        getPlayer().F(createSource(url));
    }

    // The created cache is not stored in the field.
    public c_2 getSimpleCache() {
        c_2 cache = simpleCache;
        if (cache == null) {
            File cacheDirectory = new File(context.getCacheDir(), "media");
            // 1024 * 1024 * 16 is 16,777,216.
            cache =  new u(cacheDirectory,
                    new t(1024 * 1024 * 16),
                    new d.i.a.a.f1.c_2(context));
        }
        return  cache;
    }

    public static final MediaCache getInstance() {
        return instance;
    }

    public static final void setInstance( MediaCache mediaCache) {
        instance = mediaCache;
    }

    /**
     * Calls a() before clearing the references, so a later play() starts from a fresh player.
     */
    public final void release(){
        if (player != null) {
            player.a();
        }
        if (simpleCache != null){
            simpleCache.a();
        }
        player = null;
        simpleCache = null;
    }
}
