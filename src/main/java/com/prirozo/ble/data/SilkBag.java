/*
 * Declares an empty final class with no fields or methods.
 */
package com.prirozo.ble.data;

public final class SilkBag{
}
