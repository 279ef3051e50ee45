/*
 * Abstract binding base that keeps a title string in a public field and requires subclasses to
 * implement setTitle.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

	public TitleBinding(Object component, View root, int localFieldCount) {
		super(component, root, localFieldCount);
	}

	public abstract void setTitle(String title);

	public String title;
}
