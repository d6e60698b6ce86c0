package app.chat.tasks

/** Where the tasks reach ListFilterFragment (the contract list, it reads "hc_source") and PagedListFragment (the spot list). */
typealias HcSourceFragment = ListFilterFragment
typealias DefaultPageFragment = PagedListFragment

/** The filter sheet's binding and its value label under the names SliderLabelFormatter reads. */
val TraderFilterDialogFragment.binding get() = mBinding
val app.databinding.SliderFormBinding.valueView get() = valueText
