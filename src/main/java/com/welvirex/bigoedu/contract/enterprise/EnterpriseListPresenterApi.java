/*
 * Renames school.ChangeSchoolPresenter in the enterprise package, adding nothing.
 */
package com.welvirex.bigoedu.contract.enterprise;

import com.welvirex.bigoedu.contract.school.ChangeSchoolPresenter;

public interface EnterpriseListPresenterApi extends ChangeSchoolPresenter {
}
