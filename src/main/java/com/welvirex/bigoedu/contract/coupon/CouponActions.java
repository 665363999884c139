/*
 * Renames CouponContract.CouponActions in the coupon package, adding nothing.
 */
package com.welvirex.bigoedu.contract.coupon;

import com.welvirex.bigoedu.contract.CouponContract;

public interface CouponActions extends CouponContract.CouponActions {
}
