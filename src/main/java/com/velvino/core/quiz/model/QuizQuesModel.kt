/*
 * Records a question id, the chosen answer and an optional correctness flag, with a custom hash
 * over all three.
 */
package com.velvino.core.quiz.model

data class QuizQuesModel(val quesId: String,val selectedAns: String,
                         val isCorrectAnswer:Boolean? )
{
    /**
     * Null isCorrectAnswer hashes as 0, e.g. ids hashing to 1 and 2 give (1*31+2)*31 = 1023.
     */
    override fun hashCode(): Int {
        var result = (quesId.hashCode() * 31 + selectedAns.hashCode()) * 31
        result += isCorrectAnswer.hashCode()
        return result
    }
}
