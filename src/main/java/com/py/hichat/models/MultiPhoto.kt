package com.py.hichat.models

/**
 * 多图
 * */
data class MultiPhoto
(
    val photoList: List<Photo> = listOf() // 照片列表
)
