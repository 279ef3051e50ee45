/*
 * Abstract binding base for a detail row laid out as left, center and right panels holding a name,
 * avatar, badge, price and arrow. Subclasses supply the mapped views through the constructor and
 * implement setHeading and setBody; the heading, body and item fields are left for them to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.Navigator;

public abstract class DetailBinding extends ViewDataBinding {

	public final LinearLayout rootLayout;
	public final TextView nameText;
	public final ImageView avatar;
	public final LinearLayout leftPanel;
	public final LinearLayout centerPanel;
	public final LinearLayout rightPanel;
	public final ImageView badge;
	public final TextView priceText;
	public final ImageView arrow;
	public String body;
	public Navigator item;
	public String heading;
	/**
	 * Each view argument is stored in its field as given, with no null check.
	 */
	public DetailBinding(Object component, View root, int localFieldCount, LinearLayout rootLayout, TextView nameText, ImageView avatar, LinearLayout leftPanel, LinearLayout centerPanel, LinearLayout rightPanel, ImageView badge, TextView priceText, ImageView arrow) {
		super(component, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.nameText = nameText;
		this.avatar = avatar;
		this.leftPanel = leftPanel;
		this.centerPanel = centerPanel;
		this.rightPanel = rightPanel;
		this.badge = badge;
		this.priceText = priceText;
		this.arrow = arrow;
	}

	public abstract void setHeading(String heading);

	public abstract void setBody(String body);

}
