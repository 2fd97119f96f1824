/*
 * Plain data class pairing an integer error code with a message string.
 */
package com.velvino.core.quiz.model

data class QuizPostResponse(val error:Int, val msg:String)
