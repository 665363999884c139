package com.welvirex.bigoedu.permission;

/**
 * Enum describing permission states
 */
enum PermissionState {
    /* permission granted */
    GRANTED,
    /* permission denied */
    DENIED,
    /* permission not found in Manifest */
    NOT_FOUND
}
