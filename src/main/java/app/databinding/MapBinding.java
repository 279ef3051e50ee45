/*
 * Abstract binding base for a layout with a map view and a footer text view; the constructor just
 * forwards the component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

public abstract class MapBinding extends ViewDataBinding {
	public MapBinding(Object component, View root, int localFieldCount, MapView mapView, TextView footerView) {
		super(component, root, localFieldCount);
	}
}
