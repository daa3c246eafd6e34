/*
 * Check box built from an ImageView with a TextView to its right, whose image toggles between a
 * normal and a selected drawable on each finished touch. A tap flips isSelected, updates the image
 * and notifies the listener. setChecked sets the state and the image without calling the listener.
 */
package org.cocos2dx.javascript.libs.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class StateCheckBox extends RelativeLayout {

	public StateCheckBox(Context context) {
		super(context);
		mIv = new ImageView(context);
		// The same id anchors the text's RIGHT_OF rule below, so both values must change together.
		mIv.setId(0xEE01);
		addView(mIv, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		mTv = new TextView(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RIGHT_OF, 0xEE01);
		lp.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
		addView(mTv, lp);
		setFocusable(true);
		// View.onTouchEvent consumes a gesture only when the view is clickable or long-clickable;
		// without this the layout would return false on ACTION_DOWN and never see ACTION_UP.
		setLongClickable(true);
	}

	private Drawable mNormalDrawable;
	private Drawable mSelectedDrawable;
	private ImageView mIv;
	private TextView mTv;

	public void setText(String text) {
		mTv.setText(text);
	}

	public void setTextSize(float s) {
		mTv.setTextSize(s);
	}

	public void setTextColor(int color) {
		mTv.setTextColor(color);
	}

	public void setViewStates(Drawable normalDrawable,
			Drawable selectedDrawable, LayoutParams rlp) {
		this.mNormalDrawable = normalDrawable;
		this.mSelectedDrawable = selectedDrawable;
		mIv.setImageDrawable(mNormalDrawable);
		// rlp replaces the image's layout params, so it must carry any RelativeLayout rules the
		// image needs.
		mIv.setLayoutParams(rlp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:

			break;

		case MotionEvent.ACTION_MOVE:

			break;

		case MotionEvent.ACTION_CANCEL:
			// A cancelled touch (a parent took the gesture) leaves the state as it is.
			break;
		case MotionEvent.ACTION_UP:
			// Any ACTION_UP toggles, wherever the finger lifts.
			setSelectedState();
			break;

		default:
			break;
		}

		return super.onTouchEvent(event);
	}

	private boolean isSelected = false;

	private void setSelectedState() {
		// A null drawable leaves the current image shown, but the flag still flips and the
		// listener still fires.
		if (isSelected) {
			if (mNormalDrawable != null)
				mIv.setImageDrawable(mNormalDrawable);
			isSelected = false;
		} else {
			if (mSelectedDrawable != null) {
				mIv.setImageDrawable(mSelectedDrawable);
			}
			isSelected = true;
		}

		if (mListener != null) {
			mListener.onCheckedChanged(this, isSelected);
		}

	}

	private void setImage() {
		if (isSelected) {
			if (mSelectedDrawable != null) {
				mIv.setImageDrawable(mSelectedDrawable);
			}
		} else {
			if (mNormalDrawable != null)
				mIv.setImageDrawable(mNormalDrawable);

		}

	}

	public void setChecked(boolean selected) {
		this.isSelected = selected;

		setImage();
	}

	public interface OnCheckedChangeListener {

		void onCheckedChanged(View buttonView, boolean isChecked);
	}

	private OnCheckedChangeListener mListener;

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.mListener = listener;
	}
}
