/*
 * One page of a DxDialog, created through its public no-arg constructor by DxDialog or
 * startViewForResult. It is then bound with setDxDialog, which copies the dialog's context, root
 * layout and manager. getView builds the content once through oncreatView and caches it. A page
 * opened with a request code of 0 or more can call setResult and then finish. finish passes the
 * result to the controller that ViewManager.finish returns, or dismisses the dialog when that is
 * null. The empty before/after hooks are meant to be overridden.
 */
package org.cocos2dx.javascript.libs.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import org.cocos2dx.javascript.libs.utils.ContextUtil;

public abstract class ViewController {
	private View mContentView;
	private Context mContext;
	private RelativeLayout mRootLayout;
	private final String tag = "ViewFrame";
	private ViewManager mViewManager;
	private DxDialog mDialog;
	private int mResultCode = -1;
	/**
	 * 注意:若为某个对应的view requestCode 需要大于等于0,系统默认为-1,不参与 回调
	 */
	public int mRequesetCode = -1;
	private Bundle mRequestBundle;
	private Bundle mResultBundle;


	/**
	 * invoke by dialog
	 */
	public void setDxDialog(DxDialog dialog) {
		mDialog = dialog;
		this.mContext = mDialog.getDialogContext();
		this.mViewManager = mDialog.getViewManager();
		this.mRootLayout = mDialog.getRootLayout();
	}

	public Context getContext() {
		return mContext;
	}

	public DxDialog getDxDialog() {
		return mDialog;
	}

	/**
	 * finish self and remove from manager(so it will never display again)
	 */
	public void finish() {
		// The returned controller receives the result; null dismisses the whole dialog.
		ViewController v = mViewManager.finish(this);
		if (v == null) {
			mDialog.dismiss();
		} else {
			setViewResultCode(v);
		}
	}

	/**
	 * if need ,you can set self animation
	 */
	protected void setAnimation(Animation enter, Animation exit) {
		mViewManager.setAnimation(enter, exit);
	}

	private void setViewResultCode(ViewController v) {
		// Both codes must be 0 or more: startView passes -1, so setResult(0, b) on such a page
		// delivers nothing. After delivery the codes reset to -1, so a second finish sends no
		// result.
		if (mResultCode > -1 && mRequesetCode > -1) {
			v.onViewResult(mRequesetCode, mResultCode, mResultBundle);
			mRequesetCode = -1;
			mResultCode = -1;
			mResultBundle = null;
		}

	}

	public void setResult(int resultCode, Bundle b) {
		this.mResultCode = resultCode;
		this.mResultBundle = b;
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
	 * get content view of this view
	 */
	public View getView() {
		if (mContentView != null) {
			return mContentView;
		}
		// mContext is null until setDxDialog runs, so getView must come after it.
		mContentView = oncreatView(mContext);
		if (mContentView == null) {
			throw new RuntimeException("content view mustn't be null");
		}
		return mContentView;
	}

	/**
	 * override to set content view
	 */
	public abstract View oncreatView(Context context);

	/**
	 * dispatch key back event
	 * 
	 * @return if true,no need to call back key event
	 */
	protected boolean onBackPressed() {
		return false;
	}

	protected void beforeRemove() {
	}

	protected void afterRemove() {
	}

	protected void beforeAttach() {
	}

	protected void afterAttach() {
	}

	private void setRequestBundle(Bundle b) {
		this.mRequestBundle = b;
	}

	protected Bundle getRequestBundle() {

		return this.mRequestBundle;

	}

	public void startView(Class<?> nextClass) {

		startView(nextClass, null);

	}

	public void startView(Class<?> nextClass, Bundle bundle) {

		startViewForResult(nextClass, -1, bundle);

	}

	public void startViewForResult(Class<?> nextClass, int requestCode) {
		startViewForResult(nextClass, requestCode, null);
	}
	public void startViewForResult(Class<?> nextClass, int requestCode,
			Bundle bundle) {
		try {
			// The new page shares this page's dialog; any reflection failure is only printed, and
			// no page opens.
			ViewController v = (ViewController) nextClass.getConstructor()
					.newInstance();
			v.setDxDialog(this.mDialog);
			v.setRequestBundle(bundle);
			v.setRequestCode(requestCode);
			mViewManager.openAnotherView(v);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void setRequestCode(int requestCode) {
		this.mRequesetCode = requestCode;
	}

	private int getRequestCode() {
		return mRequesetCode;
	}

	protected void onViewResult(int requestCode, int resultCode, Bundle b) {

	}

	public int dip2px(float dipValue) {
		return ContextUtil.dip2px(mContext, dipValue);
	}
}
