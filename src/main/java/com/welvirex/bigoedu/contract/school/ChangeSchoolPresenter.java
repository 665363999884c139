/*
 * One action: loading the list of schools to choose from.
 */
package com.welvirex.bigoedu.contract.school;

/**
 * Change school screen (ChangeSchoolActivity), implemented by EnterpriseListPresenter.
 */
public interface ChangeSchoolPresenter {
    void loadEnterprises();
}
