package com.belrerio.satmap.mywidget.znrefu20;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows one fixed layout by resource id; nothing else is set up.
 */
public class Tgujaf5Activity extends Activity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is a raw number, so it must match a generated resource.
        setContentView(2131493785);
    }
}
