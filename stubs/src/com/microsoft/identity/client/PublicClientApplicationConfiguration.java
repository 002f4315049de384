// Plain stand-in for the Microsoft sign-in library (MSAL Android): the members the email module calls.
package com.microsoft.identity.client;

import java.net.MalformedURLException;
import java.net.URL;

public class PublicClientApplicationConfiguration {
    private final String clientId;
    private final Authority defaultAuthority;

    PublicClientApplicationConfiguration(String clientId, String authorityUrl) {
        this.clientId = clientId;
        this.defaultAuthority = new Authority(authorityUrl);
    }

    public String getClientId() { return clientId; }

    public Authority getDefaultAuthority() { return defaultAuthority; }

    /** The authority (sign-in service address) named in the configuration file; never called here. */
    public static class Authority {
        private final String url;

        Authority(String url) { this.url = url; }

        public URL getAuthorityURL() {
            try {
                return url == null ? null : new URL(url);
            } catch (MalformedURLException e) {
                return null;
            }
        }
    }
}
