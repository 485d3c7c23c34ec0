/*
 * Sets up Glide through three hooks that Glide reads while building its instance. Manifest modules
 * are turned off and none are excluded. The loader from GlideUrl to InputStream is swapped for one
 * that can send image requests to another host. A factory decides which class each RequestManager
 * is.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.dradetix.android.app.glide.GlideRequestManager;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module, which Glide loads by this name. Glide's annotation processor writes it
 * per app; here it is written by hand. It makes every RequestManager a GlideRequestManager, so
 * GlideApp and GlideRequests can hand out the app's request types.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from looking for modules declared in AndroidManifest
        // meta-data, so the setup here is the only module setup.
        return false;
    }

    /**
     * Where the system property "antvillage.server" is set, image requests go to that scheme,
     * host and port, keeping the path, like the app's API requests.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Unlike append, replace drops Glide's default loaders from GlideUrl to InputStream, so
        // every such load goes through the loader built below.
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
                        // The property is read on every load, so setting or clearing it changes
                        // the next request without rebuilding Glide.
                        String server = System.getProperty("antvillage.server");
                        // The regex swaps only a leading http or https scheme plus the host and
                        // port. With the property set to P, a URL made of scheme, host, port and
                        // /a/b.png loads from P followed by /a/b.png. So P needs its own scheme
                        // and no trailing slash. P is used as a replacement string, so a $ or a
                        // backslash in it is read as a group reference or an escape.
                        GlideUrl url = server == null ? model
                                : new GlideUrl(model.toStringUrl().replaceFirst("^https?://[^/]+", server));
                        // The rewritten url is both the cache key and what HttpUrlFetcher opens,
                        // with a 2500 ms timeout, so the same image from two servers is cached
                        // twice.
                        return new LoadData<>(url, new HttpUrlFetcher(url, 2500));
                    }

                    @Override
                    public boolean handles(@NonNull GlideUrl model) {
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every manager Glide creates, whether for an Activity, a Fragment or the application,
        // comes from here, which is what lets GlideApp cast the results of Glide.with.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new GlideRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
