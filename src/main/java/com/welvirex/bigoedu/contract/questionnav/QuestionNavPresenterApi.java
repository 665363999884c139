/*
 * Subtype of analysis.QuestionNavPresenterApi that adds nothing, for use under this package.
 */
package com.welvirex.bigoedu.contract.questionnav;

public interface QuestionNavPresenterApi extends com.welvirex.bigoedu.contract.analysis.QuestionNavPresenterApi {
}
