package app.notify.settings

/** The exception-list pickers under the names SearchableListAdapter's constructors give them. */
typealias SettingContactFragment = ContactListFragment
typealias SettingGroupFragment = GroupListFragment
