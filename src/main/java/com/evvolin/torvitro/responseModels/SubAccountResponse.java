/*
 * One sub account in the sub-account list result. Only the type is named by its user
 * (SubAccountListLambda); no field of it is read.
 */
package com.evvolin.torvitro.responseModels;

public class SubAccountResponse {
}
