// Stand-in for the account SDK (sign-in service), which this build does not carry: nobody is signed in until the user asks to sign in (AcAccountManager).
package com.platform.usercenter.account.ams.apis.beans;

/** The account server's answer to a token refresh: the new tokens, when it issued any. */
public class AcRefreshTokenResponse {
    private V3TokenResp v3TokenResp;

    public V3TokenResp getV3TokenResp() {
        return v3TokenResp;
    }

    /** The tokens issued and when they expire or should be refreshed. */
    public static class V3TokenResp {
        private String idToken;
        private String accessToken;
        private String refreshToken;
        private Long accessTokenExp;
        private Long refreshTokenExp;
        private Long accessTokenRfAdv;
        private Long refreshTokenRfAdv;

        public String getIdToken() {
            return idToken;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public Long getAccessTokenExp() {
            return accessTokenExp;
        }

        public Long getRefreshTokenExp() {
            return refreshTokenExp;
        }

        public Long getAccessTokenRfAdv() {
            return accessTokenRfAdv;
        }

        public Long getRefreshTokenRfAdv() {
            return refreshTokenRfAdv;
        }
    }
}
