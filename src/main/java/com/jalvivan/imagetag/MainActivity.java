/*
 * Fills the screen with a DragDropView and places one "Tag" label on it.
 */
package com.jalvivan.imagetag;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DragDropView dragDropView = new DragDropView(this);
		setContentView(dragDropView);
		TextView tvTag = new TextView(this);
		tvTag.setText("Tag");
		// Arguments are left, top, width and height in pixels, so the tag starts at the top-left
		// corner at 200x80.
		dragDropView.AddDraggableView(tvTag, 0, 0, 200, 80);
	}
}
