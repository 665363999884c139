/*
 * Names RegisterContract.RegisterView in the feedback package and adds no methods.
 */
package com.welvirex.bigoedu.contract.feedback;

import com.welvirex.bigoedu.contract.RegisterContract;

public interface RegisterView extends RegisterContract.RegisterView {
}
