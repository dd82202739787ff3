/*
 * Drives the app's home screen and the screens it opens through Robolectric, against the stub
 * server the base class provides. The flows covered are the splash start, the home tab's sections
 * and refresh, the login gate and unread badge on the message entry, the category tree, hot goods,
 * and search with its stored history. Most tests get a ready MainActivity from home(), which waits
 * until goods 1's name is on screen, so assertions read a loaded page. Screens opened from it are
 * taken with next(...). Expected texts and counts come from the server's seeded data, and one test
 * edits a seeded goods and puts it back in a finally block.
 */
package com.vellevo.wjshop;

import static com.vellevo.wjshop.GoodsTest.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.contants.HawkConst;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;
import com.vellevo.wjshop.ui.category.CategoryActivity;
import com.vellevo.wjshop.ui.category.HotGoodsActivity;
import com.vellevo.wjshop.ui.home.GoodsDetailsActivity;
import com.vellevo.wjshop.ui.home.SearchActivity;
import com.vellevo.wjshop.ui.home.SearchResultActivity;
import com.vellevo.wjshop.ui.spash.SplashActivity;
import com.vellevo.wjshop.ui.user.MessageCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Obj;

/**
 * The 4000dp height lets rows far down the home list be laid out, so texts(root) can read them.
 */
@Config(qualifiers = "h4000dp") // the index's goods sections come before the categories and goods
public class HomeTest extends AppTestBase {

    @Test
    public void appStartsOnHomeTabWithTheServersGoods() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash may start its next screen later, so the test waits for a started intent
        // before next(...) reads it.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = next(splash, MainActivity.class);
        // The expected name is taken from the first goods in the server's data rather than written
        // into the test.
        Obj goods = (Obj) server.state().data.list("goods").get(0);
        View root = main.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains(goods.s("goodsName")));
        assertTrue(texts(root).contains(goods.s("goodsName")));
    }

    @Test
    public void homeShowsBannersCategoriesAndGoodsAndRefreshes() {
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("空调热水") && texts(root).contains("厨卫净水"));
        // Expects exactly two children in the banner position container.
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.ll_bv_position)).getChildCount());
        // The seeded goods 1 is renamed in the server's data so a refresh has a visible change to
        // show.
        Obj goods = seed("goods", "goodsId", "1");
        String name = goods.s("goodsName");
        goods.put("goodsName", "新款" + name);
        try {
            ((SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoRefresh();
            waitUntil(() -> texts(root).contains("新款" + name));
        } finally {
            // The name is restored even if the wait fails, so later tests that match the original
            // name still find it.
            goods.put("goodsName", name);
        }
    }

    @Test
    public void homeListsTheIndexSectionsAndARowOpensItsGoods() {
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        String shown = texts(root);
        // the seckill's goods at its price; a goods shows once in each section holding it and once among the recommended
        assertTrue(shown, shown.contains("嵌入式燃气灶\n¥699.00\n"));
        // A limit of -1 keeps trailing empty pieces, so pieces minus one is the match count even
        // at the end of the text. For example, "a\nX\nb\nX\n".split("X\n", -1) gives 3 pieces,
        // which is 2 matches. The trailing "\n" also makes a longer name that starts the same way
        // not count.
        assertEquals(shown, 2, shown.split("立式柜机空调 3匹\n", -1).length - 1);
        assertEquals(shown, 2, shown.split("储水式电热水器 60升\n", -1).length - 1);
        assertEquals(shown, 3, shown.split("前置过滤器\n", -1).length - 1);
        clickText(root, "嵌入式燃气灶");
        GoodsDetailsActivity details = next(main, GoodsDetailsActivity.class);
        // The seckill row passes both the goods id and the activity id to the details screen as
        // string extras.
        assertEquals("6", details.getIntent().getStringExtra("goodsId"));
        assertEquals("1", details.getIntent().getStringExtra("activityId"));
    }

    @Test
    public void messageEntryNeedsLoginAndShowsTheUnreadCount() throws Exception {
        MainActivity guest = home();
        // As a guest, the message button leads to login rather than to the message centre.
        click(guest.findViewById(R.id.ibtn_news));
        next(guest, LoginActivity.class);
        LoginDto me = loginNewUser();
        // a seckill reminder leaves the user one more unread message
        Api.ATI_API.addRemindMsg("1", "6", "101").execute();
        // The expected badge number is counted from the server's own record of the user's
        // messages, so it includes the reminder just added.
        long unread = user(me).<Obj>list("messages").stream().filter(m -> m.i("isRead") == 0).count();
        assertTrue(unread > 0);
        // A new MainActivity is built after login so the home reads the new session and asks for
        // the unread count.
        MainActivity main = home();
        TextView badge = main.findViewById(R.id.tv_news_count);
        // The badge becomes visible only after the count's reply, so the test waits before reading
        // its text.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread), badge.getText().toString());
        click(main.findViewById(R.id.ibtn_news));
        next(main, MessageCenterActivity.class);
    }

    @Test
    public void categoryEntryOpensTheTreeWithTheChosenCategorysGoods() {
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        // the picture above a category's name opens it
        View name = find(root, "厨卫净水");
        click(((View) name.getParent()).findViewById(R.id.iv_picture));
        CategoryActivity cat = next(main, CategoryActivity.class);
        View croot = cat.getWindow().getDecorView();
        waitUntil(() -> texts(croot).contains("欧式抽油烟机"));
        assertTrue(texts(croot).contains("净水设备"));
        assertFalse(texts(croot).contains("变频壁挂式空调 1.5匹"));
        clickText(croot, "空调热水");
        waitUntil(() -> texts(croot).contains("变频壁挂式空调 1.5匹"));
        assertFalse(texts(croot).contains("欧式抽油烟机") || texts(croot).contains("净水设备"));
        // Tapping a sub-category opens search results limited to it, so goods of the sibling
        // air-conditioner category must be absent.
        clickText(croot, "热水器");
        SearchResultActivity result = next(cat, SearchResultActivity.class);
        View rroot = result.getWindow().getDecorView();
        waitUntil(() -> texts(rroot).contains("储水式电热水器 60升"));
        assertFalse(texts(rroot).contains("变频壁挂式空调 1.5匹"));
    }

    @Test
    public void hotGoodsListsTheBestSellersFirst() {
        MainActivity main = home();
        click(main.findViewById(R.id.tv_hot_goods));
        HotGoodsActivity hot = next(main, HotGoodsActivity.class);
        Obj best = null;
        // Picks the goods with the highest saleNum. The strict > keeps the first of any tie, so if
        // goods A and B both sold 50, A stays best.
        for (Object o : server.state().data.list("goods")) if (best == null || ((Obj) o).d("saleNum") > best.d("saleNum")) best = (Obj) o;
        String bestName = best.s("goodsName");
        ViewGroup list = hot.findViewById(R.id.lib_list_view);
        // Waits until the list has more than one child, so it has filled from the server before
        // its first child is read.
        waitUntil(() -> list.getChildCount() > 1);
        assertTrue(texts(list.getChildAt(0)).contains(bestName));
    }

    @Test
    public void searchKeepsHistoryOffersHotKeysAndRefusesAnEmptyKeyword() {
        MainActivity main = home();
        click(main.findViewById(R.id.tv_search));
        // getNextStartedActivity consumes the intent MainActivity started. The controller is kept
        // so the screen can be paused and resumed later.
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        SearchActivity search = c.get();
        View root = search.getWindow().getDecorView();
        // The hot-key section becomes visible once the server's hot keys arrive.
        waitUntil(() -> search.findViewById(R.id.ll_hot).getVisibility() == View.VISIBLE);
        assertTrue(texts(root).contains("净水器"));
        // With an empty keyword, the search shows a toast and starts no result screen.
        // started(...) returns null because no matching intent was queued.
        click(search.findViewById(R.id.tv_search));
        assertEquals(search.getString(R.string.search_keyword_empty), ShadowToast.getTextOfLatestToast());
        assertNull(started(search, SearchResultActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText(" 热水器 ");
        click(search.findViewById(R.id.tv_search));
        SearchResultActivity result = next(search, SearchResultActivity.class);
        View rroot = result.getWindow().getDecorView();
        waitUntil(() -> texts(rroot).contains("燃气热水器 16升"));
        assertFalse(texts(rroot).contains("前置过滤器"));
        assertEquals(List.of("热水器"), Hawk.get(HawkConst.SEARCH_HISTORY));
        // Pausing and resuming makes the screen reread the history, so the history row becomes
        // visible.
        c.pause().resume();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
        // a hot key searches at once; a keyword nothing matches shows the empty page
        clickText(search.findViewById(R.id.fl_hot), "净水器");
        next(search, SearchResultActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("电视机");
        click(search.findViewById(R.id.tv_search));
        SearchResultActivity none = next(search, SearchResultActivity.class);
        waitUntil(() -> texts(none.getWindow().getDecorView()).contains(none.getString(R.string.lib_empty)));
        // Each new keyword goes in front. Searches made in the order 热水器, 净水器, 电视机 are therefore
        // stored as 电视机, 净水器, 热水器.
        assertEquals(List.of("电视机", "净水器", "热水器"), Hawk.get(HawkConst.SEARCH_HISTORY));
    }

    /**
     * Drains the shadow's queue of started intents and returns the first whose component class
     * matches the given type, or null. Non-matching intents that come before it are consumed as
     * well.
     */
    private static android.content.Intent started(android.app.Activity a, Class<?> type) {
        for (android.content.Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return i;
        return null;
    }

    /**
     * Builds a fresh MainActivity and returns it only once the seeded goods 1's name shows, so
     * callers never see a half-loaded home.
     */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        String name = seed("goods", "goodsId", "1").s("goodsName");
        waitUntil(() -> texts(root).contains(name));
        return main;
    }
}
