/*
 * Names LoginContract.LoginActions in the login package and adds no methods.
 */
package com.welvirex.bigoedu.contract.login;

import com.welvirex.bigoedu.contract.LoginContract;

public interface LoginActions extends LoginContract.LoginActions {
}
