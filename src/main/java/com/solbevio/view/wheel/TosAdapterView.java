package com.solbevio.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Base of the adapter-backed pickers. It keeps the selected position and reports it to an
 * {@link OnItemSelectedListener}; subclasses lay out the rows and move the selection.
 */
public abstract class TosAdapterView<T extends Adapter> extends ViewGroup {

    public static final int INVALID_POSITION = -1;

    /**
     * Called with the row view of the new selection. Pickers fill their rows with TextViews, so
     * listeners may read the value from the view's text.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(TosAdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(TosAdapterView<?> parent);
    }

    private OnItemSelectedListener mOnItemSelectedListener;
    /** Position that is selected now; INVALID_POSITION while there is no adapter or no row. */
    protected int mSelectedPosition = INVALID_POSITION;
    /** Last position reported to the listener, so the same selection is reported only once. */
    private int mOldSelectedPosition = INVALID_POSITION;

    public TosAdapterView(Context context) {
        super(context);
    }

    public TosAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TosAdapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public abstract void setSelection(int position);

    /**
     * The row view of the selected position, or null when nothing is selected.
     */
    public abstract View getSelectedView();

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return mOnItemSelectedListener;
    }

    /**
     * The adapter's row count, 0 without an adapter.
     */
    public int getCount() {
        T adapter = getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getSelectedItemPosition() {
        return mSelectedPosition;
    }

    /**
     * Forgets the reported position, e.g. after a new adapter, so the next selection is reported
     * even if it has the same index.
     */
    protected void resetReportedSelection() {
        mOldSelectedPosition = INVALID_POSITION;
    }

    /**
     * Reports the current selection when it differs from the last one reported.
     */
    protected void checkSelectionChanged() {
        if (mSelectedPosition == mOldSelectedPosition) {
            return;
        }
        mOldSelectedPosition = mSelectedPosition;
        OnItemSelectedListener listener = mOnItemSelectedListener;
        if (listener == null) {
            return;
        }
        T adapter = getAdapter();
        if (mSelectedPosition >= 0 && adapter != null && mSelectedPosition < adapter.getCount()) {
            listener.onItemSelected(this, getSelectedView(), mSelectedPosition,
                    adapter.getItemId(mSelectedPosition));
        } else {
            listener.onNothingSelected(this);
        }
    }
}
