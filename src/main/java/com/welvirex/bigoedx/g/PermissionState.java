/*
 * These are the three outcomes onPermissionState tells apart: granted, denied, or missing from the
 * known system permission names.
 */
package com.welvirex.bigoedx.g;

enum PermissionState {
    GRANTED,
    DENIED,
    NOT_FOUND
}
