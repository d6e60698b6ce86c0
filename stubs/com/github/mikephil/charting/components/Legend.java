package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend (see ComponentBase). */
public class Legend extends ComponentBase {
}
