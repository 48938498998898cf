/*
 * Sets Glide's caches when Glide is built: a 256 MB disk cache named "cache" in the app's external
 * cache directory, and an in-memory LRU cache of one eighth of the maximum heap.
 */
package com.solnoren.liivtalk.messenger.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

public class AppGlideModule implements GlideModule {

	private final int maxHeapKb = (int)(Runtime.getRuntime().maxMemory() / 1024);

	/**
	 * Kept in KB and multiplied by 1024 in applyOptions, so a 256 MB heap gives 32768 KB, a 32 MB
	 * memory cache.
	 */
	private final int memoryCacheSize = maxHeapKb/8;

	private final int diskCacheSize = 256 * 1024 * 1024;

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, "cache", diskCacheSize))
				.setMemoryCache(new LruResourceCache(memoryCacheSize * 1024));
	}

	@Override
	public void registerComponents(Context context, Glide glide) {

	}

}
