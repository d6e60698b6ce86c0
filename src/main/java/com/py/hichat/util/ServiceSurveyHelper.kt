/*
 * Shows a rating dialog for a customer service ticket that cannot be cancelled, and submits the
 * chosen star count. The dialog shows the agent's nickname and, if present, the icon. The confirm
 * button is enabled once a positive rating is picked. On confirm it sends the rating and ticket
 * id, then closes the dialog right away without waiting for the reply. The request runs on the IO
 * dispatcher inside a new MainScope coroutine, and the outcome is reported with a toast.
 */
package com.py.hichat.util

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.websocket.response.Ratings
import com.qy.hailiao.R
import com.willy.ratingbar.RotationRatingBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ServiceSurveyHelper {

    companion object {

        fun showServiceSurveyResponseDialog(context: Context, ratingItem: Ratings) {

            // Build Dialog
            val builder = AlertDialog.Builder(context)
            val inflater = View.inflate(context, R.layout.dialog_service_survey_response, null)
            builder.setView(inflater).setCancelable(false)

            // Create Dialog
            val dialog = builder.create()

            inflater.findViewById<TextView>(R.id.tvServiceName).text = ratingItem.customerService.nickname
            ratingItem.customerService.icon?.let {
                inflater.findViewById<SimpleDraweeView>(R.id.sdvPic).setImageURI(it)
            }

            val ratingBar = inflater.findViewById<RotationRatingBar>(R.id.simpleRatingBar)
            val tvConfirm = inflater.findViewById<TextView>(R.id.tvSurveyConfirm)

            ratingBar.setOnRatingChangeListener { _, rating, fromUser ->
                Log.e("dialog rating", rating.toInt().toString())
                // After the first change the bar cannot go below one star, and confirm is enabled
                // here only for a positive rating.
                ratingBar.minimumStars = 1.0f
                if (rating > 0.0f) {
                    tvConfirm.isEnabled = true
                }
            }

            tvConfirm.setOnClickListener {
                // The rating is truncated to a whole number, so 3.5 stars is sent as "3".
                submitCustomerRatingAPI(context, ratingBar.rating.toInt().toString(), ratingItem.ticketId)
                dialog?.dismiss()
            }

            // Show Dialog
            dialog?.window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
            dialog?.show()
        }

        /**
         * 提交 评价
         */
        private fun submitCustomerRatingAPI(context: Context, rating: String, ticketId: String) {
            // Keeps the application context so the toasts do not depend on the dialog's context,
            // which has been dismissed by the time the reply arrives.
            val appContext = context.applicationContext
            MainScope().launch {
                val responseBody = withContext(Dispatchers.IO) {
                    UtilAPI.submitCustomerRating(rating, ticketId)
                }
                // An empty body is shown as a system error; otherwise code 200 shows the success
                // text and any other code shows the server's strRes message.
                if (responseBody.isNotEmpty()) {
                    val responseBean = Gson().fromJson(responseBody, ResponseBean::class.java)
                    if (responseBean.code == 200) {
                        Toast.makeText(appContext, appContext.getString(R.string.service_survey_success), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(appContext, responseBean.strRes, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(appContext, appContext.getString(R.string.err_system), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
