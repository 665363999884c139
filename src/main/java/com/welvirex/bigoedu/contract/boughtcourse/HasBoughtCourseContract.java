/*
 * Renames HasBuyCourseMvp.HasBoughtCourseContract in the boughtcourse package, adding nothing.
 */
package com.welvirex.bigoedu.contract.boughtcourse;

public interface HasBoughtCourseContract extends com.welvirex.bigoedu.contract.HasBuyCourseMvp.HasBoughtCourseContract {
}
