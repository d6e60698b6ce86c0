package com.py.hichat.models

import Q8.b_2

data class ModelDelRecentMul(@b_2("isCompletely") val isCompletely: Boolean)
