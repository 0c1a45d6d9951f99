/*
 * Tests the news screens through MainActivity against the local site. They check the rows and
 * slider screen at start and after menu choices, and follow a tapped row's intent into
 * ContentShow2. A stopped site must give the failure text and leave the list without an adapter.
 */
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.al.expandable1.gushi.ContentShow2;
import com.example.bao_an_baoan.HttpObject;
import com.example.bao_an_baoan.MainActivity;
import com.example.bao_an_baoan.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends SiteTest {

	/**
	 * Rows of cid, pubdate, title and page, separated by tabs. Two have cid 28 and one cid 25, so
	 * the two lists differ.
	 */
	static final String NEWS = "28\t2026-12-01\tA\ta.html\n28\t2026-12-02\tB\tb.html\n25\t2026-12-03\tC\tc.html\n";

	/**
	 * Clicks the menu button inside the hosted list screen, then checks which slider screen is
	 * current.
	 */
	void menuButtonShows(int screen) {
		shown(R.id.btn_main_left_menu).performClick();
		assertEquals(screen, MainActivity.slidingMenuView.getCurrentScreen());
	}

	@Test
	public void startShowsCid28List() throws Exception {
		serve("news.tsv", NEWS);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Only the cid 28 rows appear, in file order, in the list shown at start.
		assertEquals(List.of("A 2026-12-01", "B 2026-12-02"), rows());
		assertEquals(1, MainActivity.slidingMenuView.getCurrentScreen());
	}

	@Test
	public void menuButtonTogglesAndMenuShowsCid25() throws Exception {
		serve("news.tsv", NEWS);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		menuButtonShows(0);
		main.findViewById(R.id.menu_news25).performClick();
		assertEquals(1, MainActivity.slidingMenuView.getCurrentScreen());
		assertEquals(List.of("C 2026-12-03"), rows());
		// From screen 1 two clicks give 0 and then 1 again, so the button toggles.
		menuButtonShows(0);
		menuButtonShows(1);
	}

	@Test
	public void tapOnRowOpensItsArticle() throws Exception {
		serve("news.tsv", NEWS, "b.html", "<title>B title</title><p>B text");
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		rows();
		((ListView) shown(R.id.listview4)).performItemClick(null, 1, 1);
		Intent intent = shadowOf(main.getApplication()).getNextStartedActivity();
		assertEquals(ContentShow2.class.getName(), intent.getComponent().getClassName());
		// The feed builds body-url from the request's Host header, so the host the app asked for
		// comes back in the URL.
		assertEquals("http://www.news-feed.example/b.html", intent.getStringExtra("body"));

		ActivityController<ContentShow2> controller = Robolectric.buildActivity(ContentShow2.class, intent);
		ContentShow2 article = controller.create().get();
		// Before onStart no fetch has run, and the loading layout has no textView1.
		assertNull(article.findViewById(R.id.textView1));
		controller.start();
		// waitFor runs the main looper, which delivers the handler's message once the thread has
		// finished.
		AndroidHost.waitFor(() -> article.findViewById(R.id.textView1) != null);
		assertEquals("B title", ((TextView) article.findViewById(R.id.textView1)).getText().toString());
		assertEquals("B text", ((TextView) article.findViewById(R.id.textView2)).getText().toString());
	}

	@Test
	public void siteDownLeavesListEmpty() throws Exception {
		serve("news.tsv", NEWS);
		// Stopped before any request, so both the direct POST below and the list's own fetch fail.
		site.stop(0);
		assertEquals("连接失败", HttpObject.sendPostRequest("http://www.news-feed.example/baoanroid/json.php", null, "UTF-8"));
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The sleep gives the list's background fetch time to fail. Because its condition is
		// always true, the waitFor after it runs the looper once and returns.
		Thread.sleep(1000);
		AndroidHost.waitFor(() -> true);
		assertNull(((ListView) shown(R.id.listview4)).getAdapter());
	}
}
