/*
 * Abstract binding base for a layout holding a constraint container and a camera preview; the
 * constructor just forwards the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CameraBinding extends ViewDataBinding {
	public CameraBinding(Object component, View root, int localFieldCount, ConstraintLayout container, PreviewView previewView) {
		super(component, root, localFieldCount);
	}
}
