/*
 * Carries a document's title and its content in plain text fields.
 */
package com.vellevo.wjshop.ui.user.dto;

public class CommonDocument {

    public String content;// "",
    public String title;// "常见问题",
    public String textContext;// ""
}
