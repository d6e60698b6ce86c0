package com.py.hichat.util

import android.content.Context
import app.util5.AppUtils
import java.io.File

/** The older screens' name for opening a downloaded file: [AppUtils.createOpenFileIntent]. */
object FileUtils {
    fun getViewIntent(context: Context, file: File) = AppUtils.createOpenFileIntent(context, file)
}
