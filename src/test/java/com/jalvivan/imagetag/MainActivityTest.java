/*
 * Robolectric tests for the manifest, for which views DragDropView accepts, and for dragging the
 * tag. start() launches MainActivity and returns its DragDropView. params() prints a view's
 * FrameLayout margins and size as "left,top widthxheight" so each layout check is one string
 * comparison.
 */
package com.jalvivan.imagetag;

import static android.view.MotionEvent.*;
import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void manifestDeclaresPermissionAndLauncher() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// The app's own C2D_MESSAGE permission must be signature-protected, and the launcher
		// intent must open MainActivity.
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).getProtection());
		assertEquals(MainActivity.class.getName(), pm.getLaunchIntentForPackage("com.jalvivan.imagetag").getComponent().getClassName());
	}

	private DragDropView start() {
		View content = Robolectric.setupActivity(MainActivity.class).findViewById(android.R.id.content);
		// setContentView made the DragDropView the only child of the content frame.
		return (DragDropView) ((ViewGroup) content).getChildAt(0);
	}

	private String params(View v) {
		LayoutParams lp = (LayoutParams) v.getLayoutParams();
		return lp.leftMargin + "," + lp.topMargin + " " + lp.width + "x" + lp.height;
	}

	@Test
	public void addsTextViewsOnly() {
		DragDropView dragDropView = start();
		TextView tag = new TextView(dragDropView.getContext());
		dragDropView.AddDraggableView(tag, 10, 20, 30, 40);
		// The plain View is dropped: the count of 2 is the onCreate tag plus this TextView.
		dragDropView.AddDraggableView(new View(dragDropView.getContext()), 0, 0, 1, 1);
		assertEquals(2, dragDropView.getChildCount());
		assertEquals("10,20 30x40", params(tag));
	}

	@Test
	public void tagFollowsFinger() {
		View tag = start().getChildAt(0);
		View decor = tag.getRootView();
		// After DOWN the params already read 100x40, the bounds from layout(), not the 200x80 from
		// onCreate.
		tag.layout(0, 0, 100, 40);
		// DragDropView starts 56 px down, below the action bar
		decor.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, 5, 61, 0));
		assertEquals("0,0 100x40", params(tag));
		decor.dispatchTouchEvent(obtain(0, 0, ACTION_MOVE, 200, 356, 0));
		// The tag's bottom centre follows the finger: 200-100/2=150 and (356-56)-40=260.
		assertEquals("150,260 100x40", params(tag));
		decor.dispatchTouchEvent(obtain(0, 0, ACTION_UP, 250, 396, 0));
		assertEquals("200,300 100x40", params(tag));
	}
}
