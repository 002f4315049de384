// Plain stand-in for the Microsoft sign-in library (MSAL Android): the members the email module calls.
package com.microsoft.identity.client.exception;

public class MsalUiRequiredException extends MsalException {
    public MsalUiRequiredException(String errorCode, String message) { super(errorCode, message); }
}
