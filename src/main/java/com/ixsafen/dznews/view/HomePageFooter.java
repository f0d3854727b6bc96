/*
 * A centred, fixed text line with the same padding on all four sides; it has only a Context
 * constructor, so it is built in code rather than inflated from XML.
 */
package com.ixsafen.dznews.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.ixsafen.dznews.R;

/**
 * The home page list's closing line.
 */
public class HomePageFooter extends TextView {

    public HomePageFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.video_footer_padding);
        setPadding(padding, padding, padding, padding);
        setTextColor(getResources().getColor(R.color.uibase_text_light));
        setText(R.string.video_home_footer);
    }
}
