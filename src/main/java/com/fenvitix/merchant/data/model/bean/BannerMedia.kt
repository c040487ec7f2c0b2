package com.fenvitix.merchant.data.model.bean

/**
 * 用于传递图片/视频信息的数据类
 *
 * @property url 媒体URL
 * @property isVideo 是否为视频
 */
data class BannerMedia(
    val url: String,
    val isVideo: Boolean
)
