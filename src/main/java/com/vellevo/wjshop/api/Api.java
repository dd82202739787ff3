/*
 * Holds one shared service object per endpoint interface. Http.create builds each object when Api
 * is first loaded, and callers reach the endpoints through these static fields.
 */
package com.vellevo.wjshop.api;

import com.library.http.Http;

/**
 * 接口集合
 */
public class Api {

    public static final UserApi USER_API = Http.create(UserApi.class);

    public static final AuthApi AUTH_API = Http.create(AuthApi.class);

    public static final HomeApi HOME_API = Http.create(HomeApi.class);

    public static final CategoryApi CATEGORY_API = Http.create(CategoryApi.class);

    public static final ShopCartApi SHOP_CART_API = Http.create(ShopCartApi.class);

    public static final OrderApi ORDER_API = Http.create(OrderApi.class);

    public static final AtiApi ATI_API = Http.create(AtiApi.class);

    public static final SericeOrderApi SERVICE = Http.create(SericeOrderApi.class);

    public static final NewsApi newsApi = Http.create(NewsApi.class);

    public static final SecondApi secondApi = Http.create(SecondApi.class);
}
