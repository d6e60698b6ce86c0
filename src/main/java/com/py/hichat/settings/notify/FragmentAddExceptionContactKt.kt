/*
 * Declares two file-private string constants named as argument keys.
 */
@file:JvmName("FragmentAddExceptionContactKt")

package com.py.hichat.settings.notify

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
