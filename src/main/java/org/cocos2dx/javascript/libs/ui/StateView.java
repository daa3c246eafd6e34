/*
 * TextView that switches its background and, optionally, its text color between a normal and a
 * selected look during each touch. setTextColor with two colors turns color switching on, and
 * removeTextColor turns it off. The drawables and colors are applied by hand in onTouchEvent, and
 * every event still reaches TextView.
 */
package org.cocos2dx.javascript.libs.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

@SuppressWarnings("deprecation")
public class StateView extends TextView {

	protected static final String TAG = "TabView";

	public StateView(Context context) {
		super(context);
	}

	public StateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private Drawable mNormalDrawable;
	private Drawable mSelectedDrawable;
	private int mColorNormal, mColorPressed;
	private boolean mColorSet;

	public void setViewStates(Drawable normalDrawable, Drawable selectedDrawable) {
		this.mNormalDrawable = normalDrawable;
		this.mSelectedDrawable = selectedDrawable;
		setBackgroundDrawable(mNormalDrawable);
	}

	public void setTextColor(int colorNormal, int colorSelected) {
		mColorNormal = colorNormal;
		mColorPressed = colorSelected;
		// The one-argument call is TextView's own setTextColor, applying the normal color at once.
		setTextColor(mColorNormal);
		mColorSet = true;
	}

	public void removeTextColor() {
		// Stops later color switching but leaves whatever color is showing.
		mColorSet = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setBackgroundDrawable(mSelectedDrawable);
			if (mColorSet) {
				setTextColor(mColorPressed);
			}
			break;
		case MotionEvent.ACTION_UP:
		// Up and cancel share one path, so a gesture taken by a parent also restores the normal
		// look.
		case MotionEvent.ACTION_CANCEL:
			setBackgroundDrawable(mNormalDrawable);
			if (mColorSet) {
				setTextColor(mColorNormal);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int x = (int) event.getX();
			int y = (int) event.getY();
			int w = getWidth();
			int h = getHeight();
			// Moving past any edge restores the normal look before release;
			// ACTION_UP restores it again.
			if (x < 0 || y < 0 || x > w || y > h) {
				setBackgroundDrawable(mNormalDrawable);
				if (mColorSet) {
					setTextColor(mColorNormal);
				}
			}
			break;
		}
		return super.onTouchEvent(event);
	}
}
