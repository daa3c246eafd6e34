/*
 * Robolectric tests for DxDialog's stack of view controllers and for the State* touch widgets. A
 * dialog built with a first controller class shows that controller's view as the only child of its
 * root layout. Controllers push others with startView or startViewForResult, and finish pops back,
 * delivering a result to onViewResult only when a request code was given. Back presses reach the
 * top controller first, then pop the stack, and close the dialog once only the first controller is
 * left. The widget tests feed synthetic MotionEvents and check that normal and pressed drawables,
 * colours and checked state switch during a gesture.
 */
package org.cocos2dx.javascript.libs.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;
import java.util.*;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DxDialogTest {
    /**
     * Minimal dialog that names MenuView by class, so the dialog itself creates the first
     * controller the tests then fetch with getFirstViewControler.
     */
    public static class ShopDialog extends DxDialog {
        public ShopDialog(Context c) { super(c, MenuView.class); }
    }
    public static class MenuView extends ViewController {
        /**
         * The button pushes PickView with request code 1 and a bundle titled "Choose"; PickView
         * reads that bundle back to label itself.
         */
        public View oncreatView(Context c) {
            Button b = new Button(c);
            Bundle args = new Bundle();
            args.putString("title", "Choose");
            b.setOnClickListener(v -> startViewForResult(PickView.class, 1, args));
            return b;
        }
        /**
         * Toasts only for request 1 with result code 0; the tests count toasts through ShadowToast
         * to tell whether, and how often, a result arrived.
         */
        protected void onViewResult(int requestCode, int resultCode, Bundle data) {
            if (requestCode == 1 && resultCode == 0)
                Toast.makeText(getContext(), "Picked " + data.getString("item"), Toast.LENGTH_SHORT).show();
        }
    }
    public static class PickView extends ViewController {
        public View oncreatView(Context c) {
            Button b = new Button(c);
            // Labels the button from the bundle it was started with, so a test can tell which
            // start call created the view on top.
            b.setText(getRequestBundle().getString("title"));
            b.setOnClickListener(v -> {
                Bundle r = new Bundle();
                r.putString("item", "gold");
                // The result is set before finish so that MenuView's toast reads "Picked gold".
                setResult(0, r);
                finish();
            });
            return b;
        }
    }
    public static class Blocking extends ViewController {
        public View oncreatView(Context c) { return new View(c); }
        /**
         * Returning true claims the back press, so the dialog neither pops this controller nor
         * closes.
         */
        protected boolean onBackPressed() { return true; }
    }

    /**
     * A fully set-up activity serves as the Context for every dialog and widget in these tests.
     */
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

    private static View top(DxDialog d) { // the only view in the root
        // Asserting exactly one child makes every caller also check that a pushed or popped
        // controller's view replaced the previous one rather than stacking beside it.
        assertEquals(1, d.getRootLayout().getChildCount());
        return d.getRootLayout().getChildAt(0);
    }

    private static Bundle title(String t) {
        Bundle b = new Bundle();
        b.putString("title", t);
        return b;
    }

    @Test
    public void opensOnFirstController() {
        ShopDialog d = new ShopDialog(act);
        assertTrue(d.getFirstViewControler() instanceof MenuView);
        assertSame(d.getFirstViewControler().getView(), top(d));
    }

    @Test
    public void startFinishDeliversResultOnceAndLastFinishDismisses() {
        ShopDialog d = new ShopDialog(act);
        d.show();
        ViewController menu = d.getFirstViewControler();
        // The click pushes PickView, which replaces the menu as the root's single child.
        top(d).performClick();
        Button pick = (Button) top(d);
        assertEquals("Choose", pick.getText().toString());
        pick.performClick();
        pick.performClick(); // double finish: still one result
        assertSame(menu.getView(), top(d));
        // One toast after two clicks shows that finishing an already finished controller delivers
        // nothing more.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Picked gold", ShadowToast.getTextOfLatestToast());

        // startView passes no request code, so finishing this PickView must not reach
        // onViewResult.
        menu.startView(PickView.class, title("Plain"));
        pick = (Button) top(d);
        assertEquals("Plain", pick.getText().toString());
        pick.performClick(); // requestCode -1: no result
        assertSame(menu.getView(), top(d));
        assertEquals(1, ShadowToast.shownToastCount());
        // Finishing a pushed controller never closes the dialog; only finishing the first
        // controller, menu, dismisses it.
        assertTrue(d.isShowing());
        menu.finish();
        assertFalse(d.isShowing());
    }

    @Test
    public void backGoesToTopControllerThenStackThenDialog() {
        ShopDialog d = new ShopDialog(act);
        d.show();
        ViewController menu = d.getFirstViewControler();
        // Blocking sits above the menu and swallows every back press sent to it.
        menu.startView(Blocking.class);
        View blocking = top(d);
        d.onBackPressed(); // consumed by Blocking
        assertSame(blocking, top(d));
        // PickView does not override onBackPressed, so a back press finishes it and Blocking is on
        // top again.
        menu.startView(PickView.class, title("t"));
        d.onBackPressed(); // PickView finished
        assertSame(blocking, top(d));
        assertTrue(d.isShowing());

        ShopDialog single = new ShopDialog(act);
        single.show();
        single.onBackPressed(); // nothing below: the dialog cancels
        assertFalse(single.isShowing());
    }

    /**
     * Feeds the event straight to onTouchEvent, skipping dispatch, and recycles it because
     * MotionEvent.obtain draws from a shared pool.
     */
    private static void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.onTouchEvent(e);
        e.recycle();
    }

    private static void check(View v, Supplier<Object> state, Object normal, Object pressed) {
        // Bounds of 100 by 100 put (150, 50) and (50, 150) outside the view, to the right and
        // below.
        v.layout(0, 0, 100, 100);
        assertEquals(normal, state.get());
        // Four ways a press ends: release, cancel, and moving out to the right or below; each must
        // restore the normal state.
        int[][] ends = {{MotionEvent.ACTION_UP, 50, 50}, {MotionEvent.ACTION_CANCEL, 50, 50},
                {MotionEvent.ACTION_MOVE, 150, 50}, {MotionEvent.ACTION_MOVE, 50, 150}};
        for (int[] end : ends) {
            touch(v, MotionEvent.ACTION_DOWN, 50, 50);
            // A move that stays inside must keep the pressed state.
            touch(v, MotionEvent.ACTION_MOVE, 60, 60);
            assertEquals(pressed, state.get());
            touch(v, end[0], end[1], end[2]);
            // The end array goes into the message so a failure names the gesture that broke.
            assertEquals(Arrays.toString(end), normal, state.get());
        }
    }

    @Test
    public void stateWidgetsSwapDrawablesOnTouch() {
        // ColorDrawable does not override equals, so the two instances are told apart by identity.
        ColorDrawable n = new ColorDrawable(1), p = new ColorDrawable(2);
        StateButton sb = new StateButton(act);
        sb.setViewStates(n, p);
        check(sb, sb::getBackground, n, p);
        StateView sv = new StateView(act);
        sv.setViewStates(n, p);
        sv.setTextColor(0xFF0000FF, 0xFFFF0000);
        // StateView must switch background and text colour together; a list compares both in one
        // assertion.
        check(sv, () -> List.of(sv.getBackground(), sv.getCurrentTextColor()),
                List.of(n, 0xFF0000FF), List.of(p, 0xFFFF0000));
        StateImageSrcView si = new StateImageSrcView(act);
        si.setViewStates(n, p);
        check(si, si::getDrawable, n, p);
    }

    @Test
    public void checkBoxFlipsOnReleaseNotCancelAndSetCheckedIsSilent() {
        ColorDrawable n = new ColorDrawable(1), p = new ColorDrawable(2);
        StateCheckBox cb = new StateCheckBox(act);
        cb.setViewStates(n, p, new RelativeLayout.LayoutParams(10, 10));
        // The drawable that is shown is read from this ImageView, the check box's first child.
        ImageView iv = (ImageView) cb.getChildAt(0);
        List<Boolean> told = new ArrayList<>();
        cb.setOnCheckedChangeListener((v, c) -> told.add(c));
        touch(cb, MotionEvent.ACTION_DOWN, 5, 5);
        touch(cb, MotionEvent.ACTION_UP, 5, 5);
        // A down then an up flips the box to checked, shown by the pressed drawable p.
        assertSame(p, iv.getDrawable());
        // setChecked changes the drawable too, but the listener list at the end shows that it does
        // not call the listener.
        cb.setChecked(false);
        assertSame(n, iv.getDrawable());
        // An up with no down before it still flips the box.
        touch(cb, MotionEvent.ACTION_UP, 5, 5);
        assertSame(p, iv.getDrawable());
        touch(cb, MotionEvent.ACTION_DOWN, 5, 5);
        touch(cb, MotionEvent.ACTION_CANCEL, 5, 5); // a parent took the gesture: no flip
        assertSame(p, iv.getDrawable());
        // Only the two flips from touch reached the listener, each reporting true.
        assertEquals(List.of(true, true), told);
    }
}
