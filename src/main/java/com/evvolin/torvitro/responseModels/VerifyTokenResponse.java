/*
 * Reply of the token verification calls. The callers act on the HTTP code only, so the body
 * carries nothing they read.
 */
package com.evvolin.torvitro.responseModels;

public class VerifyTokenResponse {
}
