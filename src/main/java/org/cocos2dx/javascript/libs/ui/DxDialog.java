/*
 * Full-screen translucent dialog that hosts a stack of ViewController pages inside one
 * RelativeLayout root. The constructor builds the root from the overridable gravity and color
 * hooks. It then creates a ViewManager bound to this dialog and reflectively instantiates the
 * first controller, attaching its view and registering it with the manager. Controllers copy the
 * context, root layout and manager through the getters here, so those fields must be set before
 * any controller is created. show() keeps the system bars hidden, and back presses go to the
 * ViewManager before the default dialog handling.
 */
package org.cocos2dx.javascript.libs.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class DxDialog extends Dialog {
	private Context mContext;
	private RelativeLayout mRootLayout;
	private ViewManager mViewManager;
	private String tag = "DxDialog";
	private ViewController mFirstViewController;

	public DxDialog(Context context, Class<?> firstViewController) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		mContext = context;
		mRootLayout = new RelativeLayout(context);
		// getRootGravity and getRootBackgoundColor run inside this constructor, before a
		// subclass's own field initializers, so overrides must not read subclass fields.
		mRootLayout.setGravity(getRootGravity());
		mRootLayout.setBackgroundColor(getRootBackgoundColor());
		setContentView(mRootLayout, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		mViewManager = new ViewManager();
		mViewManager.setDxDialog(this);
		// Runs last because the first controller reads mContext, mRootLayout and mViewManager
		// through the getters when setDxDialog is called on it.
		initLayout(firstViewController);
	}

	private void initLayout(Class<?> firstViewController) {
		try {
			// getConstructor finds only a public no-arg constructor; a missing one, or a class
			// that is not a ViewController, lands in the catch and leaves the root empty.
			mFirstViewController = (ViewController) firstViewController
					.getConstructor().newInstance();
			// Must come before getView, which calls oncreatView with the context copied here.
			mFirstViewController.setDxDialog(this);
			mRootLayout.removeAllViews();
			View view = mFirstViewController.getView();
			mViewManager.addLast(mFirstViewController);
			mFirstViewController.beforeAttach();
			if(firstEnterAnimation()){
				view.startAnimation(mViewManager.getOpenEnterAnimation());
			}
			mRootLayout.addView(view);
			mFirstViewController.afterAttach();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(tag, "get first viewframe's constructor failed");
		}
	}


	/**
	 * get dialog context
	 * 
	 * @return DialogContext
	 */
	public Context getDialogContext() {
		return mContext;
	}

	/**
	 * get root layout(containing content view)
	 * 
	 * @return RootLayout
	 */
	public RelativeLayout getRootLayout() {
		return mRootLayout;
	}

	/**
	 * get viewManager, manage all view controllers
	 * 
	 * @return ViewManager
	 */
	public ViewManager getViewManager() {
		return mViewManager;
	}

	/**
	 * Null when initLayout failed.
	 */
	protected ViewController getFirstViewControler() {
		return mFirstViewController;
	}

	/**
	 * override to set root layout's gravity,default Gravity.CENTER
	 * 
	 * @return gravity
	 */
	protected int getRootGravity() {
		return Gravity.CENTER;
	}

	/**
	 * override to set background color,default transparent
	 * 
	 * @return color
	 */
	protected int getRootBackgoundColor() {
		return Color.TRANSPARENT;
	}

	protected void hideNavigationBar() {
		// API levels above 11 and below 19 get only the plain hide flag; level 11 and below are
		// left unchanged.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
				&& Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower
																			// api
			View v = this.getWindow().getDecorView();
			v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// for new api versions.
			View decorView = getWindow().getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide
																// navigation
																// bar
					| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
					| View.SYSTEM_UI_FLAG_IMMERSIVE
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			decorView.setSystemUiVisibility(uiOptions);
		}
	}
	/**
	 * hide system navigation bar,then show dialog
	 */
	@Override
	public void show() {
		hideNavigationBar();
		// The listener re-applies the flags whenever the system bars change visibility, so bars
		// the system brings back are hidden again.
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
				new View.OnSystemUiVisibilityChangeListener() {

					@Override
					public void onSystemUiVisibilityChange(int visibility) {
						hideNavigationBar();

					}
				});
		super.show();
	}
	@Override
	public void onBackPressed() {
		// A true result means the manager consumed the press; otherwise Dialog's default back
		// handling runs.
		if (mViewManager.onBackPressed()) {
			return;
		}
		super.onBackPressed();
	}
	/**
	 * override to control whether or not show enter animation of first view,default true
	 * 
	 * @return true show enter animation
	 */
	protected boolean firstEnterAnimation(){
		return true;
	}
}
