/*
 * Renames classfy.CourseRecyclePresenterApi in the courseclassfy package, adding nothing.
 */
package com.welvirex.bigoedu.contract.courseclassfy;

import com.welvirex.bigoedu.contract.classfy.CourseRecyclePresenterApi;

public interface CourseClassfyContract extends CourseRecyclePresenterApi {
}
