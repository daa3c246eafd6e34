/*
 * ImageView that swaps its image source, not its background, between a normal and a selected
 * drawable during each touch. The selected image shows on down. Up, cancel, or a move outside the
 * inclusive bounds restore the normal one, and every event still reaches ImageView.
 */
package org.cocos2dx.javascript.libs.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

public class StateImageSrcView extends ImageView {

	public StateImageSrcView(Context context) {
		super(context);
	}

	private Drawable mNormalDrawable;
	private Drawable mSelectedDrawable;

	/**
	 * set image drawables for normal and pressed state
	 */
	public void setViewStates(Drawable normalDrawable, Drawable selectedDrawable) {
		this.mNormalDrawable = normalDrawable;
		this.mSelectedDrawable = selectedDrawable;
		setImageDrawable(mNormalDrawable);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Before setViewStates both drawables are null, so a touch clears the image.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setImageDrawable(mSelectedDrawable);
			break;
		case MotionEvent.ACTION_UP:
			setImageDrawable(mNormalDrawable);
			break;
		case MotionEvent.ACTION_MOVE:
			int x = (int) event.getX();
			int y = (int) event.getY();
			int w = getWidth();
			int h = getHeight();
			if (x < 0 || y < 0 || x > w || y > h) {
				setImageDrawable(mNormalDrawable);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			setImageDrawable(mNormalDrawable);
			break;
		}

		return super.onTouchEvent(event);
	}
}
