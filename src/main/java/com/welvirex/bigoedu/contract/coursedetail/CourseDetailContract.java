/*
 * Renames CourseDetailPresenterApi in the coursedetail package, adding nothing.
 */
package com.welvirex.bigoedu.contract.coursedetail;

public interface CourseDetailContract extends CourseDetailPresenterApi {
}
