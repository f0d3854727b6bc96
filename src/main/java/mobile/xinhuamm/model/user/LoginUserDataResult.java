/*
 * Answer to sign-in and user info; Data holds the user's id, name and the token sent later as the
 * token query.
 */
package mobile.xinhuamm.model.user;

import mobile.xinhuamm.model.BaseResponse;

public class LoginUserDataResult extends BaseResponse {
    public UserData Data;

    public static class UserData {
        public long Id;
        public String Username;
        public String Token;
    }
}
