package app.register

/** The country picker's listener (LoginFragment, RegisterFragment, ForgetPasswordFragment) as ClickDispatcher names it. */
typealias CountryPickerCallback = CountryPicker
