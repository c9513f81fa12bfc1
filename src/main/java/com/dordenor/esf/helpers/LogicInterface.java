/*
 * Gives access to a shared subscription container and a cache manager.
 */
package com.dordenor.esf.helpers;

import rx.subscriptions.CompositeSubscription;

public interface LogicInterface
{
    CompositeSubscription getCompositeSubscription();
    CacheManager getCacheManager();
}
