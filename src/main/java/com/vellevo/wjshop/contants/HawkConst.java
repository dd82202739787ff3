/*
 * Gathers string keys as shared constants, so code that stores a value and code that reads it can
 * use one spelling.
 */
package com.vellevo.wjshop.contants;

public interface HawkConst {
    /**
     * Interface fields are implicitly public static final, so each is a compile-time constant.
     */
    String SESSION_ID = "sessionId";
    String USER_NICK_NAME = "nick_name";
    String USER_AVATAR = "useravatar";
    String SEARCH_HISTORY = "search_history";
    String INVOICE = "INVOICE";
    String SERVER_PHONE = "server_phone";
    String LOGIN_ACCOUNT = "login_account";
    String HISTORY_ACCOUNT = "history_account";
    String FIRST_ENTER = "first_enter";
    String CURRENT_STORE_ID = "current_store_id";
    String messageCount = "messageCount";
    String taxRay = "taxRay";
    String distCode = "distCode";
}
