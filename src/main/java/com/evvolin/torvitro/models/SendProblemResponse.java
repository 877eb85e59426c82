package com.evvolin.torvitro.models;

/*
 * Reply of the service-request (send problem) calls. The callers act on the HTTP code and on the
 * error text of a failed reply only, so the body carries nothing they read.
 */
public class SendProblemResponse {
}
