/*
 * Renames coursesearch.CourseListPresenterApi in the courselist package, adding nothing.
 */
package com.welvirex.bigoedu.contract.courselist;

public interface CourseListPresenterApi extends com.welvirex.bigoedu.contract.coursesearch.CourseListPresenterApi {
}
