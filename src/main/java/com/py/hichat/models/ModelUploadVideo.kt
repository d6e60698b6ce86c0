/*
 * Pairs two file names for an uploaded video.
 */
package com.py.hichat.models

/**
 * Neither name has a default, so callers must pass both.
 */
data class ModelUploadVideo(
    val fileName: String,
    val fileNameFirstScreen: String
)
