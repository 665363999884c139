/*
 * Renames classfy.CourseClassfyController in the courseclassfy package, adding nothing.
 */
package com.welvirex.bigoedu.contract.courseclassfy;

public interface CourseClassfyController extends com.welvirex.bigoedu.contract.classfy.CourseClassfyController {
}
