package com.evvolin.torvitro.api;

// Thrown when the washboard API service has not been initialised yet
public final class UnsetException extends RuntimeException {
}
