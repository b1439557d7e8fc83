// Stand-in for the B4A runtime: the wrapper of any view. Sizes and places are read from the layout
// params that AddView set, so they are known before the first layout pass.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Creates the view; subclasses make their own kind. */
	protected T createView(Context context) {
		throw new UnsupportedOperationException();
	}

	/** Wires the view's click (and touch) to the module's _name_click / _name_touch, where they exist. */
	public void Initialize(final BA ba, String eventName) {
		setObject(createView(ba.context));
		final String e = eventName.toLowerCase(BA.cul);
		if (e.length() == 0)
			return;
		// Only click and touch are wired here, while B4A's runtime also raises the _longclick sub
		// when it exists.
		if (ba.subExists(e + "_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(v, e + "_click"));
		if (ba.subExists(e + "_touch"))
			getObject().setOnTouchListener((v, m) -> Boolean.TRUE.equals(
					ba.raiseEvent(v, e + "_touch", m.getAction(), m.getX(), m.getY())));
	}

	private BALayout.LayoutParams params() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return params().left;
	}

	public void setLeft(int left) {
		params().left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return params().top;
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	/** Moves the view under its siblings. */
	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		parent.removeView(getObject());
		parent.addView(getObject(), 0);
	}
}
