/* Stand-in for the LINE SDK's login scope (the LINE SDK is not served; sign-in is not rebuilt). */
package com.linecorp.linesdk;

public final class Scope {
    public static final Scope PROFILE = new Scope("profile");

    public final String code;

    private Scope(String code) {
        this.code = code;
    }
}
