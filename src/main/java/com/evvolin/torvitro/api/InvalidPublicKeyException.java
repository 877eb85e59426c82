package com.evvolin.torvitro.api;

// Thrown when the server answers an encrypted request with error type "2": it rejected the public
// key the request was sealed with, so the key has to be fetched again
public final class InvalidPublicKeyException extends RuntimeException {
}
