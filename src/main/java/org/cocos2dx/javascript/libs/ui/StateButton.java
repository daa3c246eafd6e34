/*
 * Button that swaps its background by hand during each touch: the pressed drawable on down, the
 * normal one on up, on cancel, or when a move leaves its bounds. Moving back inside does not
 * restore the pressed drawable. Every event still reaches Button, so clicks fire as usual.
 */
package org.cocos2dx.javascript.libs.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

@SuppressWarnings("deprecation")
public class StateButton extends Button {

	protected static final String TAG = "StateButton";

	public StateButton(Context context) {
		super(context);
	}

	private Drawable mNormalDrawable;
	private Drawable mSelectedDrawable;

	/**
	 * set background drawables for normal and pressed state
	 */
	public void setViewStates(Drawable normalDrawable, Drawable selectedDrawable) {
		this.mNormalDrawable = normalDrawable;
		this.mSelectedDrawable = selectedDrawable;
		setBackground(this, mNormalDrawable);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setBackground(this, mSelectedDrawable);
			break;
		case MotionEvent.ACTION_UP:
			setBackground(this, mNormalDrawable);
			break;
		case MotionEvent.ACTION_MOVE:
			int x = (int) event.getX();
			int y = (int) event.getY();
			int w = getWidth();
			int h = getHeight();
			// Bounds are inclusive: with width 100, x = 100 stays pressed and x = 101 restores
			// normal.
			if (x < 0 || y < 0 || x > w || y > h) {
				setBackground(this, mNormalDrawable);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			setBackground(this, mNormalDrawable);
			break;
		}

		return super.onTouchEvent(event);
	}

	@SuppressLint("NewApi")
	private void setBackground(View view, Drawable drawable) {
		// Below API 16 the older setBackgroundDrawable is used, since setBackground is not
		// available there.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackgroundDrawable(drawable);
		} else {
			view.setBackground(drawable);
		}
	}
}
