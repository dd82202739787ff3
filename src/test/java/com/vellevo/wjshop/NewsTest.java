/*
 * Opens the news tab of MainActivity against the stub server and checks its pager. The checks
 * cover the tab titles, the row count of the first page (which holds every news item) and of a
 * single class's page, and opening an item. Opening an item loads the item's content into a
 * WebView and raises its read count on the server. A second test builds the detail screen directly
 * from a NewsDto with a video and checks the player. The helpers find a page's fragment by the tag
 * FragmentPagerAdapter gives it and return -1 or "" until that page exists, so waits keep polling
 * instead of failing.
 */
package com.vellevo.wjshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.news.WebNewsActivity;
import com.vellevo.wjshop.ui.news.dto.NewsDto;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import stubserver.Obj;

/** The news tab: a tab per news class, each class's list, and one news item with its video. */
public class NewsTest extends AppTestBase {

    @Test
    public void newsTabListsEachClassAndOpensAnItem() {
        MainActivity main = openMain();
        click(main, R.id.rb_news);
        // After rb_news is selected, the news fragment is the one held in fl_main.
        View newsTab = main.getSupportFragmentManager().findFragmentById(R.id.fl_main).getView();
        View tabs = newsTab.findViewById(R.id.tab_layout);
        waitUntil(() -> texts(tabs).contains("安装知识"));
        // The first tab comes before the server's news classes, and the whole tab text is compared
        // so the order counts too.
        assertEquals("全部\n行业资讯\n安装知识\n", texts(tabs));

        ViewPager pager = newsTab.findViewById(R.id.vp_main);
        List<Obj> news = server.state().data.list("news");
        // The first page lists every news item, so its row count must equal the size of the
        // server's news list.
        waitUntil(() -> rows(main, 0) == news.size());
        assertTrue(shown(main, 0).contains(news.get(0).s("title")));

        pager.setCurrentItem(2);
        waitUntil(() -> shown(main, 2).contains("壁挂空调安装规范"));
        // The third tab's class holds exactly one item.
        assertEquals(1, rows(main, 2));

        long read = news.get(2).l("readnum");
        RecyclerView list = page(main, 2).findViewById(R.id.lib_list_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        WebNewsActivity detail = next(main, WebNewsActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("壁挂空调安装规范"));
        WebView web = detail.findViewById(R.id.web_view);
        // The item's content is loaded with loadDataWithBaseURL after its reply, so the test waits
        // for that load.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(news.get(2).s("content")));
        assertEquals(read + 1, news.get(2).l("readnum"));
        // An item without a video keeps the player hidden.
        assertFalse(detail.findViewById(R.id.banner_vedio).isShown());
    }

    @Test
    public void newsWithAVideoShowsItOnThePlayer() {
        // The DTO is filled by hand and passed as the "newsDto" extra, so this screen needs no
        // server reply to show its video.
        NewsDto dto = new NewsDto();
        dto.id = "1";
        dto.title = "空调清洗视频";
        dto.video = "http://127.0.0.1/files/clean.mp4";
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("newsDto", dto);
        WebNewsActivity detail = Robolectric.buildActivity(WebNewsActivity.class,
                new android.content.Intent().putExtras(extras)).setup().get();
        View player = detail.findViewById(R.id.banner_vedio);
        assertTrue(player.isShown());
        assertTrue(texts(player).contains(dto.video));
        assertTrue(texts(player).contains(dto.title));
    }

    /** The view of the pager's page at the position, as FragmentPagerAdapter tags its fragment. */
    private static View page(MainActivity main, int position) {
        Fragment news = main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        Fragment item = news.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":" + position);
        // Null until the adapter has made that page's fragment.
        return item == null ? null : item.getView();
    }

    /**
     * Returns -1 while the page is missing, so a wait on a row count keeps going rather than
     * throwing.
     */
    private static int rows(MainActivity main, int position) {
        View page = page(main, position);
        return page == null ? -1 : ((RecyclerView) page.findViewById(R.id.lib_list_view)).getAdapter().getItemCount();
    }

    private static String shown(MainActivity main, int position) {
        View page = page(main, position);
        return page == null ? "" : texts(page);
    }
}
