/*
 * Implements a four-argument callback that, for type 0, packs the start date, end date, coin type
 * and date switch into a JSON string and stores it as the trade tabs fragment's selected tag. It
 * then copies the same filter into the current page, if that page is a PagedListFragment, and
 * reloads from page 1. Any other type does nothing and returns Unit.
 */
package app.chat.tasks

import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * Type 0 applies a trade date filter to target.
 */
class DateFilterCursorLambda(val type: Int, val target: Any) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when(type) {
            0 -> {
                val startDate = p1 as String
                val endDate = p2 as String
                val coinType = p3 as String
                val dateSwitch = p4 as Boolean
                val jsonObject = JSONObject()
                // Blank dates are left out of the JSON, so ("", "", "X", false) gives the tag
                // {"coinType":"X","dateSwitch":false}.
                if(!startDate.isBlank()) {
                    jsonObject.put("startDate", startDate)
                }
                if (!endDate.isBlank()) {
                    jsonObject.put("endDate", endDate)
                }
                jsonObject.put("coinType", coinType)
                jsonObject.put("dateSwitch", dateSwitch)
                val tag = jsonObject.toString()
                val set = target as TradeTabsFragment
                set.selectedTag = tag
                val currentFragment = set.currentFragment
                if (currentFragment is PagedListFragment) {
                    // With the switch off, the dates can still appear in the tag, but the list
                    // gets an empty query and filter.
                    if(!dateSwitch) {
                        currentFragment.query = ""
                        currentFragment.filter = ""
                    } else {
                        currentFragment.query = startDate
                        currentFragment.filter = endDate
                    }
                    currentFragment.sortOrder = coinType

                    currentFragment.loadPage(1)
                }

            }
        }
        return Unit

    }

}
