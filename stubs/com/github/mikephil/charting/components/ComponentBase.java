package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's chart parts (description, legend, axes): each can be switched off,
 * and LineChart draws only its line.
 */
public class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
