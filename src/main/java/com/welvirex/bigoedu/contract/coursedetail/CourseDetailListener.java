/*
 * Renames catalog.CourseDetailListener in the coursedetail package, adding nothing.
 */
package com.welvirex.bigoedu.contract.coursedetail;

public interface CourseDetailListener extends com.welvirex.bigoedu.contract.catalog.CourseDetailListener {
}
