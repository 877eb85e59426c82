/*
 * The observer that the screens subscribe to the repository's RxJava calls with. It is a
 * DisposableObserver, so subscribeWith hands it back as the Disposable the screens collect.
 * Subclasses give onNext; an error is logged here (subclasses call super.onError first and then
 * show it), and completion needs nothing.
 */
package com.evvolin.torvitro.api;

import io.reactivex.rxjava3.observers.DisposableObserver;

import timber.log.Timber;

public abstract class APIObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        Timber.tag("APIObserver").e(e);
    }

    @Override
    public void onComplete() {
    }
}
