/*
 * Callback that hands a chosen CountryItem back to its listener.
 */
package app.register;

import com.py.hichat.models.CountryItem;

public interface CountryPicker {
    public void onCountryPicked(
            CountryItem countryItem);
}
