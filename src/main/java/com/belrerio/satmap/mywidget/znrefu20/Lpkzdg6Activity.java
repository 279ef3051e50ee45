/*
 * Shows a fixed screen: onCreate lets the Activity base set up first, then inflates
 * znrefu20_lpkzdg6 as its content.
 */
package com.belrerio.satmap.mywidget.znrefu20;

import android.app.Activity;
import android.os.Bundle;

import com.belrerio.satmap.R;

public class Lpkzdg6Activity extends Activity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.znrefu20_lpkzdg6);
    }
}
