/*
 * Retrofit endpoints for browsing products: the category tree, the products in a category,
 * filtered search, and adding a product to favourites. Search takes a free-form map and sends each
 * entry as a form field, so its keys must match the names the server reads.
 */
package com.vellevo.wjshop.api;

import com.library.http.JsonResult;
import com.vellevo.wjshop.dto.GoodsDto;
import com.vellevo.wjshop.ui.category.dto.Categories;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CategoryApi {

    /**
     * 分类树
     */
    @POST("api/category/categoriesTree.json")
    Call<JsonResult<List<Categories>>> categoriesTree();

    /**
     * 分类下的商品
     */
    @FormUrlEncoded
    @POST("api/category/topics.json")
    Call<JsonResult<List<GoodsDto>>> topics(@Field("categoryId") String categoryId);

    /**
     * 商品搜索  pageNumber hotGoods keyword categoryId ...
     */
    @FormUrlEncoded
    @POST("api/category/search.json")
    Call<JsonResult<List<GoodsDto>>> search(@FieldMap Map<String, Object> map);

    /**
     * 收藏商品
     *
     * @param favType 1 收藏
     */
    @FormUrlEncoded
    @POST("api/category/favGoods.json")
    Call<JsonResult<String>> favGoods(@Field("goodsId") String goodsId,
                                      @Field("storeId") String storeId,
                                      @Field("favType") Integer favType);
}
