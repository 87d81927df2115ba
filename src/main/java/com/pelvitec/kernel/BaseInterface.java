/*
 * Groups single-method callback interfaces for success, cancel, typed-result and slide-event
 * notifications.
 */
package com.pelvitec.kernel;

public interface BaseInterface {
    public abstract interface DoCallback {
        void onSuccess();
    }

    public abstract interface DoCancelback {
        void onCancel();
    }

    public abstract interface CallBack<T> {
        void onSuccess(T data);
    }

    public interface SlideEventCallback<T> {
        void onSlideEvent(T event);
    }
}
