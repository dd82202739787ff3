/*
 * One category node, with its subcategories nested in childCategories; isSelect is a mutable
 * display flag.
 */
package com.vellevo.wjshop.ui.category.dto;

import java.util.List;

/**
 * 商品分类
 */
public class Categories {
    public String categoryId;
    public String categoryName;
    public String categoryImage;
    public boolean isSelect;
    public List<Categories> childCategories;
}
