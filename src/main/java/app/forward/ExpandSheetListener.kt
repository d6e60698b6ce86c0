/*
 * Forces a bottom sheet dialog to open fully expanded as soon as it is shown. The caller passes
 * its BottomSheetDialogFragment together with a kind number. onShow picks the fragment class that
 * matches that number, casts the host to it, reads its dialog and sets the BottomSheetBehavior
 * state to STATE_EXPANDED. ForwardBottomSheet registers it with kind 0 from onCreateDialog, so it
 * runs when the dialog window appears, after the fragment's dialog already exists.
 */
package app.forward

import android.content.DialogInterface
import app.broadcast.GroupLinkDialogFragment
import app.chat.GroupLinkDialogFragment as ChatSheetDialogFragment
import app.chat.GroupMemberFragment
import app.chat.background.ChatBgPickerDialog
import app.chat.tasks.CoinDialogFragment
import app.chat.tasks.ContractFilterDialog
import app.chat.tasks.DateFilterDialog
import app.chat.tasks.PickerDialogFragment
import app.chat.tasks.SearchGameFragment
import app.chat.tasks.ShortCutDialogFragment
import app.chat.tasks.SortsDialogFragment
import app.chat.tasks.TraderFilterDialogFragment
import app.live.SearchGameDialogFragment
import app.miniapp.AppDetailDialogFragment
import app.profile.EditNameFragment
import app.qr.QrCodeDialog
import app.register.CountryPickerFragment
import app.register.RegisterMethodDialog
import app.trading.ui.TradeFilterDialog
import app.trading.ui.TradePwdFragment
import app.trading.ui.TransferConfirmFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * host and kind must agree, because kind chooses the class used in the cast, and a host of another
 * class throws ClassCastException on show. Kinds 0 to 20 each name one class in the chain below,
 * and every other value, including negatives, falls to ChatBgPickerDialog. Kinds 18 and 19 are two
 * different classes that are both called GroupLinkDialogFragment: the app.broadcast one and the
 * app.chat one, imported under the alias ChatSheetDialogFragment.
 */
class ExpandSheetListener(val host: BottomSheetDialogFragment, val kind: Int ) : DialogInterface.OnShowListener {
    /**
     * The dialog argument is ignored, and the dialog is read back from host instead. The !! throws
     * NullPointerException if the host's dialog is null at show time. The cast to
     * BottomSheetDialog holds when the host's onCreateDialog returns the one that
     * BottomSheetDialogFragment builds by default, as ForwardBottomSheet's does through super.
     */
    override fun onShow(dialog: DialogInterface) {
        // Every branch does the same three steps: cast, fetch the dialog, set the state. The cast
        // therefore acts as a check that host is the class expected for that kind. STATE_EXPANDED
        // makes the sheet open at full height instead of stopping at its collapsed peek height.
        if (kind == 0)
        (host as ForwardBottomSheet).dialog!!
            .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 1)
            (host as PickerDialogFragment).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 2)
            (host as CoinDialogFragment).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 3)
            (host as ContractFilterDialog).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 4)
            (host as ShortCutDialogFragment).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 5)
            (host as SearchGameFragment).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 6)
            (host as DateFilterDialog).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 7)
            (host as TraderFilterDialogFragment).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 8)
            (host as SortsDialogFragment).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 9)
            (host as TradePwdFragment).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 10)
            (host as TradeFilterDialog).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 11)
            (host as TransferConfirmFragment).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 12)
            (host as SearchGameDialogFragment).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 13)
            (host as RegisterMethodDialog).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 14)
            (host as CountryPickerFragment).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 15)
            (host as QrCodeDialog).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 16)
            (host as EditNameFragment).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 17)
            (host as AppDetailDialogFragment).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 18)
            (host as GroupLinkDialogFragment).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 19)
            (host as ChatSheetDialogFragment).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else if (kind == 20)
            (host as GroupMemberFragment).dialog!!
                .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        else (host as ChatBgPickerDialog).dialog!!
            .let { it as BottomSheetDialog }.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
