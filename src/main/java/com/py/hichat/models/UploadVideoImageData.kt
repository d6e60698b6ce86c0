package com.py.hichat.models

import serialization.FieldName

/**
 * All three names default to empty, allowing construction with no arguments.
 */
data class UploadVideoImageData(
    @FieldName("fileName")
    var fileName :String = "",

    @FieldName("fileNameDownload")
    var fileNameDownload :String ="",

    @FieldName("fileNameFirstScreen")
    var fileNameFirstScreen :String ="",

)
