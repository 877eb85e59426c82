/*
 * Declares RSAEncrypt, a public class with no fields or methods.
 */
package com.evvolin.torvitro;

public class RSAEncrypt {
}
