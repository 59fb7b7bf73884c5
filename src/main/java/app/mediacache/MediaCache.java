/*
 * Holds one shared ExoPlayer and an LRU disk cache for media. obtain creates the process-wide
 * instance on the first call. play builds a progressive source that reads through
 * CacheDataSourceFactory, with DefaultDataSourceFactory as the upstream, and prepares the lazily
 * built player with it. release frees the player and the cache and clears both fields.
 */
package app.mediacache;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * 视频缓存
 */
public final class MediaCache {

    private MediaCache(Context context) {
        this.context = context;
        databaseProvider = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "com.sampleshop"));
        // The cache is created here through getSimpleCache, so building the instance already opens
        // the media directory and its database.
        cacheFactory = new CacheDataSourceFactory(
                getSimpleCache(),
                databaseProvider,
                2);
    }
    public static final MediaCacheHolder holder = new MediaCacheHolder();

    private Context context;
    DataSource.Factory databaseProvider;
    Cache simpleCache;
    ExoPlayer player;
    CacheDataSourceFactory cacheFactory;

    @Nullable private static MediaCache instance;

    public static final class MediaCacheHolder {
        /**
         * Obtain default MediaCache
         */
        public MediaCache obtain(@NonNull Context context){
            // Only the first context is kept; later calls return the same instance and ignore
            // their argument.
            if (getInstance() == null) {
                setInstance(new MediaCache(context));
            }
            MediaCache mediaCache = getInstance();
            return mediaCache;
        }
    }

    final MediaSource createSource(String url){
       return new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(cacheFactory)
                .createMediaSource(Uri.parse(url));
    }

    public final ExoPlayer getPlayer(){
        // The player is built on first use and then reused; after release() nulls it, the next
        // call builds a new one.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(context).build();
        }
        return player;
    }

    public final void play(@NonNull String url){
        // Each call wraps the url in a new source and prepares the shared player with it,
        // replacing any earlier media.
        getPlayer().prepare(createSource(url));
    }

    // The created cache is stored in the field.
    public Cache getSimpleCache() {
        Cache cache = simpleCache;
        if (cache == null) {
            File cacheDirectory = new File(context.getCacheDir(), "media");
            // The evictor caps the cache at 1024 * 1024 * 16 = 16,777,216 bytes and drops the
            // least recently used content beyond that. Files live under the app cache dir in
            // "media", and the index is kept in an ExoDatabaseProvider database.
            cache =  new SimpleCache(cacheDirectory,
                    new LeastRecentlyUsedCacheEvictor(1024 * 1024 * 16),
                    new com.google.android.exoplayer2.database.ExoDatabaseProvider(context));
            simpleCache = cache;
        }
        return  cache;
    }

    public static final MediaCache getInstance() {
        // Returns null until obtain or setInstance has set an instance.
        return instance;
    }

    public static final void setInstance( MediaCache mediaCache) {
        // Passing null makes the next obtain build a new instance.
        instance = mediaCache;
    }

    /**
     * Calls release() before clearing the references, so a later play() starts from a fresh player.
     */
    public final void release(){
        // The null checks let release run twice, or before anything has been played.
        if (player != null) {
            player.release();
        }
        if (simpleCache != null){
            simpleCache.release();
        }
        player = null;
        simpleCache = null;
    }
}
