/*
 * Serializable home-page category entry holding an id, display name and picture.
 */
package com.vellevo.wjshop.ui.home.dto;

import java.io.Serializable;

public class CategoriesIndex implements Serializable {
    public String id;
    public String goodsClassName;
    public String pic;
}
