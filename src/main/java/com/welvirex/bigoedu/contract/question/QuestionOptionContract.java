/*
 * Makes QuestionChoiceListener available as question.QuestionOptionContract and adds no methods.
 */
package com.welvirex.bigoedu.contract.question;

import com.welvirex.bigoedu.contract.QuestionOptionContract.QuestionChoiceListener;

public interface QuestionOptionContract extends QuestionChoiceListener {
}
