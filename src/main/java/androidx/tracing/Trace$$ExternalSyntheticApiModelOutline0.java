/*
 * Wraps single constructors and one View call from ad services, dex class loading, NIO file
 * errors, collections and the Material app bar as stateless static methods that do not depend on
 * one another.
 */
package androidx.tracing;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;

import com.google.android.material.appbar.AppBarLayout;

import dalvik.system.DelegateLastClassLoader;

import java.nio.file.FileSystemException;
import java.util.Comparator;
import java.util.PriorityQueue;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }

    public static /* synthetic */ GetTopicsRequest.Builder newGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * Classes are looked up in dexPath before the parent loader is asked, the reverse of the usual
     * parent-first order.
     */
    public static /* synthetic */ DelegateLastClassLoader newDelegateLastClassLoader(String dexPath, ClassLoader classLoader) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }

    public static /* synthetic */ FileSystemException newFileSystemException(String file) {
        return new FileSystemException(file);
    }

    /**
     * The raw queue orders elements only by the given comparator, so callers must add elements
     * that comparator can compare.
     */
    public static /* synthetic */ PriorityQueue newPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    public static /* synthetic */ void placeholder() {
    }

    public static /* synthetic */ void setKeyboardNavigationCluster(AppBarLayout appBarLayout, boolean isCluster) {
        appBarLayout.setKeyboardNavigationCluster(isCluster);
    }

    public static /* synthetic */ void placeholder1() {
    }

    public static /* synthetic */ void placeholder2() {
    }

    public static /* synthetic */ void placeholder3() {
    }
}
