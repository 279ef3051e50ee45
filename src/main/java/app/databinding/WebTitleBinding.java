/*
 * Abstract binding base holding top and bottom Titleutil views and a WebView, each assigned once
 * in the constructor and exposed as a final field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.belrerio.satmap.util.Titleutil;

public abstract class WebTitleBinding extends ViewDataBinding {
	public WebTitleBinding(Object component, View root, int localFieldCount, Titleutil titleTop, Titleutil titleBottom, WebView webView) {
		super(component, root, localFieldCount);
		this.titleTop = titleTop;
		this.titleBottom = titleBottom;
		this.webView = webView;
	}

	public final Titleutil titleTop;
	public final Titleutil titleBottom;
	public final WebView webView;
}
