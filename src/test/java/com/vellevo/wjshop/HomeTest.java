package com.vellevo.wjshop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.spash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Obj;

public class HomeTest extends AppTestBase {

    @Test
    public void appStartsOnHomeTabWithTheServersGoods() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = next(splash, MainActivity.class);
        Obj goods = (Obj) server.state().data.list("goods").get(0);
        View root = main.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains(goods.s("goodsName")));
        assertTrue(texts(root).contains(goods.s("goodsName")));
    }
}
