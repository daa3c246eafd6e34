/*
 * Keeps a stack of ViewControllers for one dialog and swaps the dialog's root layout to show the
 * top one, calling each controller's hooks around attach and removal. setDxDialog must be called
 * before any open or finish, because both use the dialog's root layout. The default fade
 * animations are built lazily and shared by every view.
 */
package org.cocos2dx.javascript.libs.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import java.util.LinkedList;

/**
 * The stack of ViewControllers of one DxDialog; only the top one's view is in the root layout.
 */
public class ViewManager {
	private DxDialog mDxDialog;
	private final LinkedList<ViewController> mViews = new LinkedList<ViewController>();
	private Animation mEnterAnimation;
	private Animation mExitAnimation;

	public void setDxDialog(DxDialog dialog) {
		mDxDialog = dialog;
	}

	/**
	 * Pushes without touching the layout or the hooks, so this controller shows only if it later
	 * becomes the top through finish.
	 */
	public void addLast(ViewController v) {
		mViews.addLast(v);
	}

	/**
	 * push v and show its view in place of the current one
	 */
	public void openAnotherView(ViewController v) {
		View view = v.getView();
		mViews.addLast(v);
		v.beforeAttach();
		view.startAnimation(getOpenEnterAnimation());
		RelativeLayout root = mDxDialog.getRootLayout();
		// The previous top leaves the layout but stays in mViews; finish re-adds it later because
		// its parent is then null.
		root.removeAllViews();
		root.addView(view);
		v.afterAttach();
	}

	/**
	 * remove v and show the one below
	 * 
	 * @return the controller now on top, null when none is left
	 */
	public ViewController finish(ViewController v) {
		if (mViews.remove(v)) {
			v.beforeRemove();
			v.getView().startAnimation(getExitAnimation());
			mDxDialog.getRootLayout().removeView(v.getView());
			v.afterRemove();
		}
		ViewController top = mViews.peekLast();
		// The new top is re-added only when it is detached, so finishing a controller that was not
		// on top leaves the layout untouched.
		if (top != null && top.getView().getParent() == null) {
			mDxDialog.getRootLayout().addView(top.getView());
		}
		return top;
	}

	/**
	 * @return true when the top controller handled the back key or was finished
	 */
	public boolean onBackPressed() {
		ViewController top = mViews.peekLast();
		if (top == null) {
			return false;
		}
		if (top.onBackPressed()) {
			return true;
		}
		// The last controller is never finished here: with one left and its onBackPressed
		// returning false, false goes back to the caller.
		if (mViews.size() > 1) {
			top.finish();
			return true;
		}
		return false;
	}

	public Animation getOpenEnterAnimation() {
		if (mEnterAnimation == null) {
			mEnterAnimation = new AlphaAnimation(0f, 1f);
			mEnterAnimation.setDuration(200);
		}
		return mEnterAnimation;
	}

	private Animation getExitAnimation() {
		if (mExitAnimation == null) {
			mExitAnimation = new AlphaAnimation(1f, 0f);
			mExitAnimation.setDuration(200);
		}
		return mExitAnimation;
	}

	public void setAnimation(Animation enter, Animation exit) {
		mEnterAnimation = enter;
		mExitAnimation = exit;
	}
}
