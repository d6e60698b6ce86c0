package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's YAxis (see ComponentBase). */
public class YAxis extends ComponentBase {
}
