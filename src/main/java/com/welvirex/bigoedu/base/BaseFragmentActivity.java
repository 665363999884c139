package com.welvirex.bigoedu.base;

/**
 * Base of the screens that page through support fragments. BaseActivity is already a
 * FragmentActivity, so everything such a screen uses comes from it.
 */
public class BaseFragmentActivity extends BaseActivity {
}
