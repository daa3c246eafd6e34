/*
 * Game activity that forwards each lifecycle call to the SDKWrapper singleton after the
 * framework's own handling, so every SDK class sees the same events in the same order. init in
 * onCreate loads the game config if it is not loaded yet, and starts each SDK class with this
 * activity. Back presses skip the default finish entirely.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The game's activity: hands itself and each lifecycle call to SDKWrapper.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handing over this activity is how SDKWrapper and its SDK classes get an Activity; the
        // other forwarders pass none.
        SDKWrapper.getInstance().init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKWrapper.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        // super runs first here as well, so the SDK classes see onDestroy after the activity's own
        // teardown.
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SDKWrapper.getInstance().onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and the arrays go on unchanged, so each SDK class has to ignore codes
        // it did not request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKWrapper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * No super: Play800SdkWrapper's exit flow decides whether the game ends.
     */
    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
    }
}
