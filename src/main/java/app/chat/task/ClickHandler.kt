package app.chat.task

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.LocaleList
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import app.chat.tasks.ClearClickListener
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilSavedSettings
import java.util.Locale

/**
 * One listener serves many views. The type picks the branch, and the target must be the class that
 * branch casts to, or the cast throws ClassCastException. Any type not listed falls to the last
 * branch.
 */
class ClickHandler(
    private val type: Int,
    private val target : Any,
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (type) {

            0 -> {

                val a = target as LiveHomeFragment

                a.rechargeDialogHelper.maskDismissed = true
                a.binding.fullScreenMask.visibility = View.GONE

            }
            1 -> {
                val a = target as app.click.LiveStreamAdapter

                if (LoginInfoData.isGuest()) {
                    app.chatmessage.ChatMessageHelper.goToLogin(a.context)
                } else {
                    app.util2.AppUtils.go(a.context, com.py.hichat.live.NewLiveScheduleActivity::class.java, null)
                }

            }
            2 -> {

                val b = target as com.py.hichat.login.ActivityLogin
                b.Q().e()

            }
            3 -> {
                val c = target as app.register.CountryPickerFragment
                c.mBinding.messageInput.setText("")

            }
            4 -> {
                val d = target as com.google.android.material.datepicker.k
                d.r0()

            }
            5 -> {
                val e = target as com.py.hichat.pictures.ActivityPictureList
                e.Q().e()

            }

            6 -> {
                val f = target as app.forward.MultiTypeAdapter
                val activity = f.owner as com.py.hichat.pictures.ActivityPictureList
                activity.showToast(f.context.getString(R.string.file_link_expired))
            }

            7 -> {
                val g = target as com.py.hichat.service_survey.ActivityServiceSurveyRecord
                g.Q().e()

            }
            8 -> {
                val i = target as com.py.hichat.settings.about.ActivityAbout
                i.Q().e()

            }
            9 -> {
                val j = target as com.py.hichat.settings.about.ActivityTerm
                j.Q().e()

            }
            10 -> {
                val k = target as k2.o_2
                k.o(!k.s1)
            }
            11 -> {
                val k2KeyClick = target as k2.e_2
                val b = k2KeyClick.d
                val player = b.q1
                // The player must be non-null and q(29) must return true before its parameters are
                // read and rebuilt. Otherwise the click does nothing and the dialog stays open.
                if (player != null && (player as G1.e_2).q(29)) {
                    val parameters = (b.q1 as g1.D_2).a0() as v1.i_2
                    val current = b.q1
                    // Clear the overrides of track type 1 and enable that type again
                    val builder = v1.h_2(parameters)
                    builder.b(1)
                    builder.i(1, false)
                    (current as g1.D_2).o0(builder.a())
                    val string = b.resources.getString(2131952016)
                    (b.l.c as Array<String>)[1] = string
                    b.q.dismiss()
                }
            }
            12 -> {

                val k2KeyClick = target as k2.j
                val position = k2KeyClick.bindingAdapterPosition
                val b = k2KeyClick.d

                // Positions 0 and 1 pass b.m or b.o to e together with b.F. Any other position
                // only dismisses.
                if (position == 0) {
                    b.e(b.m, b.F)
                } else if (position == 1) {
                    b.e(b.o, b.F)
                } else {
                    b.q.dismiss()
                }
            }
            13 -> {
                val k2KeyClick = target as k2.e_2
                val b = k2KeyClick.d
                val player = b.q1
                // The same player check as type 11 applies: no player, or a false q(29), leaves
                // the dialog open.
                if (player != null && (player as G1.e_2).q(29)) {
                    val parameters = (b.q1 as g1.D_2).a0() as v1.i_2
                    val current = b.q1
                    // Clear the overrides of track type 3 and reset its selection settings
                    val builder = v1.h_2(parameters)
                    builder.b(3)
                    builder.d()
                    builder.f()
                    builder.h()
                    (current as g1.D_2).o0(builder.a())
                    b.q.dismiss()
                }
            }
            14 -> {

                val k2KeyClick = target as k2.t_2
                // g() runs on every click. A start() follows only for the two report ids, and
                // other ids trigger none.
                k2KeyClick.g()

                when (v.id) {
                    R.id.quickReport -> k2KeyClick.q.start()
                    R.id.reportSourceCode -> k2KeyClick.r.start()
                }
            }

            15 -> {
                val b = target as com.py.hichat.settings.background.ActivityBackground
                b.Q().e()
            }
            16 -> {

                val a = target as app.background.ui.BackgroundPreviewFragment

                Log.e("tvSaveBackground", a.mBinding.viewPager.currentItem.toString())

                // The pager's current page index is what gets stored as the global chat
                // background.
                LoginInfoData.setGlobalChatBackground(a.mBinding.viewPager.currentItem)
                a.showToast(a.t(R.string.change_chat_background_done))
                a.listener?.finish()

            }
            17 -> {
                val c = target as com.py.hichat.settings.image.ActivityImage
                c.Q().e()

            }

            18 -> {
                val locale = target as Locale
                val list = LocaleList(locale)
                i.n_2.k(u0.d_2(u0.e_2(list)))
                UtilSavedSettings.language = locale.language
                UtilSavedSettings.country = locale.country
                // The tag swaps the underscores of Locale.toString() for hyphens, so zh_CN is
                // saved as zh-CN.
                UtilSavedSettings.languageTag = locale.toString().replace("_", "-")
                // The flag is set last, after language, country and tag are all saved.
                UtilSavedSettings.languageChanged = true

            }
            19 -> {
                val d = target as t7.d_2
                // When i is null nothing happens. Otherwise the text is cleared before q() runs.
                d.i?.let {
                    it.text?.clear()
                    d.q()
                }
            }

            20 -> {
                val e = target as t7.i_2
                e.u()
            }
            21 -> {
                val e = target as t7.s_2
                e.f?.let {
                    // The cursor end is read before the transformation method is toggled and set
                    // again afterwards. A value of -1 means there is no selection, so nothing is
                    // restored.
                    val selection = it.selectionEnd
                    if (e.f?.transformationMethod is PasswordTransformationMethod) {
                        e.f?.transformationMethod = null
                    } else {
                        e.f?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    if (selection >= 0) {
                        e.f?.setSelection(selection)
                    }
                    e.q()
                }
            }

            22 -> {

                val g = target as com.py.hichat.settings.notify.ActivityNotifyV2
                g.Q().e()

            }
            23 -> {
                val g = target as app.notify.settings.NotifySettingsFragment
                // Nothing happens without a listener. When one is present it must be
                // ActivityNotifyV2, or the cast throws.
                g.listener?.let {
                    (it as com.py.hichat.settings.notify.ActivityNotifyV2).replaceFragmentWithAnimation(app.notify.settings.GroupListFragment())
                }

            }
            24 -> {
                val g = target as app.notify.settings.NotifyOptionsFragment
                Log.e("llExceptionAdd", "llExceptionAdd")
                g.listener?.let {
                    (it as com.py.hichat.settings.notify.ActivityNotifyV2).replaceFragmentWithAnimation(app.notify.settings.ContactListFragment())
                }

            }
            25 -> {
                val h = target as com.py.hichat.settings.pwd.ActivityPwdManagement
                h.Q().e()

            }
            26 -> {
                val h = target as com.py.hichat.chat.ActivityShowImage
                h.Q().e()

            }

            27 -> {
                val c = target as com.py.hichat.chat.ActivityVideoPlayer
                c.Q().e()
            }

            28 -> {

                val b = target as com.py.hichat.settings.trading.ActivityMyTrading
                b.finish()
            }


            else -> {

                val a = target as i.i_2

                // finish() runs only if startActivity succeeds. When no app can handle the intent,
                // a non-cancelable dialog is shown instead and the screen stays open.
                try {
                    a.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.qy.hailiao")
                        )
                    )
                    a.finish()
                } catch (e: ActivityNotFoundException) {

                    val dialogBuilder = DialogBuilder(a)
                    dialogBuilder.style = 1
                    dialogBuilder.setTitle(R.string.no_sp_market)
                    dialogBuilder.cancelable = false
                    dialogBuilder.setPositiveButton(2131951778, ClearClickListener(8) )
                    dialogBuilder.show()
                }
            }
        }
    }

}
