import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.al.expandable1.gushi.ContentShow3;
import com.example.al.expandable1.gushi.ContentShow4;
import com.example.al.expandable1.gushi.Genxing;
import com.example.al.expandable1.gushi.News_DataActivity1;
import com.example.bao_an_baoan.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends SiteTest {

	/**
	 * Every URL uses this host; the proxy settings that serve sets route it to the local server.
	 */
	static final String HOST = "http://www.news-feed.example/";

	String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * serve starts the server first. The picture written after it is still served, because the
	 * server reads files on each request. Its 4 × 3 size gives a known width, 4, to check.
	 */
	void serveWithImage(String... files) throws Exception {
		serve(files);
		ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", new File(folder.getRoot(), "pic.png"));
	}

	@Test
	public void productPageShowsTitleTimeAndImage() throws Exception {
		serveWithImage();
		// Extras give the page URL, the image URL, the title and the time; the title and time
		// should come back unchanged.
		ContentShow3 screen = Robolectric.buildActivity(ContentShow3.class, new Intent().putExtra("url", HOST + "p.html")
				.putExtra("img", HOST + "pic.png").putExtra("title", "Tea").putExtra("time", "2026-12-05")).setup().get();
		ImageView image = screen.findViewById(R.id.productimage);
		assertTrue(AndroidHost.waitFor(() -> image.getDrawable() != null));
		// A width of 4 means the served picture was downloaded and decoded.
		assertEquals(4, image.getDrawable().getIntrinsicWidth());
		assertEquals("Tea", text(screen, R.id.tit));
		assertEquals("2026-12-05", text(screen, R.id.time));
	}

	@Test
	public void newsPageShowsHeadlineSubtitleAndThirdItemOrEmptyTexts() throws Exception {
		// The headline is in h2 and the subtitle in p.sub_newscontent_li1; of the three li items,
		// only the third should be shown.
		serve("n.html", "<h2>Head</h2><p class=sub_newscontent_li1>Sub</p><ul class=sub_content><li>1<li>2<li>Third</ul>",
				"empty.html", "<p>nothing</p>");
		ActivityController<ContentShow4> controller = Robolectric.buildActivity(ContentShow4.class, new Intent().putExtra("url", HOST + "n.html"));
		ContentShow4 screen = controller.create().get();
		// The text layout appears only after the fetch, so textView1 is missing until then.
		assertNull(screen.findViewById(R.id.textView1));
		controller.start();
		assertTrue(AndroidHost.waitFor(() -> screen.findViewById(R.id.textView1) != null));
		// The three fields are joined with spaces so one comparison checks them all.
		assertEquals("Head Sub Third", text(screen, R.id.textView1) + " " + text(screen, R.id.textView2) + " " + text(screen, R.id.textView3));

		// A page with none of those elements still gets the text layout, with its first field
		// empty.
		ContentShow4 empty = Robolectric.buildActivity(ContentShow4.class, new Intent().putExtra("url", HOST + "empty.html")).setup().get();
		assertTrue(AndroidHost.waitFor(() -> empty.findViewById(R.id.textView1) != null));
		assertEquals("", text(empty, R.id.textView1));
	}

	@Test
	public void newsDetailShowsFormattedTextWithImageAndBackCloses() throws Exception {
		serveWithImage("d.html", "<h1>Title</h1><div id=content><b>Body</b><img src='" + HOST + "pic.png'></div>");
		News_DataActivity1 screen = Robolectric.buildActivity(News_DataActivity1.class, new Intent().putExtra("news1", HOST + "d.html")).setup().get();
		TextView details2 = screen.findViewById(R.id.text_details2);
		// Text arrives only after the background fetch, so waiting for it to be non-empty marks
		// the point at which to check.
		assertTrue(AndroidHost.waitFor(() -> details2.getText().length() > 0));
		assertEquals("Title", text(screen, R.id.text_details).trim());
		// The body comes as Spanned, keeping the bold and the inline image. The image span's
		// drawable should be the downloaded picture, 4 pixels wide.
		Spanned content = (Spanned) details2.getText();
		assertTrue(content.toString().startsWith("Body"));
		ImageSpan[] images = content.getSpans(0, content.length(), ImageSpan.class);
		assertEquals(4, images[0].getDrawable().getIntrinsicWidth());

		// The back view finishes the activity.
		screen.findViewById(R.id.news_data_back).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void updateScreenShowsItsLayout() {
		Genxing screen = Robolectric.buildActivity(Genxing.class).setup().get();
		ViewGroup content = screen.findViewById(android.R.id.content);
		// The first child of the content frame is the layout's root, a TextView expected to show
		// the gengxing string.
		assertEquals(screen.getString(R.string.gengxing), ((TextView) content.getChildAt(0)).getText().toString());
	}
}
