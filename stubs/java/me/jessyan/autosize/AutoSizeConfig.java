// Stand-in for the AutoSize screen-adaptation config (plain): keeps the unit settings, adapts nothing.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final UnitsManager unitsManager = new UnitsManager();

    /**
     * Unit settings are kept but nothing is adapted, while the real library rescales screen
     * density.
     */
    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
