/*
 * Declares MainActivity as a plain BaseActivity subclass that adds no members.
 */
package com.evvolin.torvitro;

public class MainActivity extends BaseActivity{
}
