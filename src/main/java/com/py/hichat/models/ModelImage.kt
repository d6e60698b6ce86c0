/*
 * Carries an image's pixel width, height and URL, defaulting to zero and empty.
 */
package com.py.hichat.models

import java.io.Serializable

data class ModelImage(
    val width: Int = 0,
    val height: Int = 0,
    val url: String = ""
) : Serializable
