/*
 * Hosts TextViews that the user can drag around inside a FrameLayout. AddDraggableView places each
 * one at fixed margins and size and attaches one shared touch listener. During a drag and on
 * release, the listener rewrites the view's margins so that its bottom edge follows the finger and
 * it stays centred horizontally.
 */
package com.jalvivan.imagetag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DragDropView extends FrameLayout {

	public DragDropView(Context context) {
		super(context);
	}

	public DragDropView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DragDropView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Returning true consumes the whole gesture, so MOVE and UP events keep arriving for the
	 * touched view.
	 */
	private OnTouchListener OnTouchToDrag = new OnTouchListener() {	
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// This cast relies on the view having FrameLayout parameters, which AddDraggableView
			// sets.
			LayoutParams dragParam = (LayoutParams) v.getLayoutParams();
	
			// on screen touch events
			switch (event.getAction()) {
	
			// initial touch
			case MotionEvent.ACTION_DOWN:
				// Pins the size to the current on-screen size so that later margin changes move
				// the view without resizing it.
				dragParam.height = v.getHeight();
				dragParam.width = v.getWidth();
				v.setLayoutParams (dragParam);
				break;
	
			 // finger up
			case MotionEvent.ACTION_UP:
				dragParam.height = v.getHeight();
				dragParam.width = v.getWidth();
				// Places the view so its bottom edge sits at the finger and it is centred
				// horizontally, in the parent's coordinates. With height 40, width 100 and a touch at
				// (200, 300), the margins become top 260 and left 150.
				dragParam.topMargin = (int) (v.getTop() + event.getY()) - v.getHeight();
				dragParam.leftMargin = (int) (v.getLeft() + event.getX()) - v.getWidth()/2;
				v.setLayoutParams (dragParam);
				break;
	
			// drag
			case MotionEvent.ACTION_MOVE:
				dragParam.topMargin = (int) (v.getTop() + event.getY()) - v.getHeight();
				dragParam.leftMargin = (int) (v.getLeft() + event.getX()) - v.getWidth()/2;
				v.setLayoutParams (dragParam);
				break;
			}
			return true;
		}
	};
	
	public void AddDraggableView (View draggableObject, int x, int y, int width, int height) {
        LayoutParams lpDraggableView = new LayoutParams (width, height);
        // TOP gravity makes the margins count from the parent's top-left corner.
        lpDraggableView.gravity = Gravity.TOP;
        lpDraggableView.leftMargin = x;
        lpDraggableView.topMargin = y;
        // Views that are not TextViews are neither given a listener nor added.
        if (draggableObject instanceof TextView) {
    		TextView ivDrag = (TextView) draggableObject;
    		ivDrag.setLayoutParams (lpDraggableView);
    		ivDrag.setOnTouchListener (OnTouchToDrag);
            addView (ivDrag);
    	}
    }
}
