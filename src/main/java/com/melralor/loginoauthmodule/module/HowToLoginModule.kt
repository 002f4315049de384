/*
 * Marker interface with no members to implement.
 */
package com.melralor.loginoauthmodule.module

interface HowToLoginModule
