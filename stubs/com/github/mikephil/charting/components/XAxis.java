package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's XAxis (see ComponentBase). */
public class XAxis extends ComponentBase {
}
