/*
 * Extends errordetail.ExamNavPresenterApi and adds nothing, so the same presenter type can be used
 * under this package.
 */
package com.welvirex.bigoedu.contract.examnav;

public interface ExamNavPresenterApi extends com.welvirex.bigoedu.contract.errordetail.ExamNavPresenterApi {
}
