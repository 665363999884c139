/*
 * Renames EnterpriseSelectContract.EnterpriseSelectActions in the enterprise package, adding
 * nothing.
 */
package com.welvirex.bigoedu.contract.enterprise;

import com.welvirex.bigoedu.contract.EnterpriseSelectContract;

public interface EnterpriseSelectActions extends EnterpriseSelectContract.EnterpriseSelectActions {
}
