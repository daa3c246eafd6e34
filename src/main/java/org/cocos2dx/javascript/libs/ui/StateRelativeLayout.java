/*
 * RelativeLayout whose background is a StateListDrawable built from a normal and a selected
 * drawable or color. The framework, not touch code, then chooses the drawable from the view's
 * state. Each setViewStates call builds a fresh list and installs it.
 */
package org.cocos2dx.javascript.libs.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class StateRelativeLayout extends RelativeLayout {
	protected static final String TAG = "StateButton";

	public StateRelativeLayout(Context context) {
		super(context);
	}

	public StateRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private Drawable mNormalDrawable;
	private Drawable mSelectedDrawable;

	/**
	 * set background drawables for normal and pressed state
	 */
	public void setViewStates(Drawable normalDrawable, Drawable selectedDrawable) {
		this.mNormalDrawable = normalDrawable;
		this.mSelectedDrawable = selectedDrawable;
		setBackground(this, getBg());
	}

	public void setViewStates(int normalColor, int selectedColor) {
		this.mNormalDrawable = new ColorDrawable(normalColor);
		this.mSelectedDrawable = new ColorDrawable(selectedColor);
		setBackground(this, getBg());
	}

	private Drawable getBg() {
		// StateListDrawable uses the first entry whose states all match, so the pressed entry must
		// come first and EMPTY_STATE_SET, which matches anything, last. A pressed, enabled view
		// gets the selected drawable; an enabled view that is only focused gets the normal one.
		StateListDrawable bg = new StateListDrawable();

		Drawable normal = mNormalDrawable;
		Drawable focused = mNormalDrawable;
		Drawable pressed = mSelectedDrawable;

		bg.addState(PRESSED_ENABLED_STATE_SET, pressed);
		bg.addState(ENABLED_FOCUSED_STATE_SET, focused);
		bg.addState(ENABLED_STATE_SET, normal);
		bg.addState(FOCUSED_STATE_SET, focused);
		bg.addState(EMPTY_STATE_SET, normal);
		return bg;
	}

	@SuppressLint("NewApi")
	private void setBackground(View view, Drawable drawable) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackgroundDrawable(drawable);
		} else {
			view.setBackground(drawable);
		}
	}

}
