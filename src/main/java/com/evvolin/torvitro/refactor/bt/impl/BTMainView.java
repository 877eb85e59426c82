/*
 * An empty class with no fields or methods.
 */
package com.evvolin.torvitro.refactor.bt.impl;

public class BTMainView {
}
