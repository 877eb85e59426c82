/*
 * Reply of the verify-phone-number request. The sign-in screen goes on when the call succeeds and
 * shows the HTTP error otherwise, so the body carries nothing it reads.
 */
package com.evvolin.torvitro.api.data;

public final class VerifyPhoneNumResult {
}
