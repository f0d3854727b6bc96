/*
 * Inflates a fixed layout into itself and exposes setters for its title text and background
 * colour.
 */
package mobile.xinhuamm.uibase.control.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixsafen.dznews.R;

/**
 * A screen's title bar: a centred title on a coloured background.
 */
public class TitleBar extends FrameLayout {
    private final TextView mTitle;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.uibase_title_bar, this, true);
        mTitle = (TextView) findViewById(R.id.uibase_title_text);
        // The colour resource is drawn as a plain background; setTitleBackgroundColor later
        // replaces it.
        setBackgroundResource(R.color.uibase_title_bar_bg);
        // A minimum height only, so taller content still grows the bar.
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.uibase_title_bar_height));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** Sets the bar's background to a colour value. */
    public void setTitleBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
