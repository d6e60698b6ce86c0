package skeleton

/** The way ShimmerMask's gradient runs across the parent. */
enum class ShimmerDirection { LEFT_TO_RIGHT, RIGHT_TO_LEFT }
