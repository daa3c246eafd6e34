/*
 * ImageView that swaps its background between a normal and a pressed drawable during each touch,
 * using the older setBackgroundDrawable call on all API levels. The pressed drawable shows on
 * down. Up, cancel, or a move past an edge bring back the normal one. Every event still reaches
 * ImageView.
 */
package org.cocos2dx.javascript.libs.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

@SuppressWarnings("deprecation")
public class StateImageButton extends ImageView {
	private Drawable mNormalDrawable;
	private Drawable mPressedDrawable;

	/**
	 * Leaves both drawables null, so touches set a null background, which removes it.
	 */
	public StateImageButton(Context context) {
		super(context);
	}

	public StateImageButton(Context context, Drawable normalDrawable,
			Drawable pressedDrawable) {
		super(context);
		this.mNormalDrawable = normalDrawable;
		this.mPressedDrawable = pressedDrawable;
		// CENTER keeps any image content unscaled over the background.
		setScaleType(ImageView.ScaleType.CENTER);
		setBackgroundDrawable(mNormalDrawable);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setBackgroundDrawable(mPressedDrawable);
			break;
		case MotionEvent.ACTION_UP:
			setBackgroundDrawable(mNormalDrawable);
			break;
		case MotionEvent.ACTION_MOVE:
			int x = (int) event.getX();
			int y = (int) event.getY();
			int w = getWidth();
			int h = getHeight();
			// Coordinates are relative to the view; moving past any edge restores the normal
			// background.
			if (x < 0 || y < 0 || x > w || y > h) {
				setBackgroundDrawable(mNormalDrawable);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			setBackgroundDrawable(mNormalDrawable);
			break;
		}

		return super.onTouchEvent(event);
	}
}
