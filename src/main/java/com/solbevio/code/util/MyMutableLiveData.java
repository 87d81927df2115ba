/*
 * A MutableLiveData that does not replay its current value to newly registered observers. Each
 * observer is wrapped in a NonStickyObserver that remembers the version counter at registration.
 * setValue bumps that counter before dispatch, so only values set afterwards reach the caller's
 * observer. The map from original observer to wrapper lets removeObserver, called with the
 * caller's own observer, find the wrapper that LiveData actually holds.
 */
package com.solbevio.code.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 非粘性的 MutableLiveData：观察者只收到注册之后设置的值，注册时不会收到之前的最后一个值
 */
public class MyMutableLiveData<T> extends MutableLiveData<T> {

    // Counts every setValue (postValue ends in setValue on the main thread).
    private int mVersion = 0;
    private final Map<Observer<? super T>, Observer<? super T>> mWrappers = new HashMap<>();

    public MyMutableLiveData() {
        super();
    }

    @Override
    public void setValue(T value) {
        mVersion++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<? super T> wrapper = mWrappers.remove(observer);
        if (wrapper != null) {
            super.removeObserver(wrapper);
        } else {
            // Either a wrapper itself (LiveData removes those on destroy) or an unknown observer.
            mWrappers.values().remove(observer);
            super.removeObserver(observer);
        }
    }

    private Observer<? super T> wrap(Observer<? super T> observer) {
        // Observing twice with the same observer reuses one wrapper, so LiveData sees the same
        // instance both times.
        Observer<? super T> existing = mWrappers.get(observer);
        if (existing != null) {
            return existing;
        }
        // Example: registering while mVersion is 3 gives a wrapper at 3, so LiveData's immediate
        // delivery of the current value is dropped. The next setValue makes the counter 4, and
        // that value is passed on.
        NonStickyObserver wrapper = new NonStickyObserver(observer, mVersion);
        mWrappers.put(observer, wrapper);
        return wrapper;
    }

    /**
     * Drops the delivery of a value that was set before the observer registered.
     */
    private class NonStickyObserver implements Observer<T> {
        private final Observer<? super T> target;
        private int lastSeenVersion;

        NonStickyObserver(Observer<? super T> target, int startVersion) {
            this.target = target;
            this.lastSeenVersion = startVersion;
        }

        @Override
        public void onChanged(@Nullable T t) {
            if (lastSeenVersion >= mVersion) {
                return;
            }
            lastSeenVersion = mVersion;
            target.onChanged(t);
        }
    }
}
