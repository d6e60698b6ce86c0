package com.py.hichat.models

/**
 * 图片参数
 * */
data class Photo(
    val fileId: String = "", // 文件 id
    val fileUrl: String = "", // 文件地址
    val width: Int? = null, // 照片宽度（可选）
    val height: Int? = null, // 照片高度（可选）
    val fileSize: Long = 0 // 文件大小
)
