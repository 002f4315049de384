// Plain stand-in for the Microsoft sign-in library (MSAL Android): the members the email module calls.
package com.microsoft.identity.client.exception;

public class MsalServiceException extends MsalException {
    public MsalServiceException(String errorCode, String message) { super(errorCode, message); }
}
