package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Description (see ComponentBase). */
public class Description extends ComponentBase {
}
