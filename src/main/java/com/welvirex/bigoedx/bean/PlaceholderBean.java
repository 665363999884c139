/*
 * An empty class with no fields or methods.
 */
package com.welvirex.bigoedx.bean;

public class PlaceholderBean
{
}
