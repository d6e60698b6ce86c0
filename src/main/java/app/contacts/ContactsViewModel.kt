package app.contacts

import androidx.lifecycle.ViewModel

/**
 * The contacts page's activity-scoped view model; the page holds it and reads nothing from it yet.
 */
class ContactsViewModel : ViewModel()
