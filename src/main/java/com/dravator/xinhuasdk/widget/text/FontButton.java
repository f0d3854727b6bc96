/*
 * A Button subclass whose two constructors only pass their arguments to the platform Button.
 */
package com.dravator.xinhuasdk.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FontButton extends Button {
	
	public FontButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public FontButton(Context context) {
		super(context);
	}

}
