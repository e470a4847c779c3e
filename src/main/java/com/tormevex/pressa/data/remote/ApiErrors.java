/*
 * Named integer error codes. The negative values stand for local conditions, no connection and no
 * storage space, so they cannot collide with HTTP statuses. The rest reuse HTTP status numbers
 * such as 401, 404 and 500.
 */
package com.tormevex.pressa.data.remote;

public final class ApiErrors {
	
	private ApiErrors() {

	}
	
	public static final ApiErrors INSTANCE = new ApiErrors();

	public static final int NO_INTERNET = -1;
	public static final int NOT_ENOUGH_SPACE = -2;

	public static final int INVALID_INPUT = 422;

	public static final int NOT_AUTHORIZED = 401;
	public static final int NOT_SUBSCRIBED = 409;
	public static final int SUSPENDED_SUBSCRIPTION = 402;
	public static final int INACTIVE_SUBSCRIPTION = 403;
	public static final int DELAYED_SUBSCRIPTION = 423;

	public static final int PAGE_NOT_FOUND = 404;

	public static final int MSISDN_HEADER_NOT_FOUND = 400;
	public static final int INTERNAL_SERVER_ERROR = 500;

	public static final int TOO_MANY_SMS_CODES = 429;

}
