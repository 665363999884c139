package com.welvirex.bigoedu.contract.school;

import com.welvirex.bigoedu.contract.enterprise.EnterpriseListViewApi;

/**
 * Driven by EnterpriseListPresenter through EnterpriseListViewApi.
 */
public interface ChangeSchoolView extends EnterpriseListViewApi {
}
