package com.dravator.xinhuasdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixsafen.dznews.R;

/**
 * Stands in for a list's content while it has none: a network error (tap to retry), loading,
 * or no data (tap too). Other error types hide it.
 */
public class EmptyLayout extends LinearLayout {
    /**
     * Only these three types show the layout; any other value, e.g. 0 or 3, hides it.
     */
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 5;

    private final ProgressBar mProgress;
    private final TextView mText;
    private String mNoDataContent;
    private int mErrorType;
    private OnClickListener mListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.uibase_empty_layout, this, true);
        mProgress = (ProgressBar) findViewById(R.id.uibase_empty_progress);
        mText = (TextView) findViewById(R.id.uibase_empty_text);
        mNoDataContent = context.getString(R.string.uibase_no_data);
        // This is the layout's only click listener. It forwards taps to mListener and drops them
        // while loading.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mErrorType != NETWORK_LOADING && mListener != null) {
                    mListener.onClick(v);
                }
            }
        });
        // A new layout starts in the loading state and shows the progress bar until the caller
        // sets another type.
        setErrorType(NETWORK_LOADING);
    }

    public void setErrorType(int type) {
        mErrorType = type;
        if (type != NETWORK_ERROR && type != NETWORK_LOADING && type != NODATA) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The progress bar appears only while loading; error and no-data states show text alone.
        mProgress.setVisibility(type == NETWORK_LOADING ? VISIBLE : GONE);
        if (type == NETWORK_ERROR) {
            mText.setText(R.string.uibase_network_error);
        } else if (type == NETWORK_LOADING) {
            mText.setText(R.string.uibase_loading);
        } else {
            // Uses the no-data text held at this moment.
            mText.setText(mNoDataContent);
        }
    }

    /** The text shown for NODATA; applies the next time that type is set. */
    public void setNoDataContent(String content) {
        mNoDataContent = content;
    }

    /** Called when the layout is tapped while it shows an error or no data, not while loading. */
    public void setOnLayoutClickListener(OnClickListener listener) {
        mListener = listener;
    }
}
