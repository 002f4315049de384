// Plain stand-in for the Microsoft sign-in library (MSAL Android): the members the email module calls.
// No browser and no sign-in service: interactive sign-in signs in the one local account named in the
// configuration file (res/raw, key "standin_account": {"username", "access_token"}) and hands out its
// token; the signed-in state is kept in the app's preferences, as MSAL keeps its cache.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

public class PublicClientApplication implements ISingleAccountPublicClientApplication {
    private static final String PREFS = "msal_standin";
    private static final String SIGNED_IN = "signedIn";

    private final SharedPreferences prefs;
    private final PublicClientApplicationConfiguration configuration;
    private final String username;
    private final String accessToken;

    private PublicClientApplication(Context context, JSONObject config) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        JSONObject authority = config.optJSONArray("authorities") == null ? null
                : config.optJSONArray("authorities").optJSONObject(0);
        configuration = new PublicClientApplicationConfiguration(config.optString("client_id", null),
                authority == null ? null : authority.optString("authority_url", null));
        JSONObject account = config.optJSONObject("standin_account");
        username = account == null ? null : account.optString("username", null);
        accessToken = account == null ? null : account.optString("access_token", null);
    }

    /**
     * The listener is called on the calling thread before this method returns, where MSAL answers
     * later; a file that cannot be read or parsed as JSON gives onError.
     */
    public static void createSingleAccountPublicClientApplication(
            Context context, int configFileResourceId,
            IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        JSONObject config;
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            listener.onError(new MsalClientException("invalid_configuration", String.valueOf(e)));
            return;
        }
        listener.onCreated(new PublicClientApplication(context, config));
    }

    @Override
    public PublicClientApplicationConfiguration getConfiguration() { return configuration; }

    private IAccount account() {
        if (!prefs.getBoolean(SIGNED_IN, false)) return null;
        return new IAccount() {
            @Override public String getId() { return username; }
            @Override public String getUsername() { return username; }
            @Override public Map<String, ?> getClaims() { return Collections.singletonMap("preferred_username", username); }
        };
    }

    private IAuthenticationResult result(IAccount account, String[] scopes) {
        return new IAuthenticationResult() {
            @Override public String getAccessToken() { return accessToken; }
            @Override public IAccount getAccount() { return account; }
            @Override public String[] getScope() { return scopes; }
        };
    }

    /**
     * The activity and login hint are ignored and no sign-in screen appears, so onCancel is never
     * called; every requested scope gets the same configured token.
     */
    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback) {
        if (username == null || accessToken == null) {
            callback.onError(new MsalClientException("no_account", "The configuration names no local account"));
            return;
        }
        prefs.edit().putBoolean(SIGNED_IN, true).commit();
        callback.onSuccess(result(account(), scopes));
    }

    @Override
    public void signOut(SignOutCallback callback) {
        prefs.edit().remove(SIGNED_IN).commit();
        callback.onSignOut();
    }

    /**
     * The authority argument is ignored and the callback runs at once on the calling thread; only
     * the stored signed-in flag decides between success and error.
     */
    @Override
    public void acquireTokenSilentAsync(String[] scopes, String authority, SilentAuthenticationCallback callback) {
        IAccount account = account();
        if (account == null) callback.onError(new MsalUiRequiredException("no_account", "No account is signed in"));
        else callback.onSuccess(result(account, scopes));
    }

    @Override
    public void getCurrentAccountAsync(CurrentAccountCallback callback) {
        callback.onAccountLoaded(account());
    }
}
